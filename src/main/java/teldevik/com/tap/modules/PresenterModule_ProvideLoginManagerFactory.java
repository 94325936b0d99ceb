/*
 * Supplies a LoginManager by calling the module's provideLoginManager on every get. Any sharing of
 * one instance is up to the module.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.manager.LoginManager;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class PresenterModule_ProvideLoginManagerFactory implements Factory<LoginManager> {
  private final PresenterModule module;

  public PresenterModule_ProvideLoginManagerFactory(PresenterModule module) {  
    // Only checked with assertions on; otherwise a null module fails in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public LoginManager get() {  
    // Refuses a null result by throwing NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideLoginManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginManager> create(PresenterModule module) {  
    return new PresenterModule_ProvideLoginManagerFactory(module);
  }
}
