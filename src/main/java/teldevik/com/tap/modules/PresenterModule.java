/*
 * Dagger module for one activity that builds the order-online presenters from the BaseActivity it
 * holds and wraps several of them in BottomSheetWithActionBar sheets. Every sheet has the type
 * BottomSheetDialogFragment, so only its @Named qualifier tells it apart, and an injection site
 * must repeat that name exactly. Each sheet method takes its presenter as a parameter, so the
 * component first builds that presenter from the matching provide method. Under @PerActivity, a
 * sheet and its presenter are each reused within one activity scope. The two managers come from
 * their classes' getInstance methods rather than being built here.
 */
package teldevik.com.tap.modules;

import android.support.design.widget.BottomSheetDialogFragment;

import dagger.Provides;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;
import teldevik.com.tap.scopes.PerActivity;

@dagger.Module
public class PresenterModule {

    /**
     * Each presenter and manager built here receives this activity, so all of them are tied to the
     * activity the module was made for.
     */
    BaseActivity context;

    public PresenterModule(BaseActivity context) {
        this.context = context;
    }


    @Provides
    @Inject
    @PerActivity
    public LoginPresenter providesLoginPresentor(CustomAlertDialogBuilder customAlertDialogBuilder) {
        return new LoginPresenter(context, customAlertDialogBuilder);
    }

    @Provides
    @Inject
    @Named("login_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment providesLoginFragment(LoginPresenter presenter) {
        // Wraps the login presenter. A request for BottomSheetDialogFragment without the
        // "login_bottom_sheet" name would not select this binding.
        return BottomSheetWithActionBar.getInstance(presenter);
    }


    @Provides
    @Inject
    @Named("checkout_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment providesCheckoutFragment(CheckoutPresenter presenter) {
        // The checkout presenter comes from providesCheckoutPresenter, so within a scope the sheet
        // wraps the same presenter that other consumers get.
        return BottomSheetWithActionBar.getInstance(presenter);
    }

    @Provides
    @PerActivity
    public CheckoutPresenter providesCheckoutPresenter() {
        return new CheckoutPresenter(context);
    }

    @Provides
    @PerActivity
    public SearchCityPresenter providesSearchCityPresenter() {
        // The search-city, delivery-city, pincode and pickup-city presenters follow one pattern:
        // each new presenter receives only the activity.
        return new SearchCityPresenter(context);
    }

    @Provides
    @PerActivity
    public DeliverySearchCityPresenter providesDeliveryCityPresenter() {
        return new DeliverySearchCityPresenter(context);
    }

    @Provides
    @PerActivity
    public SearchPincodePresenter providesSearchPincodePresenter() {
        return new SearchPincodePresenter(context);
    }

    @Provides
    @PerActivity
    public PickupSearchCityPresenter providesPickupCityPresenter() {
        return new PickupSearchCityPresenter(context);
    }

    @Provides
    @Inject
    @Named("search_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment provideSearchFragment(SearchCityPresenter presenter) {
        // This sheet and the next three each pair with the presenter of the matching type.
        // Swapping two @Named strings would inject the wrong sheet without a compile error,
        // because all four share one return type.
        return BottomSheetWithActionBar.getInstance(presenter);
    }

    @Provides
    @Inject
    @Named("delivery_search_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment provideDeliveryCityFragment(DeliverySearchCityPresenter presenter) {
        return BottomSheetWithActionBar.getInstance(presenter);
    }

    @Provides
    @Inject
    @Named("pincode_search_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment provideSearchPincodeFragment(SearchPincodePresenter presenter) {
        return BottomSheetWithActionBar.getInstance(presenter);
    }

    @Provides
    @Inject
    @Named("pickup_search_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment providesPickupSearchCityPresenter(PickupSearchCityPresenter presenter) {
        // Despite the method name, this returns the pickup-city sheet, not a presenter.
        return BottomSheetWithActionBar.getInstance(presenter);
    }


    @Provides
    @Inject
    @Named("offers_bottom_sheet")
    @PerActivity

    public BottomSheetDialogFragment providesFragmentOfferPopupPresenter(OffersPopupPresenter presenter) {
        // The offers sheet takes its presenter from providesOfferPopupPresenter.
        return BottomSheetWithActionBar.getInstance(presenter);
    }

    @Provides
    @Inject
    @Named("cart_preview_bottom_sheet")
    @PerActivity
    public BottomSheetDialogFragment providesCartPreviewBottomSheet(CartPreviewPresenter presenter) {
        // The cart preview sheet takes its presenter from providesCartPreviewPresenter.
        return BottomSheetWithActionBar.getInstance(presenter);
    }

    @Provides
    @PerActivity
    public CartPreviewPresenter providesCartPreviewPresenter() {
        return new CartPreviewPresenter(context);
    }


    @Provides
    @PerActivity
    public OffersPopupPresenter providesOfferPopupPresenter() {
        return new OffersPopupPresenter(context);
    }


    @Provides
    @PerActivity
    public DeliveryPresenter providesDeliveryPresenter() {
        // The delivery and pickup presenters are provided on their own, with no bottom-sheet
        // binding in this module.
        return new DeliveryPresenter(context);
    }

    @Provides
    @PerActivity
    public PickupPresenter providesPickupPresenter() {
        return new PickupPresenter(context);
    }

    @Provides
    @PerActivity
    public OrderOnlineManager getOrderOnlineManager() {
        // getInstance receives the activity. Whether it returns a shared object is decided in
        // OrderOnlineManager, and @PerActivity reuses whatever it returns within the scope.
        return OrderOnlineManager.getInstance(context);
    }


    @Provides
    @PerActivity
    public LoginManager provideLoginManager() {
        // Same pattern as the order-online manager: the activity goes to LoginManager.getInstance
        // and the result is reused within the scope.
        return LoginManager.getInstance(context);
    }
}
