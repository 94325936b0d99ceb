/*
 * Supplies the Activity by asking the module on every call to get. It keeps no copy of its own.
 */
package teldevik.com.tap.modules;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory that reads the stored activity from the module on every get.
 */
public final class ActivityModule_ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModule_ActivityFactory(ActivityModule module) {  
    // Assertions run only when enabled; otherwise a null module fails later, inside get.
    assert module != null;
    this.module = module;  
  }

  @Override
  public Activity get() {  
    // A null from the module throws NullPointerException with this message instead of being passed
    // on.
    return Preconditions.checkNotNull(
        module.activity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {  
    return new ActivityModule_ActivityFactory(module);
  }
}
