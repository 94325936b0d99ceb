/*
 * Dagger Factory that reads the FragmentManager from LocationModule on every get call and rejects
 * a null result.
 */
package teldevik.com.tap.modules;

import android.support.v4.app.FragmentManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationModule_ProvidesLocationFragmentManagerFactory implements Factory<FragmentManager> {
  private final LocationModule module;

  public LocationModule_ProvidesLocationFragmentManagerFactory(LocationModule module) {  
    // Checked only when Java assertions are enabled. Without them, a null module fails at the
    // first get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public FragmentManager get() {  
    // A null manager stored in the module becomes a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        module.providesLocationFragmentManager(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor, returning the Factory interface
   * type.
   */
  public static Factory<FragmentManager> create(LocationModule module) {  
    return new LocationModule_ProvidesLocationFragmentManagerFactory(module);
  }
}
