/*
 * Builds the delivery city search bottom sheet. On every get it fetches a presenter from its
 * provider and hands it to the module's method. Whether each call gets a new presenter depends on
 * that provider, not on this class.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;

/**
 * Factory that wraps the provided delivery city presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvideDeliveryCityFragmentFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<DeliverySearchCityPresenter> presenterProvider;

  public PresenterModule_ProvideDeliveryCityFragmentFactory(PresenterModule module, Provider<DeliverySearchCityPresenter> presenterProvider) {  
    // Both assertions run only when enabled; otherwise a null argument fails later, in get.
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    // The presenter is fetched first, then passed in. A null bottom sheet from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideDeliveryCityFragment(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Just calls the constructor, typed as the Factory interface.
   */
  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<DeliverySearchCityPresenter> presenterProvider) {  
    return new PresenterModule_ProvideDeliveryCityFragmentFactory(module, presenterProvider);
  }
}
