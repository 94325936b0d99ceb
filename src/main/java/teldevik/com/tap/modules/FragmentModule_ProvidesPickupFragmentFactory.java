/*
 * Dagger Factory that gets a PickupFragment from FragmentModule on every get call and rejects a
 * null result.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.fragments.PickupFragment;

public final class FragmentModule_ProvidesPickupFragmentFactory implements Factory<PickupFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvidesPickupFragmentFactory(FragmentModule module) {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;  
  }

  @Override
  public PickupFragment get() {  
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.providesPickupFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor, returning the Factory interface
   * type.
   */
  public static Factory<PickupFragment> create(FragmentModule module) {  
    return new FragmentModule_ProvidesPickupFragmentFactory(module);
  }
}
