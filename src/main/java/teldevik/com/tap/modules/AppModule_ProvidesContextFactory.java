/*
 * Supplies a Context by calling the module's providesContext on every get, without caching the
 * result.
 */
package teldevik.com.tap.modules;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that reads the context stored in the module on every get.
 */
public final class AppModule_ProvidesContextFactory implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesContextFactory(AppModule module) {  
    // Checked only when assertions are on; otherwise a null module surfaces in get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public Context get() {  
    // A null context throws NullPointerException with this message rather than reaching the
    // caller.
    return Preconditions.checkNotNull(
        module.providesContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {  
    return new AppModule_ProvidesContextFactory(module);
  }
}
