/*
 * Supplies OffersPopupPresenter without any dependencies. Each get forwards to the module's
 * providesOfferPopupPresenter and turns a null result into a NullPointerException. The static
 * create and the constructor build the same factory.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesOfferPopupPresenterFactory implements Factory<OffersPopupPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesOfferPopupPresenterFactory(PresenterModule module) {  
    assert module != null;
    this.module = module;  
  }

  @Override
  public OffersPopupPresenter get() {  
    // No caching happens here, so whether callers share one presenter is decided by the module
    // method alone.
    return Preconditions.checkNotNull(
        module.providesOfferPopupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OffersPopupPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesOfferPopupPresenterFactory(module);
  }
}
