/*
 * Sets RegisterPresentor's injected LoginManager from a provider. injectMembers throws
 * NullPointerException on a null target, while the static injectManager assigns without that
 * check. Each call takes a fresh provider.get().
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class RegisterPresentor_MembersInjector implements MembersInjector<RegisterPresentor> {

  private final Provider<LoginManager> managerProvider;

  public RegisterPresentor_MembersInjector(Provider<LoginManager> managerProvider) {
    // This check is an assert, so it runs only when assertions are enabled.
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<RegisterPresentor> create(Provider<LoginManager> managerProvider) {
    return new RegisterPresentor_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(RegisterPresentor instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(
      RegisterPresentor instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
