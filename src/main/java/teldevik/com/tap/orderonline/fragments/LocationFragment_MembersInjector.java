/*
 * Sets LocationFragment's three injected fields (the delivery and pickup page fragments and the
 * alert dialog builder) from their providers. injectMembers sets all three at once, while each
 * static helper sets one field on the instance it is given.
 */
package teldevik.com.tap.orderonline.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public final class LocationFragment_MembersInjector implements MembersInjector<LocationFragment> {

  private final Provider<DeliveryFragment> deliveryFragmentProvider;

  private final Provider<PickupFragment> pickupFragmentProvider;

  private final Provider<CustomAlertDialogBuilder> builderProvider;

  public LocationFragment_MembersInjector(
      Provider<DeliveryFragment> deliveryFragmentProvider,
      Provider<PickupFragment> pickupFragmentProvider,
      Provider<CustomAlertDialogBuilder> builderProvider) {
    // Each assert checks only when assertions are enabled at runtime; with them off, a null
    // provider shows up later as a NullPointerException at get().
    assert deliveryFragmentProvider != null;
    this.deliveryFragmentProvider = deliveryFragmentProvider;
    assert pickupFragmentProvider != null;
    this.pickupFragmentProvider = pickupFragmentProvider;
    assert builderProvider != null;
    this.builderProvider = builderProvider;
  }

  public static MembersInjector<LocationFragment> create(
      Provider<DeliveryFragment> deliveryFragmentProvider,
      Provider<PickupFragment> pickupFragmentProvider,
      Provider<CustomAlertDialogBuilder> builderProvider) {
    return new LocationFragment_MembersInjector(
        deliveryFragmentProvider, pickupFragmentProvider, builderProvider);
  }

  @Override
  public void injectMembers(LocationFragment instance) {
    // A null target is rejected explicitly before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field receives whatever its provider returns, so whether LocationFragment instances
    // share page fragments depends on each provider.
    instance.deliveryFragment = deliveryFragmentProvider.get();
    instance.pickupFragment = pickupFragmentProvider.get();
    instance.builder = builderProvider.get();
  }

  /**
   * The static helpers skip the null check that injectMembers does, so a null instance fails on
   * the field assignment.
   */
  public static void injectDeliveryFragment(
      LocationFragment instance, Provider<DeliveryFragment> deliveryFragmentProvider) {
    instance.deliveryFragment = deliveryFragmentProvider.get();
  }

  public static void injectPickupFragment(
      LocationFragment instance, Provider<PickupFragment> pickupFragmentProvider) {
    instance.pickupFragment = pickupFragmentProvider.get();
  }

  public static void injectBuilder(
      LocationFragment instance, Provider<CustomAlertDialogBuilder> builderProvider) {
    instance.builder = builderProvider.get();
  }
}
