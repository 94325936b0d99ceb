/*
 * Builds the app's dependency graph from four modules and serves it through the AppComponent
 * getters and inject methods. Builder collects the modules, and build() calls the private
 * constructor, which runs initialize once. initialize wraps each module factory in a Provider and
 * combines those providers into MembersInjectors. After that, every getter and inject method only
 * delegates to one of those fields. Except for the user, context and alert-builder providers,
 * every provider is wrapped in DoubleCheck, so it yields one instance for the life of this
 * component, and every injector given that provider receives the same object.
 */
package teldevik.com.tap.components;

import android.content.Context;
import android.support.design.widget.BottomSheetDialogFragment;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.commons.CustomRestApiHandler_MembersInjector;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LocationApi_MembersInjector;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.modules.AppModule;
import teldevik.com.tap.modules.AppModule_ProvideAlertBuilderFactory;
import teldevik.com.tap.modules.AppModule_ProvidesContextFactory;
import teldevik.com.tap.modules.FragmentModule;
import teldevik.com.tap.modules.FragmentModule_ProvideDeliveryFragmentFactory;
import teldevik.com.tap.modules.FragmentModule_ProvidesPickupFragmentFactory;
import teldevik.com.tap.modules.PresenterModule;
import teldevik.com.tap.modules.PresenterModule_GetOrderOnlineManagerFactory;
import teldevik.com.tap.modules.PresenterModule_ProvideDeliveryCityFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvideLoginManagerFactory;
import teldevik.com.tap.modules.PresenterModule_ProvideSearchPincodeFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCartPreviewBottomSheetFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCartPreviewPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCheckoutFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesCheckoutPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesDeliveryCityPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesDeliveryPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesFragmentOfferPopupPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesLoginFragmentFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesLoginPresentorFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesOfferPopupPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesPickupCityPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesPickupPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesPickupSearchCityPresenterFactory;
import teldevik.com.tap.modules.PresenterModule_ProvidesSearchPincodePresenterFactory;
import teldevik.com.tap.modules.UserModule;
import teldevik.com.tap.modules.UserModule_ProvideUserFactory;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity_MembersInjector;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment_MembersInjector;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment_MembersInjector;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment_MembersInjector;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment_MembersInjector;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.User;
import teldevik.com.tap.orderonline.presentor.CartPreviewPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter;
import teldevik.com.tap.orderonline.presentor.CheckoutPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.DeliverySearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;
import teldevik.com.tap.orderonline.presentor.LoginPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.OffersPopupPresenter;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor_MembersInjector;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.presentor.PickupPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.PickupSearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter;
import teldevik.com.tap.orderonline.presentor.ProfilePresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor_MembersInjector;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter;
import teldevik.com.tap.orderonline.presentor.SearchCityPresenter_MembersInjector;
import teldevik.com.tap.orderonline.presentor.SearchPincodePresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter;
import teldevik.com.tap.orderonline.presentor.SendOtpPresenter_MembersInjector;
import teldevik.com.tap.profile.activity.ProfileActivity;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

public final class DaggerAppComponent implements AppComponent {
    /**
     * Not wrapped in DoubleCheck, so every getUser() call asks UserModule again.
     */
    private Provider<User> provideUserProvider;

    /**
     * Not memoized; its only consumer here is the alert-builder factory.
     */
    private Provider<Context> providesContextProvider;

    /**
     * Not memoized, so every get() goes back to AppModule. That covers getBuilder(), LocationApi
     * and LocationFragment injection, and the first build of the login presenter.
     */
    private Provider<CustomAlertDialogBuilder> provideAlertBuilderProvider;

    /**
     * Memoized LoginPresenter shared by the login fragment provider and five member injectors, so
     * all of them see one instance.
     */
    private Provider<LoginPresenter> providesLoginPresentorProvider;

    /**
     * Memoized login bottom sheet, built from the same presenter instance held by the field above.
     */
    private Provider<BottomSheetDialogFragment> providesLoginFragmentProvider;

    /**
     * Each MembersInjector fills the injectable members of an object the caller already created.
     * It holds providers rather than values, so the instances it hands out depend on whether those
     * providers are memoized.
     */
    private MembersInjector<HomeActivity> homeActivityMembersInjector;

    private MembersInjector<CustomRestApiHandler> customRestApiHandlerMembersInjector;

    private MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

    private MembersInjector<LocationApi> locationApiMembersInjector;

    /**
     * Memoized; the cart preview sheet below is built from this same instance, and both go to
     * OrderOnlinePaymentPresenter.
     */
    private Provider<CartPreviewPresenter> providesCartPreviewPresenterProvider;

