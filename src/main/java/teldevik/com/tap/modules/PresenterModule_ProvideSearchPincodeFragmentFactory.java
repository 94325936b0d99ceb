/*
 * Builds the pincode search bottom sheet. On every get it takes a presenter from the provider and
 * passes it to the module's method. Reuse of the presenter is decided by the provider.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;

/**
 * Factory that wraps the provided pincode search presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvideSearchPincodeFragmentFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<SearchPincodePresenter> presenterProvider;

  public PresenterModule_ProvideSearchPincodeFragmentFactory(PresenterModule module, Provider<SearchPincodePresenter> presenterProvider) {  
    // Both checks run only when assertions are enabled; otherwise a null argument fails in get.
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    // The presenter is fetched before the module method runs. A null bottom sheet throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideSearchPincodeFragment(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut to the constructor, typed as the Factory interface.
   */
  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<SearchPincodePresenter> presenterProvider) {  
    return new PresenterModule_ProvideSearchPincodeFragmentFactory(module, presenterProvider);
  }
}
