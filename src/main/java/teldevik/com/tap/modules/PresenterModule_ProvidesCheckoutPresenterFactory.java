/*
 * Supplies a CheckoutPresenter by calling the module's providesCheckoutPresenter on every get. It
 * caches nothing, so any instance sharing comes from elsewhere.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesCheckoutPresenterFactory implements Factory<CheckoutPresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesCheckoutPresenterFactory(PresenterModule module) {  
    // Runs only with assertions enabled; otherwise a null module shows up in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public CheckoutPresenter get() {  
    // A null result throws NullPointerException with this message rather than being returned.
    return Preconditions.checkNotNull(
        module.providesCheckoutPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CheckoutPresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesCheckoutPresenterFactory(module);
  }
}
