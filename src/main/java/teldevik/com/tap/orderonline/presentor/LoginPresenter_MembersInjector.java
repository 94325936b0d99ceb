package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

/**
 * Sets the LoginManager field of a LoginPresenter from its provider.
 */
public final class LoginPresenter_MembersInjector implements MembersInjector<LoginPresenter> {

  private final Provider<LoginManager> managerProvider;

  public LoginPresenter_MembersInjector(Provider<LoginManager> managerProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<LoginPresenter> create(Provider<LoginManager> managerProvider) {
    return new LoginPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(LoginPresenter instance) {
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
      LoginPresenter instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
