/*
 * Fills the four dependencies of a DeliveryPresenter by implementing Dagger's MembersInjector. The
 * constructor stores one Provider per field, and injectMembers pulls a value from each provider
 * and writes it straight into the presenter's fields. The static create method builds the
 * injector, and each static inject method sets a single field from the provider it is given. Two
 * separate BottomSheetDialogFragment providers are kept, so the search sheet and the pincode sheet
 * can be bound to different instances.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DeliveryPresenter_MembersInjector implements MembersInjector<DeliveryPresenter> {
  private final Provider<DeliverySearchCityPresenter> searchCityPresenterProvider;
  private final Provider<BottomSheetDialogFragment> searchFragmentProvider;
  private final Provider<SearchPincodePresenter> searchPincodePresenterProvider;
  private final Provider<BottomSheetDialogFragment> pincodeFragmentProvider;

  public DeliveryPresenter_MembersInjector(
      Provider<DeliverySearchCityPresenter> searchCityPresenterProvider,
      Provider<BottomSheetDialogFragment> searchFragmentProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    // These asserts fire only when the JVM runs with assertions enabled. Otherwise a null provider
    // is stored and fails later, at get().
    assert searchCityPresenterProvider != null;
    this.searchCityPresenterProvider = searchCityPresenterProvider;
    assert searchFragmentProvider != null;
    this.searchFragmentProvider = searchFragmentProvider;
    assert searchPincodePresenterProvider != null;
    this.searchPincodePresenterProvider = searchPincodePresenterProvider;
    assert pincodeFragmentProvider != null;
    this.pincodeFragmentProvider = pincodeFragmentProvider;
  }

  public static MembersInjector<DeliveryPresenter> create(
      Provider<DeliverySearchCityPresenter> searchCityPresenterProvider,
      Provider<BottomSheetDialogFragment> searchFragmentProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    return new DeliveryPresenter_MembersInjector(
        searchCityPresenterProvider,
        searchFragmentProvider,
        searchPincodePresenterProvider,
        pincodeFragmentProvider);
  }

  @Override
  public void injectMembers(DeliveryPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is invoked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection, so whether two presenters share an instance depends on
    // each provider, not on this class.
    instance.searchCityPresenter = searchCityPresenterProvider.get();
    instance.searchFragment = searchFragmentProvider.get();
    instance.searchPincodePresenter = searchPincodePresenterProvider.get();
    instance.pincodeFragment = pincodeFragmentProvider.get();
  }

  /**
   * Unlike injectMembers, these static helpers do not check the instance for null.
   */
  public static void injectSearchCityPresenter(
      DeliveryPresenter instance,
      Provider<DeliverySearchCityPresenter> searchCityPresenterProvider) {
    instance.searchCityPresenter = searchCityPresenterProvider.get();
  }

  public static void injectSearchFragment(
      DeliveryPresenter instance, Provider<BottomSheetDialogFragment> searchFragmentProvider) {
    instance.searchFragment = searchFragmentProvider.get();
  }

  public static void injectSearchPincodePresenter(
      DeliveryPresenter instance,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider) {
    instance.searchPincodePresenter = searchPincodePresenterProvider.get();
  }

  public static void injectPincodeFragment(
      DeliveryPresenter instance, Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    instance.pincodeFragment = pincodeFragmentProvider.get();
  }
}
