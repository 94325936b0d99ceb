/*
 * Builds the offers popup bottom sheet. On every get it takes a presenter from its provider and
 * passes it to the module's providesFragmentOfferPopupPresenter. Despite the method's name, the
 * result is the bottom sheet, not the presenter.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;

/**
 * Factory that wraps the provided offers popup presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvidesFragmentOfferPopupPresenterFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<OffersPopupPresenter> presenterProvider;

  public PresenterModule_ProvidesFragmentOfferPopupPresenterFactory(PresenterModule module, Provider<OffersPopupPresenter> presenterProvider) {  
    // These assertions run only when enabled; otherwise a null argument fails later, in get.
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    // The presenter is fetched first. A null bottom sheet throws NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.providesFragmentOfferPopupPresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static helper that just calls the constructor, returning it as a Factory.
   */
  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<OffersPopupPresenter> presenterProvider) {  
    return new PresenterModule_ProvidesFragmentOfferPopupPresenterFactory(module, presenterProvider);
  }
}
