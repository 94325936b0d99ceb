/*
 * Injects LocationApi's members: it keeps a provider of CustomAlertDialogBuilder and sets the
 * instance's package-visible builder field to the value the provider returns. injectMembers is the
 * MembersInjector entry point, and injectBuilder is a static helper that sets the same field.
 */
package teldevik.com.tap.commons;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public final class LocationApi_MembersInjector implements MembersInjector<LocationApi> {
  private final Provider<CustomAlertDialogBuilder> builderProvider;

  public LocationApi_MembersInjector(Provider<CustomAlertDialogBuilder> builderProvider) {  
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  public static MembersInjector<LocationApi> create(Provider<CustomAlertDialogBuilder> builderProvider) {  
      return new LocationApi_MembersInjector(builderProvider);
  }

  @Override
  public void injectMembers(LocationApi instance) {  
    // Rejects a null instance with NullPointerException before touching the field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.builder = builderProvider.get();
  }

  public static void injectBuilder(LocationApi instance, Provider<CustomAlertDialogBuilder> builderProvider) {
    instance.builder = builderProvider.get();
  }
}
