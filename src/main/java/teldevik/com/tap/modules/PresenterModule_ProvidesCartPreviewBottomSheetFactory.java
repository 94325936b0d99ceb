/*
 * Builds the cart preview bottom sheet. On every get it gets a presenter from its provider and
 * passes it to the module's method. Whether that presenter is new each time depends on the
 * provider.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;

/**
 * Factory that wraps the provided cart preview presenter in a bottom sheet on every get.
 */
public final class PresenterModule_ProvidesCartPreviewBottomSheetFactory implements Factory<BottomSheetDialogFragment> {
  private final PresenterModule module;
  private final Provider<CartPreviewPresenter> presenterProvider;

  public PresenterModule_ProvidesCartPreviewBottomSheetFactory(PresenterModule module, Provider<CartPreviewPresenter> presenterProvider) {  
    // The assertions run only when enabled; otherwise null arguments fail later, in get.
    assert module != null;
    this.module = module;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
  }

  @Override
  public BottomSheetDialogFragment get() {  
    // The presenter comes from the provider first. If the module returns null, a
    // NullPointerException with this message is thrown.
    return Preconditions.checkNotNull(
        module.providesCartPreviewBottomSheet(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, returning it as a Factory.
   */
  public static Factory<BottomSheetDialogFragment> create(PresenterModule module, Provider<CartPreviewPresenter> presenterProvider) {  
    return new PresenterModule_ProvidesCartPreviewBottomSheetFactory(module, presenterProvider);
  }
}
