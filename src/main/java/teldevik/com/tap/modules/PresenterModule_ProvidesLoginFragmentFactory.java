/*
 * Builds the login bottom sheet for the injection graph. Each get first asks the presenter
 * provider for a login presenter, then passes it to the module's providesLoginFragment and returns
 * the fragment. If the module returns null, get throws a NullPointerException with the message
 * below. Nothing is cached here, so whether sheets are shared depends only on the provider and the
 * module.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * Factory that wraps the provided login presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvidesLoginFragmentFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<LoginPresenter> presenterProvider;

  public PresenterModule_ProvidesLoginFragmentFactory(PresenterModule module, Provider<LoginPresenter> presenterProvider) {  
    // Java asserts run only when assertions are enabled; otherwise a null argument is not caught
    // here and fails later, inside get.
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    return Preconditions.checkNotNull(
        module.providesLoginFragment(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<LoginPresenter> presenterProvider) {  
    return new PresenterModule_ProvidesLoginFragmentFactory(module, presenterProvider);
  }
}
