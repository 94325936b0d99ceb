/*
 * Supplies a DeliveryPresenter by calling the module's providesDeliveryPresenter on every get. It
 * keeps no instance, so any sharing comes from the module or a scope around this factory.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesDeliveryPresenterFactory implements Factory<DeliveryPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesDeliveryPresenterFactory(PresenterModule module) {  
    // Enforced only with assertions enabled; otherwise a null module fails in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public DeliveryPresenter get() {  
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDeliveryPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeliveryPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesDeliveryPresenterFactory(module);
  }
}
