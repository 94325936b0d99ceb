/*
 * Supplies LoginPresenter to the injection graph. Every get reads a CustomAlertDialogBuilder from
 * its provider and hands it to the module's providesLoginPresentor, so the presenter is built
 * around whatever builder the provider yields at that moment. A null result from the module ends
 * in a NullPointerException carrying the message below, never a null presenter.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Factory that builds a login presenter with a dialog builder read from its provider on each get.
 */
public final class PresenterModule_ProvidesLoginPresentorFactory implements Factory<LoginPresenter> {
  private final PresenterModule module;
  private final Provider<CustomAlertDialogBuilder> customAlertDialogBuilderProvider;

  public PresenterModule_ProvidesLoginPresentorFactory(PresenterModule module, Provider<CustomAlertDialogBuilder> customAlertDialogBuilderProvider) {  
    // As in the other factories, these asserts are checked only when assertions are enabled.
    assert module != null;
    this.module = module;  
    assert customAlertDialogBuilderProvider != null;
    this.customAlertDialogBuilderProvider = customAlertDialogBuilderProvider;  
  }

  @Override
  public LoginPresenter get() {  
    return Preconditions.checkNotNull(
        module.providesLoginPresentor(customAlertDialogBuilderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginPresenter> create(PresenterModule module, Provider<CustomAlertDialogBuilder> customAlertDialogBuilderProvider) {  
    return new PresenterModule_ProvidesLoginPresentorFactory(module, customAlertDialogBuilderProvider);
  }
}
