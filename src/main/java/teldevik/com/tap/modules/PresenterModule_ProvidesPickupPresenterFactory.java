/*
 * Supplies PickupPresenter through the module's providesPickupPresenter, called again with no
 * arguments on every get. A null result becomes a NullPointerException with the message below.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.PickupPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesPickupPresenterFactory implements Factory<PickupPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesPickupPresenterFactory(PresenterModule module) {  
    assert module != null;
    this.module = module;  
  }

  @Override
  public PickupPresenter get() {  
    // Each get reaches the module, so any sharing of one presenter must come from the module
    // method.
    return Preconditions.checkNotNull(
        module.providesPickupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickupPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesPickupPresenterFactory(module);
  }
}
