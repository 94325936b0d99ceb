/*
 * Supplies a CartPreviewPresenter by calling the module's providesCartPreviewPresenter on every
 * get. This class keeps no instance, so any sharing comes from the module or a scoped wrapper.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesCartPreviewPresenterFactory implements Factory<CartPreviewPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesCartPreviewPresenterFactory(PresenterModule module) {  
    // Checked only when assertions are on; otherwise a null module fails in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public CartPreviewPresenter get() {  
    // A null presenter throws NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providesCartPreviewPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CartPreviewPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesCartPreviewPresenterFactory(module);
  }
}
