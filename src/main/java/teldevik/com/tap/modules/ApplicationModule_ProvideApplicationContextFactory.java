/*
 * Supplies the application Context by calling provideApplicationContext on every get. Whether the
 * same object comes back each time depends on the module, not on this class.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that calls the module's provision method on every get.
 */
public final class ApplicationModule_ProvideApplicationContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationContextFactory(ApplicationModule module) {  
    // Checked only when assertions are enabled; otherwise a null module fails in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public Context get() {  
    // A null result throws NullPointerException with the message shown, so callers never receive
    // null.
    return Preconditions.checkNotNull(
        module.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {  
    return new ApplicationModule_ProvideApplicationContextFactory(module);
  }
}
