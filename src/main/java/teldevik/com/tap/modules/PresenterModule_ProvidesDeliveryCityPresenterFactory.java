/*
 * Supplies a DeliverySearchCityPresenter by calling the module's providesDeliveryCityPresenter on
 * every get. This class stores no instance, so any sharing is decided outside it.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesDeliveryCityPresenterFactory implements Factory<DeliverySearchCityPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesDeliveryCityPresenterFactory(PresenterModule module) {  
    // Only enforced when assertions are on; otherwise a null module fails in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public DeliverySearchCityPresenter get() {  
    // A null presenter from the module throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesDeliveryCityPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeliverySearchCityPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesDeliveryCityPresenterFactory(module);
  }
}
