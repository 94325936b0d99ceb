/*
 * Dagger Factory that asks the module for a CustomAlertDialogBuilder on every get call, using a
 * context newly drawn from the provider.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public final class AppModule_ProvideAlertBuilderFactory implements Factory<CustomAlertDialogBuilder> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  /**
   * Both assertions run only when Java assertions are enabled. Without them, null arguments are
   * stored and fail later in get.
   */
  public AppModule_ProvideAlertBuilderFactory(AppModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;  
    assert contextProvider != null;
    this.contextProvider = contextProvider;  
  }

  @Override
  public CustomAlertDialogBuilder get() {  
    // Preconditions.checkNotNull turns a null result from the module into a NullPointerException
    // with this message, so callers never receive null.
    return Preconditions.checkNotNull(
        module.provideAlertBuilder(contextProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor, returning the Factory interface
   * type.
   */
  public static Factory<CustomAlertDialogBuilder> create(AppModule module, Provider<Context> contextProvider) {  
    return new AppModule_ProvideAlertBuilderFactory(module, contextProvider);
  }
}
