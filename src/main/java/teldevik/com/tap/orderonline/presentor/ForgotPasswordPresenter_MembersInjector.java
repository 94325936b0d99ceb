/*
 * Dagger members injector: create wraps the provider, and both injectMembers and the static
 * injectManager ask it for a LoginManager on every call and write the result into the presenter's
 * package-visible manager field. Whether each call gives a new manager or a shared one depends on
 * how the provider is scoped.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

/**
 * Sets the LoginManager field of a ForgotPasswordPresenter from its provider.
 */
public final class ForgotPasswordPresenter_MembersInjector implements MembersInjector<ForgotPasswordPresenter> {

  private final Provider<LoginManager> managerProvider;

  public ForgotPasswordPresenter_MembersInjector(Provider<LoginManager> managerProvider) {
    // Checked only when assertions are enabled; otherwise a null provider fails later, at the
    // first injection.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<ForgotPasswordPresenter> create(Provider<LoginManager> managerProvider) {
    return new ForgotPasswordPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordPresenter instance) {
    // A null target is rejected before the provider is asked for a manager.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  /**
   * Sets only the manager field, with no null check on the target.
   */
  public static void injectManager(
      ForgotPasswordPresenter instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
