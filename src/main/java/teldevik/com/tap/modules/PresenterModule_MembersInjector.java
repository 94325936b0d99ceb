/*
 * Implements Dagger's MembersInjector for PresenterModule by taking one object from each of nine
 * providers and passing it to the matching module method that takes a parameter. The alert builder
 * feeds the login presenter method, and the eight presenters feed the bottom-sheet methods, in the
 * fixed order shown in injectMembers. The values those methods return are not stored, so injecting
 * an instance only runs the methods with fresh provider values. Each get call may build objects
 * itself, depending on the provider behind it.
 */
package teldevik.com.tap.modules;

import dagger.MembersInjector;

import javax.inject.Provider;

import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;

public final class PresenterModule_MembersInjector implements MembersInjector<PresenterModule> {  
  /**
   * Supplies the argument for providesLoginPresentor. The other eight providers feed the sheet
   * methods.
   */
  private final Provider<CustomAlertDialogBuilder> builderProvider;  
  private final Provider<LoginPresenter> loginPresenterProvider;  
  private final Provider<CheckoutPresenter> checkoutPresenterProvider;  
  /**
   * The numbered presenter providers map by position: the unnumbered one is search city, then 2 is
   * delivery city, 3 pincode, 4 pickup city, 5 offers popup and 6 cart preview. The constructor
   * and create parameters follow this same order.
   */
  private final Provider<SearchCityPresenter> presenterProvider;  
  private final Provider<DeliverySearchCityPresenter> presenterProvider2;  
  private final Provider<SearchPincodePresenter> presenterProvider3;  
  private final Provider<PickupSearchCityPresenter> presenterProvider4;  
  private final Provider<OffersPopupPresenter> presenterProvider5;
  private final Provider<CartPreviewPresenter> presenterProvider6;

  /**
   * Every parameter has a distinct Provider type, so passing providers in the wrong order fails to
   * compile rather than mixing up presenters.
   */
  public PresenterModule_MembersInjector(Provider<CustomAlertDialogBuilder> builderProvider, Provider<LoginPresenter> loginPresenterProvider, Provider<CheckoutPresenter> checkoutPresenterProvider, Provider<SearchCityPresenter> presenterProvider, Provider<DeliverySearchCityPresenter> presenterProvider2, Provider<SearchPincodePresenter> presenterProvider3, Provider<PickupSearchCityPresenter> presenterProvider4, Provider<OffersPopupPresenter> presenterProvider5, Provider<CartPreviewPresenter> presenterProvider6) {  
    // Each assertion runs only when Java assertions are enabled. Without them, a null provider is
    // stored and fails on the first injectMembers call.
    assert builderProvider != null;
    this.builderProvider = builderProvider;  
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;  
    assert checkoutPresenterProvider != null;
    this.checkoutPresenterProvider = checkoutPresenterProvider;  
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;  
    assert presenterProvider2 != null;
    this.presenterProvider2 = presenterProvider2;  
    assert presenterProvider3 != null;
    this.presenterProvider3 = presenterProvider3;  
    assert presenterProvider4 != null;
    this.presenterProvider4 = presenterProvider4;
    assert presenterProvider5 != null;
    this.presenterProvider5 = presenterProvider5;

    assert presenterProvider6 != null;
    this.presenterProvider6 = presenterProvider6;

  }

  @Override
  public void injectMembers(PresenterModule instance) {  
    // Checked before any provider is touched, so a null target triggers no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // The login presenter method runs first, then each sheet method with its presenter. Each get
    // runs just before its module call, so an exception from any provider or method stops the
    // remaining steps.
    instance.providesLoginPresentor(builderProvider.get());  
    instance.providesLoginFragment(loginPresenterProvider.get());  
    instance.providesCheckoutFragment(checkoutPresenterProvider.get());  
    instance.provideSearchFragment(presenterProvider.get());  
    instance.provideDeliveryCityFragment(presenterProvider2.get());  
    instance.provideSearchPincodeFragment(presenterProvider3.get());  
    instance.providesPickupSearchCityPresenter(presenterProvider4.get());
    instance.providesFragmentOfferPopupPresenter(presenterProvider5.get());
    instance.providesCartPreviewBottomSheet(presenterProvider6.get());

  }

  /**
   * Static factory that forwards all nine providers unchanged, and in the same order, to the
   * constructor.
   */
  public static MembersInjector<PresenterModule> create(Provider<CustomAlertDialogBuilder> builderProvider, Provider<LoginPresenter> loginPresenterProvider, Provider<CheckoutPresenter> checkoutPresenterProvider, Provider<SearchCityPresenter> presenterProvider, Provider<DeliverySearchCityPresenter> presenterProvider2, Provider<SearchPincodePresenter> presenterProvider3, Provider<PickupSearchCityPresenter> presenterProvider4, Provider<OffersPopupPresenter> presenterProvider5,Provider<CartPreviewPresenter> presenterProvider6) {  
    return new PresenterModule_MembersInjector(builderProvider, loginPresenterProvider, checkoutPresenterProvider, presenterProvider, presenterProvider2, presenterProvider3, presenterProvider4, presenterProvider5,presenterProvider6);
  }
}
