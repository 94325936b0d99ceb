/*
 * A Dagger members injector for OtpVerifyPresentor. It sets the package-private manager field to
 * whatever the LoginManager provider returns, asking the provider for a value on each injection.
 * OtpVerifyPresentor's constructor triggers it through the app component.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class OtpVerifyPresentor_MembersInjector implements MembersInjector<OtpVerifyPresentor> {
  private final Provider<LoginManager> managerProvider;

  public OtpVerifyPresentor_MembersInjector(Provider<LoginManager> managerProvider) {

    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<OtpVerifyPresentor> create(Provider<LoginManager> managerProvider) {
    return new OtpVerifyPresentor_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(OtpVerifyPresentor instance) {
    // A null instance fails at once here. The static injectManager below has no such check.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(OtpVerifyPresentor instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
