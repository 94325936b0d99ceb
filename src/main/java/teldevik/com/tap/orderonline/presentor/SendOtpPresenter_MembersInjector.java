/*
 * Supplies SendOtpPresenter with its LoginManager. Each injection asks the provider for a value
 * and writes it straight into the presenter's package-private manager field, so that field cannot
 * be private.
 */
package teldevik.com.tap.orderonline.presentor;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.LoginManager;

public final class SendOtpPresenter_MembersInjector implements MembersInjector<SendOtpPresenter> {
  private final Provider<LoginManager> managerProvider;

  public SendOtpPresenter_MembersInjector(Provider<LoginManager> managerProvider) {
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  public static MembersInjector<SendOtpPresenter> create(Provider<LoginManager> managerProvider) {
      return new SendOtpPresenter_MembersInjector(managerProvider);
  }

  @Override
  public void injectMembers(SendOtpPresenter instance) {
    // A null instance is rejected with a NullPointerException before any assignment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.manager = managerProvider.get();
  }

  public static void injectManager(SendOtpPresenter instance, Provider<LoginManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
