/*
 * Supplies PickupSearchCityPresenter by calling the module's providesPickupCityPresenter on every
 * get. No dependencies are injected into it, and a null from the module becomes a
 * NullPointerException instead of reaching the caller.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesPickupCityPresenterFactory implements Factory<PickupSearchCityPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesPickupCityPresenterFactory(PresenterModule module) {  
    // The module is held for the factory's whole life; this assert guards it only when assertions
    // are enabled.
    assert module != null;
    this.module = module;  
  }

  @Override
  public PickupSearchCityPresenter get() {  
    return Preconditions.checkNotNull(
        module.providesPickupCityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PickupSearchCityPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesPickupCityPresenterFactory(module);
  }
}
