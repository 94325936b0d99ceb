/*
 * Implements Dagger's MembersInjector for AppModule by taking a Context from its provider and
 * passing it to the module's alert-builder method.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppModule_MembersInjector implements MembersInjector<AppModule> {
  private final Provider<Context> contextProvider;

  public AppModule_MembersInjector(Provider<Context> contextProvider) {
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public static MembersInjector<AppModule> create(Provider<Context> contextProvider) {
    return new AppModule_MembersInjector(contextProvider);
  }

  @Override
  public void injectMembers(AppModule instance) {
    // Rejects a null target with a message that names the cause, before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The returned builder is not kept. The call only runs the module method with a context
    // fetched from the provider.
    instance.provideAlertBuilder(contextProvider.get());
  }
}
