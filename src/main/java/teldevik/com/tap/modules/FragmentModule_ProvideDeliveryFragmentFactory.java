/*
 * Dagger Factory that gets a DeliveryFragment from FragmentModule on every get call and rejects a
 * null result.
 */
package teldevik.com.tap.modules;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import teldevik.com.tap.orderonline.fragments.DeliveryFragment;

public final class FragmentModule_ProvideDeliveryFragmentFactory implements Factory<DeliveryFragment> {
  private final FragmentModule module;

  public FragmentModule_ProvideDeliveryFragmentFactory(FragmentModule module) {  
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;  
  }

  @Override
  public DeliveryFragment get() {  
    // A null from the module becomes a NullPointerException with this message instead of reaching
    // the injection site.
    return Preconditions.checkNotNull(
        module.provideDeliveryFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point with the same effect as the constructor, returning the Factory interface
   * type.
   */
  public static Factory<DeliveryFragment> create(FragmentModule module) {  
    return new FragmentModule_ProvideDeliveryFragmentFactory(module);
  }
}
