/*
 * Dagger MembersInjector that fills the five @Inject fields of PickupPresenter from Providers.
 * Each injectMembers call takes a new value from every Provider and assigns it straight to the
 * field. That is why those fields are package-visible or public. PickupPresenter's constructor
 * relies on the search presenters being set by this step before it registers itself with them. The
 * static injectX helpers set one field each for callers that inject fields separately.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

/**
 * Whether two injections share an instance depends on each Provider's scope, since get() is called
 * afresh on every injection.
 */
public final class PickupPresenter_MembersInjector
    implements MembersInjector<PickupPresenter> {
  private final Provider<PickupSearchCityPresenter> searchCityPresenterProvider;

  private final Provider<BottomSheetDialogFragment> searchFragmentProvider;

  private final Provider<SearchPincodePresenter> searchPincodePresenterProvider;

  private final Provider<BottomSheetDialogFragment> pincodeFragmentProvider;

  private final Provider<OrderOnlineManager> managerProvider;

  public PickupPresenter_MembersInjector(
      Provider<PickupSearchCityPresenter> searchCityPresenterProvider,
      Provider<BottomSheetDialogFragment> searchFragmentProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<BottomSheetDialogFragment> pincodeFragmentProvider,
      Provider<OrderOnlineManager> managerProvider) {
    // These asserts check only when assertions are enabled; otherwise a null Provider is accepted
    // here and fails later, at its first get().
    assert searchCityPresenterProvider != null;
    this.searchCityPresenterProvider = searchCityPresenterProvider;
    assert searchFragmentProvider != null;
    this.searchFragmentProvider = searchFragmentProvider;
    assert searchPincodePresenterProvider != null;
    this.searchPincodePresenterProvider = searchPincodePresenterProvider;
    assert pincodeFragmentProvider != null;
    this.pincodeFragmentProvider = pincodeFragmentProvider;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * Static factory that does exactly what the constructor does, taking the Providers in the same
   * order.
   */
  public static MembersInjector<PickupPresenter> create(
      Provider<PickupSearchCityPresenter> searchCityPresenterProvider,
      Provider<BottomSheetDialogFragment> searchFragmentProvider,
      Provider<SearchPincodePresenter> searchPincodePresenterProvider,
      Provider<BottomSheetDialogFragment> pincodeFragmentProvider,
      Provider<OrderOnlineManager> managerProvider) {
    return new PickupPresenter_MembersInjector(
        searchCityPresenterProvider,
        searchFragmentProvider,
        searchPincodePresenterProvider,
        pincodeFragmentProvider,
        managerProvider);
  }

  @Override
  public void injectMembers(PickupPresenter instance) {
    // A null instance is rejected before any Provider is called, so no dependency is created for
    // nothing.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.searchCityPresenter = searchCityPresenterProvider.get();
    instance.searchFragment = searchFragmentProvider.get();
    instance.searchPincodePresenter = searchPincodePresenterProvider.get();
    instance.pincodeFragment = pincodeFragmentProvider.get();
    instance.manager = managerProvider.get();
  }

  /**
   * Each static helper sets one field from one Provider without touching the others.
   */
  public static void injectSearchFragment(
      PickupPresenter instance, Provider<BottomSheetDialogFragment> searchFragmentProvider) {
    instance.searchFragment = searchFragmentProvider.get();
  }

  public static void injectSearchPincodePresenter(
      PickupPresenter instance, Provider<SearchPincodePresenter> searchPincodePresenterProvider) {
    instance.searchPincodePresenter = searchPincodePresenterProvider.get();
  }

  public static void injectPincodeFragment(
      PickupPresenter instance, Provider<BottomSheetDialogFragment> pincodeFragmentProvider) {
    instance.pincodeFragment = pincodeFragmentProvider.get();
  }

  public static void injectManager(
      PickupPresenter instance, Provider<OrderOnlineManager> managerProvider) {
    instance.manager = managerProvider.get();
  }
}
