/*
 * Sets DeliveryFragment's injected deliveryPresenter field from a Provider, either through a
 * MembersInjector instance or through the static helper.
 */
package teldevik.com.tap.orderonline.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

public final class DeliveryFragment_MembersInjector implements MembersInjector<DeliveryFragment> {

  private final Provider<DeliveryPresenter> deliveryPresenterProvider;

  public DeliveryFragment_MembersInjector(Provider<DeliveryPresenter> deliveryPresenterProvider) {
    // The assert checks only when the JVM runs with assertions enabled; otherwise a null provider
    // fails later, at get().
    assert deliveryPresenterProvider != null;
    this.deliveryPresenterProvider = deliveryPresenterProvider;
  }

  public static MembersInjector<DeliveryFragment> create(
      Provider<DeliveryPresenter> deliveryPresenterProvider) {
    return new DeliveryFragment_MembersInjector(deliveryPresenterProvider);
  }

  @Override
  public void injectMembers(DeliveryFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider, so whether fragments share one presenter
    // depends on that provider.
    instance.deliveryPresenter = deliveryPresenterProvider.get();
  }

  public static void injectDeliveryPresenter(
      DeliveryFragment instance, Provider<DeliveryPresenter> deliveryPresenterProvider) {
    instance.deliveryPresenter = deliveryPresenterProvider.get();
  }
}
