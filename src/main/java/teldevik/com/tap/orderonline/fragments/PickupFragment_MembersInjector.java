/*
 * Sets PickupFragment's injected pickupPresenter from a Provider; injectMembers rejects a null
 * fragment.
 */
package teldevik.com.tap.orderonline.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.PickupPresenter;

public final class PickupFragment_MembersInjector implements MembersInjector<PickupFragment> {

  private final Provider<PickupPresenter> pickupPresenterProvider;

  public PickupFragment_MembersInjector(Provider<PickupPresenter> pickupPresenterProvider) {
    // The assert is active only when assertions are enabled, so a null provider may otherwise fail
    // only at get().
    assert pickupPresenterProvider != null;
    this.pickupPresenterProvider = pickupPresenterProvider;
  }

  public static MembersInjector<PickupFragment> create(
      Provider<PickupPresenter> pickupPresenterProvider) {
    return new PickupFragment_MembersInjector(pickupPresenterProvider);
  }

  @Override
  public void injectMembers(PickupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The fragment receives whatever the provider returns on this call.
    instance.pickupPresenter = pickupPresenterProvider.get();
  }
}
