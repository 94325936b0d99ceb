/*
 * Builds the checkout bottom sheet. On every get it fetches a presenter from the provider and
 * passes it to the module's method. The provider decides whether the presenter is new.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;

/**
 * Factory that wraps the provided checkout presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvidesCheckoutFragmentFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<CheckoutPresenter> presenterProvider;

  public PresenterModule_ProvidesCheckoutFragmentFactory(PresenterModule module, Provider<CheckoutPresenter> presenterProvider) {  
    // Asserted only when assertions are enabled; otherwise a null argument fails in get.
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    // The presenter is obtained first. A null bottom sheet from the module throws
    // NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCheckoutFragment(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Plain static route to the constructor.
   */
  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<CheckoutPresenter> presenterProvider) {  
    return new PresenterModule_ProvidesCheckoutFragmentFactory(module, presenterProvider);
  }
}
