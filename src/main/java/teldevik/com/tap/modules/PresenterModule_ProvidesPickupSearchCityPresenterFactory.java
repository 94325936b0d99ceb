/*
 * Builds the pickup city bottom sheet. Each get pulls a PickupSearchCityPresenter from the
 * provider and passes it to the module's providesPickupSearchCityPresenter, whose result, a
 * BottomSheetDialogFragment, is returned to the caller. The presenter is always obtained before
 * the module is asked, and a null fragment ends in a NullPointerException.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;

/**
 * Factory that wraps the provided pickup city presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvidesPickupSearchCityPresenterFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<PickupSearchCityPresenter> presenterProvider;

  public PresenterModule_ProvidesPickupSearchCityPresenterFactory(PresenterModule module, Provider<PickupSearchCityPresenter> presenterProvider) {  
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    // There is one provider request per get, so building two sheets makes two presenter requests.
    return Preconditions.checkNotNull(
        module.providesPickupSearchCityPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<PickupSearchCityPresenter> presenterProvider) {  
    return new PresenterModule_ProvidesPickupSearchCityPresenterFactory(module, presenterProvider);
  }
}
