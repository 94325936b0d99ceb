/*
 * Dagger Factory that reads the location callback from LocationModule on every get call and
 * rejects a null result.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.commons.LocationHelper;

public final class LocationModule_ProvidesLocationCallbackFactory implements Factory<LocationHelper.LocationCallback> {
  private final LocationModule module;

  public LocationModule_ProvidesLocationCallbackFactory(LocationModule module) {  
    // Checked only when Java assertions are enabled. Without them, a null module fails at the
    // first get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public LocationHelper.LocationCallback get() {  
    // A null callback stored in the module becomes a NullPointerException with this message here.
    return Preconditions.checkNotNull(
        module.providesLocationCallback(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor, returning the Factory interface
   * type.
   */
  public static Factory<LocationHelper.LocationCallback> create(LocationModule module) {  
    return new LocationModule_ProvidesLocationCallbackFactory(module);
  }
}