    private Provider<BottomSheetDialogFragment> providesCartPreviewBottomSheetProvider;

    private MembersInjector<OrderOnlinePaymentPresenter> orderOnlinePaymentPresenterMembersInjector;

    /**
     * Memoized LoginManager shared by the SendOtp, Register, ForgotPassword, OtpVerify and Login
     * presenter injectors.
     */
    private Provider<LoginManager> provideLoginManagerProvider;

    private MembersInjector<SendOtpPresenter> sendOtpPresenterMembersInjector;

    /**
     * Memoized offer popup presenter; the popup sheet below is built around it, and both are
     * handed to CheckoutPresenter injection.
     */
    private Provider<OffersPopupPresenter> providesOfferPopupPresenterProvider;

    private Provider<BottomSheetDialogFragment> providesFragmentOfferPopupPresenterProvider;

    private MembersInjector<CheckoutPresenter> checkoutPresenterMembersInjector;

    private MembersInjector<RegisterPresentor> registerPresentorMembersInjector;

    private MembersInjector<ForgotPasswordPresenter> forgotPasswordPresenterMembersInjector;

    /**
     * Supplies a CheckoutPresenter from PresenterModule to MenuTabsContainerFragment. It is a
     * separate path from checkoutPresenterMembersInjector, which fills an object passed to
     * inject(CheckoutPresenter).
     */
    private Provider<CheckoutPresenter> providesCheckoutPresenterProvider;

    private Provider<BottomSheetDialogFragment> providesCheckoutFragmentProvider;

    private MembersInjector<MenuTabsContainerFragment> menuTabsContainerFragmentMembersInjector;

    private MembersInjector<OtpVerifyPresentor> otpVerifyPresentorMembersInjector;

    private MembersInjector<LoginPresenter> loginPresenterMembersInjector;

    /**
     * Memoized, so every LocationFragment injected by this component receives the same
     * DeliveryFragment, and the field below gives the same PickupFragment.
     */
    private Provider<DeliveryFragment> provideDeliveryFragmentProvider;

    private Provider<PickupFragment> providesPickupFragmentProvider;

    private MembersInjector<LocationFragment> locationFragmentMembersInjector;

    /**
     * Memoized presenter given to every DeliveryFragment injected here.
     */
    private Provider<DeliveryPresenter> providesDeliveryPresenterProvider;

    private MembersInjector<DeliveryFragment> deliveryFragmentMembersInjector;

    private Provider<DeliverySearchCityPresenter> providesDeliveryCityPresenterProvider;

    private Provider<BottomSheetDialogFragment> provideDeliveryCityFragmentProvider;

    /**
     * The search pincode presenter and its sheet feed both the DeliveryPresenter and the
     * PickupPresenter injectors, so both share one instance of each.
     */
    private Provider<SearchPincodePresenter> providesSearchPincodePresenterProvider;

    private Provider<BottomSheetDialogFragment> provideSearchPincodeFragmentProvider;

    private MembersInjector<DeliveryPresenter> deliveryPresenterMembersInjector;

    private Provider<PickupSearchCityPresenter> providesPickupCityPresenterProvider;

    private Provider<BottomSheetDialogFragment> providesPickupSearchCityPresenterProvider;

    /**
     * Memoized OrderOnlineManager shared by the PickupPresenter and SearchCityPresenter injectors.
     */
    private Provider<OrderOnlineManager> getOrderOnlineManagerProvider;

    private MembersInjector<PickupPresenter> pickupPresenterMembersInjector;

    private MembersInjector<SearchCityPresenter> searchCityPresenterMembersInjector;

    /**
     * Memoized presenter given to every PickupFragment injected here.
     */
    private Provider<PickupPresenter> providesPickupPresenterProvider;

    private MembersInjector<PickupFragment> pickupFragmentMembersInjector;

    /**
     * Reached only through Builder.build(), which has already rejected missing required modules.
     * The assert runs only when JVM assertions are enabled.
     */
    private DaggerAppComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    /**
     * Callers must set appModule, presenterModule and fragmentModule on the returned Builder
     * before build(); userModule is optional.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: each create call receives the current value of earlier provider fields.
     * A provider must therefore be assigned above every line that passes it. Moving the
     * alert-builder line below the login presenter line, for example, would hand null to the login
     * presenter factory. DoubleCheck providers build lazily on first get(), so no module object is
     * constructed in this method.
     */
    private void initialize(final Builder builder) {

        // builder.userModule is never null here, because build() substitutes a default UserModule.
        this.provideUserProvider = UserModule_ProvideUserFactory.create(builder.userModule);

        this.providesContextProvider = AppModule_ProvidesContextFactory.create(builder.appModule);

        // Needs providesContextProvider, which the step before has just assigned.
        this.provideAlertBuilderProvider =
                AppModule_ProvideAlertBuilderFactory.create(builder.appModule, providesContextProvider);

        // DoubleCheck makes the first get() build the presenter, and every later get() returns
        // that same object.
        this.providesLoginPresentorProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesLoginPresentorFactory.create(
                                builder.presenterModule, provideAlertBuilderProvider));

