/*
 * Supplies SearchPincodePresenter by calling the module's providesSearchPincodePresenter afresh on
 * every get. It has no injected inputs, and a null result is turned into a NullPointerException
 * with the message below.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvidesSearchPincodePresenterFactory implements Factory<SearchPincodePresenter> {
  private final PresenterModule module;

  public PresenterModule_ProvidesSearchPincodePresenterFactory(PresenterModule module) {  
    assert module != null;
    this.module = module;  
  }

  @Override
  public SearchPincodePresenter get() {  
    // Nothing is stored between calls, so instance sharing is up to the module method.
    return Preconditions.checkNotNull(
        module.providesSearchPincodePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchPincodePresenter> create(PresenterModule module) {  
    return new PresenterModule_ProvidesSearchPincodePresenterFactory(module);
  }
}
