/*
 * Dagger MembersInjector that fills MenuTabsContainerFragment's two @Inject fields, the checkout
 * bottom sheet and the checkout presenter, from their providers. injectMembers calls get on each
 * provider once per injection, and the static methods set one field each. The constructor asserts
 * that both providers are non-null, which is checked only when assertions are enabled.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;

public final class MenuTabsContainerFragment_MembersInjector implements MembersInjector<MenuTabsContainerFragment> {
  private final Provider<BottomSheetDialogFragment> checkoutFragmentProvider;

  private final Provider<CheckoutPresenter> checkoutPresenterProvider;

  public MenuTabsContainerFragment_MembersInjector(
      Provider<BottomSheetDialogFragment> checkoutFragmentProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    assert checkoutFragmentProvider != null;
    this.checkoutFragmentProvider = checkoutFragmentProvider;
    assert checkoutPresenterProvider != null;
    this.checkoutPresenterProvider = checkoutPresenterProvider;
  }

  public static MembersInjector<MenuTabsContainerFragment> create(
      Provider<BottomSheetDialogFragment> checkoutFragmentProvider,
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    return new MenuTabsContainerFragment_MembersInjector(
        checkoutFragmentProvider, checkoutPresenterProvider);
  }

  @Override
  public void injectMembers(MenuTabsContainerFragment instance) {
    // A null target is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.checkoutFragment = checkoutFragmentProvider.get();
    instance.checkoutPresenter = checkoutPresenterProvider.get();
  }

  /**
   * Sets only the checkout sheet field, with no null check on the instance.
   */
  public static void injectCheckoutFragment(
      MenuTabsContainerFragment instance,
      Provider<BottomSheetDialogFragment> checkoutFragmentProvider) {
    instance.checkoutFragment = checkoutFragmentProvider.get();
  }

  public static void injectCheckoutPresenter(
      MenuTabsContainerFragment instance,
      Provider<CheckoutPresenter> checkoutPresenterProvider) {
    instance.checkoutPresenter = checkoutPresenterProvider.get();
  }
}
