/*
 * A Dagger MembersInjector that fills the four injected fields of OrderOnlinePaymentPresenter.
 * Each field's value comes from its own Provider. injectMembers sets all four fields, and the
 * static inject methods each set just one.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderOnlinePaymentPresenter_MembersInjector implements MembersInjector<OrderOnlinePaymentPresenter> {
  private final Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider;

  private final Provider<CartPreviewPresenter> cartPreviewPresenterProvider;

  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  /**
   * The asserts reject null providers only when assertions are enabled; otherwise a null provider
   * fails later, on first use.
   */
  public OrderOnlinePaymentPresenter_MembersInjector(
      Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider,
      Provider<CartPreviewPresenter> cartPreviewPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    assert cartPreviewBottomSheetProvider != null;
    this.cartPreviewBottomSheetProvider = cartPreviewBottomSheetProvider;
    assert cartPreviewPresenterProvider != null;
    this.cartPreviewPresenterProvider = cartPreviewPresenterProvider;
    assert loginFragmentProvider != null;
    this.loginFragmentProvider = loginFragmentProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  /**
   * Static factory that returns a new injector over the four given providers.
   */
  public static MembersInjector<OrderOnlinePaymentPresenter> create(
      Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider,
      Provider<CartPreviewPresenter> cartPreviewPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new OrderOnlinePaymentPresenter_MembersInjector(cartPreviewBottomSheetProvider, cartPreviewPresenterProvider, loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(OrderOnlinePaymentPresenter instance) {
    // A null instance is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks each provider for a value, so whether the instances are shared depends on how
    // the providers are bound.
    instance.cartPreviewBottomSheet = cartPreviewBottomSheetProvider.get();
    instance.cartPreviewPresenter = cartPreviewPresenterProvider.get();
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Sets only this field, taking the value straight from the provider passed in rather than from
   * the injector's own.
   */
  public static void injectCartPreviewBottomSheet(OrderOnlinePaymentPresenter instance, Provider<BottomSheetDialogFragment> cartPreviewBottomSheetProvider) {
    instance.cartPreviewBottomSheet = cartPreviewBottomSheetProvider.get();
  }

  public static void injectCartPreviewPresenter(OrderOnlinePaymentPresenter instance, Provider<CartPreviewPresenter> cartPreviewPresenterProvider) {
    instance.cartPreviewPresenter = cartPreviewPresenterProvider.get();
  }

  public static void injectLoginFragment(OrderOnlinePaymentPresenter instance, Provider<BottomSheetDialogFragment> loginFragmentProvider) {
    instance.loginFragment = loginFragmentProvider.get();
  }

  public static void injectLoginPresenter(OrderOnlinePaymentPresenter instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
