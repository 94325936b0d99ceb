/*
 * Fills the four dependency fields of a CheckoutPresenter from providers handed in at
 * construction. The constructor and the static create factory only store the providers. Each call
 * to injectMembers calls get on every provider and writes the results straight into the
 * presenter's package-visible fields. The two static helpers set a single field each, from a
 * provider the caller passes in.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CheckoutPresenter_MembersInjector implements MembersInjector<CheckoutPresenter> {
  /**
   * This field and loginFragmentProvider share the type BottomSheetDialogFragment, so only
   * argument position keeps them apart. Swapping the first and third constructor arguments still
   * compiles, but each fragment then lands in the other's field.
   */
  private final Provider<BottomSheetDialogFragment> offerFragmentProvider;

  private final Provider<OffersPopupPresenter> offersPopupPresenterProvider;

  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public CheckoutPresenter_MembersInjector(
      Provider<BottomSheetDialogFragment> offerFragmentProvider,
      Provider<OffersPopupPresenter> offersPopupPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails with a NullPointerException when injectMembers calls get on it.
    assert offerFragmentProvider != null;
    this.offerFragmentProvider = offerFragmentProvider;
    assert offersPopupPresenterProvider != null;
    this.offersPopupPresenterProvider = offersPopupPresenterProvider;
    assert loginFragmentProvider != null;
    this.loginFragmentProvider = loginFragmentProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<CheckoutPresenter> create(
      Provider<BottomSheetDialogFragment> offerFragmentProvider,
      Provider<OffersPopupPresenter> offersPopupPresenterProvider,
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new CheckoutPresenter_MembersInjector(
        offerFragmentProvider,
        offersPopupPresenterProvider,
        loginFragmentProvider,
        loginPresenterProvider);
  }

  @Override
  public void injectMembers(CheckoutPresenter instance) {
    // A null target is rejected before any provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.offerFragment = offerFragmentProvider.get();
    instance.offersPopupPresenter = offersPopupPresenterProvider.get();
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  /**
   * Only loginFragment is set here; the other three fields are left as they are.
   */
  public static void injectLoginFragment(
      CheckoutPresenter instance, Provider<BottomSheetDialogFragment> loginFragmentProvider) {
    instance.loginFragment = loginFragmentProvider.get();
  }

  public static void injectLoginPresenter(
      CheckoutPresenter instance, Provider<LoginPresenter> loginPresenterProvider) {
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
