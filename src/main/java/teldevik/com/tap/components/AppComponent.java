/*
 * Dagger component built from the app, presenter, user and fragment modules. Each inject method
 * fills the @Inject members of an object the framework or caller created itself, and the two
 * provision methods hand out a dialog builder and the User. Because the component carries the
 * PerActivity scope, any binding with that scope is shared for the life of one component instance.
 */
package teldevik.com.tap.components;

import dagger.Component;

import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.models.User;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.scopes.PerActivity;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

/**
 * Component is an annotation provided by Dagger2 to specify a Component.
 * This interface is implemented by Dagger at compile time.
 *
 * This AppComponent is scoped with PerActivity and injects the activities, fragments,
 * presenters and helpers listed below.
 *
 * AppModule, PresenterModule, UserModule, FragmentModule -- are the modules used by this
 *                      AppComponent to build & bind all the objects.
 * */

@Component(
        modules = {AppModule.class, PresenterModule.class, UserModule.class, FragmentModule.class}
)
@PerActivity
public interface AppComponent {
    // Dagger resolves members injection by the declared type, so the exact class must be passed;
    // the instance's @Inject fields stay unset until this runs.
    void inject(CustomRestApiHandler customRestApiHandler);

    void inject(LocationApi locationApi);


    // Activities are created by Android, not Dagger, so the activity must call this itself before
    // using its injected fields.
    void inject(HomeActivity homeActivity);

    // Fragments are likewise created by the framework, so each fragment calls its matching method
    // before using its injected members.
    void inject(DeliveryFragment deliveryFragment);

    void inject(LocationFragment locationFragment);

    void inject(PickupFragment pickupFragment);

    void inject(MenuTabsContainerFragment menuTabsContainerFragment);

    // Each presenter gets its own overload because the generated injector only knows the members
    // of the exact type named here.
    void inject(CheckoutPresenter checkoutPresenter);

    void inject(DeliveryPresenter deliveryPresenter);

    void inject(ForgotPasswordPresenter forgotPasswordPresenter);

    void inject(LoginPresenter loginPresenter);

    void inject(OrderOnlinePaymentPresenter orderOnlinePaymentPresenter);

    void inject(OtpVerifyPresentor otpVerifyPresentor);

    void inject(PickupPresenter pickupPresenter);

    void inject(ProfilePresenter profilePresenter);

    void inject(RegisterPresentor registerPresentor);

    void inject(SearchCityPresenter searchCityPresenter);

    void inject(SendOtpPresenter sendOtpPresenter);

    void inject(ProfileActivity profileActivity);

    void inject(StoreLocatorPresenter storeLocatorPresenter);

    // Provision method: callers without an inject entry obtain the builder from the graph
    // directly.
    CustomAlertDialogBuilder getBuilder();

    // Gives the User bound by the modules; with the PerActivity scope on that binding, every
    // caller shares one instance.
    User getUser();
}
