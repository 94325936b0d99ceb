/*
 * Dagger Factory that returns the SharedPreferenceUtil from ApplicationModule and refuses a null
 * result.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;

public final class ApplicationModule_ProvidesSharedPreferenceUtilFactory implements Factory<SharedPreferenceUtil> {
  private final ApplicationModule module;

  /**
   * The assertion is checked only when Java assertions are enabled.
   */
  public ApplicationModule_ProvidesSharedPreferenceUtilFactory(ApplicationModule module) {  
    assert module != null;
    this.module = module;  
  }

  @Override
  public SharedPreferenceUtil get() {  
    // Calls the module on every get. This class does not cache the value itself.
    return Preconditions.checkNotNull(
        module.providesSharedPreferenceUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SharedPreferenceUtil> create(ApplicationModule module) {  
    return new ApplicationModule_ProvidesSharedPreferenceUtilFactory(module);
  }
}