        // Chains on the memoized presenter, so this fragment and the injectors below share one
        // LoginPresenter.
        this.providesLoginFragmentProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesLoginFragmentFactory.create(
                                builder.presenterModule, providesLoginPresentorProvider));

        // The same login fragment and presenter pair is reused for the HomeActivity,
        // CustomRestApiHandler and ProfilePresenter injectors.
        this.homeActivityMembersInjector =
                HomeActivity_MembersInjector.create(
                        providesLoginFragmentProvider, providesLoginPresentorProvider);

        this.customRestApiHandlerMembersInjector =
                CustomRestApiHandler_MembersInjector.create(
                        providesLoginFragmentProvider, providesLoginPresentorProvider);

        this.profilePresenterMembersInjector =
                ProfilePresenter_MembersInjector.create(
                        providesLoginFragmentProvider, providesLoginPresentorProvider);

        // Gets the unmemoized alert provider, so this injection is not tied to a cached builder.
        this.locationApiMembersInjector =
                LocationApi_MembersInjector.create(provideAlertBuilderProvider);

        this.providesCartPreviewPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesCartPreviewPresenterFactory.create(
                                builder.presenterModule));

        this.providesCartPreviewBottomSheetProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesCartPreviewBottomSheetFactory.create(
                                builder.presenterModule, providesCartPreviewPresenterProvider));

        // Combines the cart pair with the login pair; every provider passed in is memoized.
        this.orderOnlinePaymentPresenterMembersInjector =
                OrderOnlinePaymentPresenter_MembersInjector.create(
                        providesCartPreviewBottomSheetProvider,
                        providesCartPreviewPresenterProvider,
                        providesLoginFragmentProvider,
                        providesLoginPresentorProvider);

        // Assigned before the five presenter injectors that take it.
        this.provideLoginManagerProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvideLoginManagerFactory.create(builder.presenterModule));

        this.sendOtpPresenterMembersInjector =
                SendOtpPresenter_MembersInjector.create(provideLoginManagerProvider);

        this.providesOfferPopupPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesOfferPopupPresenterFactory.create(
                                builder.presenterModule));

        this.providesFragmentOfferPopupPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesFragmentOfferPopupPresenterFactory.create(
                                builder.presenterModule, providesOfferPopupPresenterProvider));

        // CheckoutPresenter gets the offer popup pair plus the shared login pair.
        this.checkoutPresenterMembersInjector =
                CheckoutPresenter_MembersInjector.create(
                        providesFragmentOfferPopupPresenterProvider,
                        providesOfferPopupPresenterProvider,
                        providesLoginFragmentProvider,
                        providesLoginPresentorProvider);

        this.registerPresentorMembersInjector =
                RegisterPresentor_MembersInjector.create(provideLoginManagerProvider);

        this.forgotPasswordPresenterMembersInjector =
                ForgotPasswordPresenter_MembersInjector.create(provideLoginManagerProvider);

        // Must be assigned before the checkout fragment provider and the MenuTabsContainerFragment
        // injector, which both take it.
        this.providesCheckoutPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesCheckoutPresenterFactory.create(
                                builder.presenterModule));

        this.providesCheckoutFragmentProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesCheckoutFragmentFactory.create(
                                builder.presenterModule, providesCheckoutPresenterProvider));

        this.menuTabsContainerFragmentMembersInjector =
                MenuTabsContainerFragment_MembersInjector.create(
                        providesCheckoutFragmentProvider, providesCheckoutPresenterProvider);

        this.otpVerifyPresentorMembersInjector =
                OtpVerifyPresentor_MembersInjector.create(provideLoginManagerProvider);

        this.loginPresenterMembersInjector =
                LoginPresenter_MembersInjector.create(provideLoginManagerProvider);

        // FragmentModule is used only for these two fragment providers.
        this.provideDeliveryFragmentProvider =
                DoubleCheck.provider(
                        FragmentModule_ProvideDeliveryFragmentFactory.create(builder.fragmentModule));

        this.providesPickupFragmentProvider =
                DoubleCheck.provider(
                        FragmentModule_ProvidesPickupFragmentFactory.create(builder.fragmentModule));

        // Mixes the two memoized fragments with the unmemoized alert-builder provider.
        this.locationFragmentMembersInjector =
                LocationFragment_MembersInjector.create(
                        provideDeliveryFragmentProvider,
                        providesPickupFragmentProvider,
                        provideAlertBuilderProvider);

        this.providesDeliveryPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesDeliveryPresenterFactory.create(
                                builder.presenterModule));

        this.deliveryFragmentMembersInjector =
                DeliveryFragment_MembersInjector.create(providesDeliveryPresenterProvider);

        this.providesDeliveryCityPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesDeliveryCityPresenterFactory.create(
                                builder.presenterModule));

        this.provideDeliveryCityFragmentProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvideDeliveryCityFragmentFactory.create(
                                builder.presenterModule, providesDeliveryCityPresenterProvider));

        this.providesSearchPincodePresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesSearchPincodePresenterFactory.create(
                                builder.presenterModule));

        this.provideSearchPincodeFragmentProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvideSearchPincodeFragmentFactory.create(
                                builder.presenterModule, providesSearchPincodePresenterProvider));

        // Gets the delivery city pair and the pincode pair; the same pincode pair goes to
        // PickupPresenter below.
        this.deliveryPresenterMembersInjector =
                DeliveryPresenter_MembersInjector.create(
                        providesDeliveryCityPresenterProvider,
                        provideDeliveryCityFragmentProvider,
                        providesSearchPincodePresenterProvider,
                        provideSearchPincodeFragmentProvider);

        this.providesPickupCityPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesPickupCityPresenterFactory.create(
                                builder.presenterModule));

        this.providesPickupSearchCityPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesPickupSearchCityPresenterFactory.create(
                                builder.presenterModule, providesPickupCityPresenterProvider));

        // Assigned here because the PickupPresenter and SearchCityPresenter injectors right after
        // it take it.
        this.getOrderOnlineManagerProvider =
                DoubleCheck.provider(
                        PresenterModule_GetOrderOnlineManagerFactory.create(builder.presenterModule));

        // The only injector with five providers, and every one of them is memoized.
        this.pickupPresenterMembersInjector =
                PickupPresenter_MembersInjector.create(
                        providesPickupCityPresenterProvider,
                        providesPickupSearchCityPresenterProvider,
                        providesSearchPincodePresenterProvider,
                        provideSearchPincodeFragmentProvider,
                        getOrderOnlineManagerProvider);

        this.searchCityPresenterMembersInjector =
                SearchCityPresenter_MembersInjector.create(getOrderOnlineManagerProvider);

        // Last step; only the PickupFragment injector uses it.
        this.providesPickupPresenterProvider =
                DoubleCheck.provider(
                        PresenterModule_ProvidesPickupPresenterFactory.create(
                                builder.presenterModule));

        this.pickupFragmentMembersInjector =
                PickupFragment_MembersInjector.create(providesPickupPresenterProvider);
    }

    /**
     * Each call goes through UserModule, because this provider is not memoized.
     */
    @Override
    public User getUser() {
        return provideUserProvider.get();
    }

    /**
     * Each call asks AppModule for a builder, using the context provider.
     */
    @Override
    public CustomAlertDialogBuilder getBuilder() {
        return provideAlertBuilderProvider.get();
    }

    /**
     * Fills the activity's login fragment and presenter; repeated calls hand over the same
     * memoized instances.
     */
    @Override
    public void inject(HomeActivity activity) {
        homeActivityMembersInjector.injectMembers(activity);
    }

    /**
     * The no-op injector leaves the presenter unchanged.
     */
    @Override
    public void inject(StoreLocatorPresenter presenter) {
        MembersInjectors.<StoreLocatorPresenter>noOp().injectMembers(presenter);
    }

    /**
     * Receives the same login fragment and presenter as HomeActivity.
     */
    @Override
    public void inject(CustomRestApiHandler customRestApiHandler) {
        customRestApiHandlerMembersInjector.injectMembers(customRestApiHandler);
    }

    @Override
    public void inject(ProfilePresenter presenter) {
        profilePresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(LocationApi view) {
        locationApiMembersInjector.injectMembers(view);
    }

    /**
     * The no-op injector leaves the activity unchanged.
     */
    @Override
    public void inject(ProfileActivity profileActivity) {
        MembersInjectors.<ProfileActivity>noOp().injectMembers(profileActivity);
    }

    /**
     * Gives the shared cart and login instances.
     */
    @Override
    public void inject(OrderOnlinePaymentPresenter orderOnlinePaymentPresenter) {
        orderOnlinePaymentPresenterMembersInjector.injectMembers(orderOnlinePaymentPresenter);
    }

    @Override
    public void inject(SendOtpPresenter sendOtpPresenter) {
        sendOtpPresenterMembersInjector.injectMembers(sendOtpPresenter);
    }

    /**
     * Fills the passed-in object; this is not the instance held by
     * providesCheckoutPresenterProvider.
     */
    @Override
    public void inject(CheckoutPresenter checkoutPresenter) {
        checkoutPresenterMembersInjector.injectMembers(checkoutPresenter);
    }

    @Override
    public void inject(RegisterPresentor registerPresentor) {
        registerPresentorMembersInjector.injectMembers(registerPresentor);
    }

    @Override
    public void inject(ForgotPasswordPresenter forgotPasswordPresenter) {
        forgotPasswordPresenterMembersInjector.injectMembers(forgotPasswordPresenter);
    }

    @Override
    public void inject(MenuTabsContainerFragment menuTabsContainerFragment) {
        menuTabsContainerFragmentMembersInjector.injectMembers(menuTabsContainerFragment);
    }

    @Override
    public void inject(OtpVerifyPresentor otpVerifyPresentor) {
        otpVerifyPresentorMembersInjector.injectMembers(otpVerifyPresentor);
    }

    @Override
    public void inject(LoginPresenter loginPresenter) {
        loginPresenterMembersInjector.injectMembers(loginPresenter);
    }

    /**
     * Each call sets the same DeliveryFragment and PickupFragment instances.
     */
    @Override
    public void inject(LocationFragment dataView) {
        locationFragmentMembersInjector.injectMembers(dataView);
    }

    @Override
    public void inject(DeliveryFragment dataView) {
        deliveryFragmentMembersInjector.injectMembers(dataView);
    }

    /**
     * Injects the city and pincode presenters together with their sheets.
     */
    @Override
    public void inject(DeliveryPresenter presenter) {
        deliveryPresenterMembersInjector.injectMembers(presenter);
    }

    /**
     * Injects the pincode instances that DeliveryPresenter also receives.
     */
    @Override
    public void inject(PickupPresenter presenter) {
        pickupPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(SearchCityPresenter presenter) {
        searchCityPresenterMembersInjector.injectMembers(presenter);
    }

    @Override
    public void inject(PickupFragment dataView) {
        pickupFragmentMembersInjector.injectMembers(dataView);
    }

    /**
     * Collects the modules for a new component. Setters return this for chaining, and each one
     * rejects null through Preconditions.checkNotNull, so a null fails at the set call rather than
     * at build().
     */
    public static final class Builder {
        /**
         * Optional; build() fills in a default when it is unset.
         */
        private UserModule userModule;

        private AppModule appModule;

        private PresenterModule presenterModule;

        private FragmentModule fragmentModule;

        private Builder() {
        }

        /**
         * Checks the required modules in the order app, presenter, fragment and reports only the
         * first one missing. For example, builder().appModule(a).presenterModule(p).build() throws
         * IllegalStateException naming FragmentModule, while builder().build() names AppModule.
         */
        public AppComponent build() {
            // userModule is the only module with a default, so it never causes a failure.
            if (userModule == null) {
                this.userModule = new UserModule();
            }
            if (appModule == null) {
                throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
            }
            if (presenterModule == null) {
                throw new IllegalStateException(
                        PresenterModule.class.getCanonicalName() + " must be set");
            }
            if (fragmentModule == null) {
                throw new IllegalStateException(
                        FragmentModule.class.getCanonicalName() + " must be set");
            }
            // Each build() creates a fresh component with its own DoubleCheck providers, so two
            // builds from one Builder share no memoized instances.
            return new DaggerAppComponent(this);
        }

        /**
         * Required; it backs the context and alert-builder providers.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = Preconditions.checkNotNull(appModule);
            return this;
        }

        /**
         * Required; nearly every presenter and sheet provider comes from this module.
         */
        public Builder presenterModule(PresenterModule presenterModule) {
            this.presenterModule = Preconditions.checkNotNull(presenterModule);
            return this;
        }

        /**
         * Optional override of the default UserModule that build() would create.
         */
        public Builder userModule(UserModule userModule) {
            this.userModule = Preconditions.checkNotNull(userModule);
            return this;
        }

        /**
         * Required; it backs only the delivery and pickup fragment providers.
         */
        public Builder fragmentModule(FragmentModule fragmentModule) {
            this.fragmentModule = Preconditions.checkNotNull(fragmentModule);
            return this;
        }
    }
}
