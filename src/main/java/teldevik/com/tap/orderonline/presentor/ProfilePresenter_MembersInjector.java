/*
 * Fills ProfilePresenter's two injected fields from providers. injectMembers sets both the login
 * bottom sheet and the login presenter, while injectLoginFragment sets only the sheet. Each call
 * asks the provider again, so whether the instances are shared depends on the provider's scope.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfilePresenter_MembersInjector implements MembersInjector<ProfilePresenter> {

  private final Provider<BottomSheetDialogFragment> loginFragmentProvider;

  private final Provider<LoginPresenter> loginPresenterProvider;

  public ProfilePresenter_MembersInjector(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    // The provider checks are asserts, so they run only when assertions are enabled; the
    // null-instance check in injectMembers always runs.
    assert loginFragmentProvider != null;
    this.loginFragmentProvider = loginFragmentProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<ProfilePresenter> create(
      Provider<BottomSheetDialogFragment> loginFragmentProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new ProfilePresenter_MembersInjector(loginFragmentProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(ProfilePresenter instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.loginFragment = loginFragmentProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }

  public static void injectLoginFragment(
      ProfilePresenter instance, Provider<BottomSheetDialogFragment> loginFragmentProvider) {
    instance.loginFragment = loginFragmentProvider.get();
  }
}
