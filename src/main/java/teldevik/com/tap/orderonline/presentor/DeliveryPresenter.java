/*
 * Drives the delivery tab of location selection and hands the chosen outlet on to menu loading.
 * The device location is detected when the dashboard configuration allows it, or the user picks a
 * city or pincode through injected search presenters. The outlet lookup result is then pushed into
 * bindable fields that the delivery_fragment layout observes. The shared fields locationId,
 * selectedLocationName, cityName and selectedOutletViewModel are filled first and read later when
 * an order is placed. "Order now" fetches the menu and opens MenuActivity, while "order later"
 * opens a slot picker that onOutletSelected builds for each outlet, so an outlet must be selected
 * before either button works.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.DashboardKeys;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.AutoDetectedLocationPopup;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.PreOrderSlot;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

/**
 * Acts as the callback for the menu request, for the slot picker's slot selection, and for both
 * search presenters, which report city, outlet and location choices back through the
 * SearchFinishedListener methods.
 */
public class DeliveryPresenter extends BasePresentor implements ApiCallBack<MenuAggregatedDataModel, CustomException>, DateTimePickerPresenter.HandleSlotsSelected, SearchCityPresenter.SearchFinishedListener {
    /**
     * Assigned only in bindData. updateText writes to it without a null check, so bindData must
     * run before any path that reaches updateText.
     */
    DeliveryFragmentView binding;
    @Inject
    @Named("pincode_search_bottom_sheet")
    BottomSheetDialogFragment pincodeFragment;
    /**
     * Filled from either the API lookup or a suggested location, and sent with every OrderDetails
     * and menu request.
     */
    Integer locationId;
    LocationFragment parentFragment;
    @Inject
    DeliverySearchCityPresenter searchCityPresenter;
    @Inject
    SearchPincodePresenter searchPincodePresenter;
    /**
     * Public and written directly in several places before setSelectedLocationName is called.
     * onOutletSelected re-sets it from its current value, so it must already hold the new name by
     * then.
     */
    public String selectedLocationName;
    public boolean isLocationNameAvailable = false;
    public boolean isLocationSelectedValid = false;
    public boolean isLocationOpen = true;
    public boolean isPreOrderOnly = false;
    public boolean isPreOrder = false;
    @Inject
    @Named("delivery_search_bottom_sheet")
    BottomSheetDialogFragment searchFragment;
    String cityName;
    /**
     * Stays null until onOutletSelected runs. isShowMap, the map callback and both order paths
     * read it.
     */
    OutletModel selectedOutletViewModel;
    BaseActivity activity;
    /**
     * Both picker fields are rebuilt in onOutletSelected each time an outlet is chosen, so the
     * picker always shows the latest outlet's slots.
     */
    DateTimePickerPresenter dateTimePickerPresenter;
    BottomSheetDialogFragment dateTimePickerFragment;
    OrderOnlineManager orderOnlineManager;
    public boolean isLocationDetected = false;
    /**
     * Kept so that the popup's own item-click listener can close it before the chosen location is
     * applied.
     */
    AutoDetectedLocationPopup popup;
    public String outletClosedError = "";
    /**
     * Remembered so that updateCityInCache can store the city only once an outlet or location
     * result arrives.
     */
    CityViewModel lastSelectedCity;
    SuggestedLocationViewModel lastSuggestedLocation;
    DashboardKeys keys;
    /**
     * Injection must come first because both search presenters are injected fields used on the
     * next lines. The cast requires the activity to also be a
     * ServiceFragment.ServiceFragmentHelper, otherwise it throws ClassCastException. The cached
     * city is cleared on each construction, and detection may start immediately, before any
     * binding exists.
     */
    public DeliveryPresenter(final BaseActivity context) {
        super(context);
        activity = context;
        context.getAppComponent().inject(this);
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) context;
        searchCityPresenter.registerSearchFinishListener(this);

        searchPincodePresenter.registerSearchFinishListener(this);
        searchPincodePresenter.setServiceType(Constants.SERVICE_TYPE_DELIVERY);

        orderOnlineManager = OrderOnlineManager.getInstance(context);
        // Clears any previously cached city, so the cache only holds a city after
        // updateCityInCache runs in this session.
        activity.getSharedPreferenceUtil().removeCity();
        try {
            detectLocation();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        // Read once here. Later changes to the configuration do not reach updateText until the
        // presenter is rebuilt.
        keys = context.getSharedPreferenceUtil().getConfigurations().getDashboardKeys();
    }

    /**
     * Picks the button labels from string resources, then overrides them with the dashboard key
     * texts when keys exist. Example: with a valid location and an open outlet, orderNow shows the
     * order-now text. If that outlet is closed, it shows "OUTLET CLOSED". With no valid location,
     * both buttons show the pickup texts.
     */
    public void updateText() {
        if (getContext() != null) {
            String orderNowText, orderForLater, pickupNow, pickupLater;
            orderNowText = Utils.getString(getContext(), R.string.action_order_now);
            orderForLater = Utils.getString(getContext(), R.string.action_order_later);
            pickupNow = Utils.getString(getContext(), R.string.action_pickup_now);
            pickupLater = Utils.getString(getContext(), R.string.action_pcikup_later);

            if (keys != null) {
                orderNowText = keys.getOrderNowText();
                orderForLater = keys.getOrderLaterText();
                pickupNow = keys.getPickupNowText();
                pickupLater = keys.getOrderLaterText();
            }

            if (isLocationSelectedValid()) {
                binding.orderLater.setText(orderForLater);
                if (isLocationOpen()) {
                    binding.orderNow.setText(orderNowText);
                } else {
                    binding.orderNow.setText("OUTLET CLOSED");
                }
            } else {
                binding.orderNow.setText(pickupNow);
                binding.orderLater.setText(pickupLater);
            }
            // The pre-order button label is set on every path, whatever the location state.
            binding.orderNowPreorder.setText(orderForLater);
        }
    }

    /**
     * Returns true only when the configuration enables the map, a valid named location is set, and
     * the outlet has both locality coordinates. A CustomException from the configuration lookup
     * yields false.
     */
    @Bindable
    public boolean isShowMap() {
        boolean isShowMap = false;
        try {
            if (getActivity() != null && getActivity().getSharedPreferenceUtil().getConfigurations().isShowMapOnLocation() &&
                    isLocationSelectedValid && isLocationNameAvailable && selectedOutletViewModel != null && selectedOutletViewModel.getLocalityLatitude() != null && selectedOutletViewModel.getLocalityLongitude() != null) {
                isShowMap = true;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return isShowMap;
    }

    /**
     * Does nothing unless auto location is enabled in the dashboard keys. Both listener paths hide
     * the loader shown here.
     */
    public void detectLocation() throws CustomException {
        if (getActivity().getSharedPreferenceUtil().getConfigurations().getDashboardKeys().isAutoLocationEnabled()) {
            getActivity().showLoader();
            LocationApi.with(getActivity()).register(new LocationApi.LocationChangeListener() {
                @Override
                public void onLocationChanged(final Location location) {
                    MyLogger.debug(location.toString());

                    // The null check guards only the analytics event. onLocationDetected is still
                    // called with the same location.
                    if (location != null) {
                        try {
                            LogEvent.with(getApplicationContext()).name("LT Auto Location Fetched")
                                    .data("latitude", location.getLatitude())
                                    .data("longitude", location.getLongitude())
                                    .submit();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    try {
                        activity.hideLoader();
                        // Hands the fix to the outlet lookup, which shows its own loader.
                        onLocationDetected(location);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailed() {
                    try {
                        LogEvent.with(getApplicationContext()).name("LT Auto Location Not Fetched").submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clearing the flag also writes the "unable to fetch location" message into
                    // the binding, if one is attached.
                    setLocationDetected(false);
                    activity.hideLoader();
                    MyLogger.debug("on failed");
                }
            });
        }
    }

    /**
     * Asks the server for outlets near the coordinates. An empty or missing result marks the
     * location invalid, exactly one result is applied directly, and two or more go to a popup for
     * the user to choose. On error only the loader is hidden and the existing state is kept. Retry
     * repeats the lookup with the same Location object.
     */
    public void onLocationDetected(final Location location) throws CustomException {
        showLoader(true);
        orderOnlineManager.getOutletByLatLng(2, location.getLatitude(), location.getLongitude(), new ApiCallBack<BaseResponseModel<LocationModel>, CustomException>() {
            @Override
            public void onSuccess(BaseResponseModel<LocationModel> data) {
                activity.hideLoader();
                // Covers a null response, a null result list and an empty list, all treated the
                // same as "no outlet found".
                if (data == null || data.result == null || data.result.isEmpty()) {
                    validateLocationSelected(null);
                } else if (data.result.size() == 1) {
                    validateLocationSelected(data.result.get(0));
                } else {
                    try {
                        showPopup(data);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(CustomException error) {
                try {
                    LogEvent.with(getContext()).name("LT Auto Location Not Fetched").submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.hideLoader();
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    onLocationDetected(location);
                } catch (CustomException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the candidate locations. Tapping one closes the popup and runs the same validation
     * path as a single API result.
     */
    public void showPopup(BaseResponseModel<LocationModel> data) throws CustomException {
        popup = AutoDetectedLocationPopup.showAutoDetectLocation(data.result, new ListViewModel.OnItemClickListener<AutoDetectedLocationViewModel>() {
            @Override
            public void onItemClick(AutoDetectedLocationViewModel item) {
                if (popup != null) {
                    popup.onBackPressed();
                }
                validateLocationSelected(item.data);
            }
        }, getActivity());
    }

    /**
     * Returns false and resets the detected, name-available and valid flags when data or its
     * outlet is missing, also logging two events and showing a toast. Otherwise it applies the
     * location and returns true.
     */
    public boolean validateLocationSelected(LocationModel data) {
        boolean isValid = true;
        if (data == null || data.getOutletData() == null) {
            setLocationSelectedValid(false);
            try {
                LogEvent.with(getApplicationContext()).name("LT Outlet Not Fetched").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                LogEvent.with(getApplicationContext()).name("LT Auto Location City Not Fetched").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            setLocationDetected(false);
            setLocationNameAvailable(false);
            Utils.toast(getContext(), R.string.error_unable_to_fetch_location);
            isValid = false;
        } else {
            // The order matters here. onCitySelected must set cityName and lastSelectedCity before
            // onOutletSelected caches the city. selectedLocationName must be set before
            // onOutletSelected re-applies it.
            setLocationDetected(true);
            onCitySelected(CityViewModel.getCityViewModel(data, getContext()));
            locationId = data.getLocationId();
            selectedLocationName = data.getLocationName();
            setLocationNameAvailable(true);
            setSelectedLocationName(data.getLocationName());
            setLocationSelectedValid(true);
            onOutletSelected(data.getOutletData());

            try {
                LogEvent.with(getContext()).name("LT API Location Fetched")
                        .data("city", data.getCityName())
                        .data("latitude", data.getLatitude())
                        .data("longitude", data.getLongitude())
                        .submit();

                LogEvent.with(getApplicationContext()).name("LT Auto Location City Fetched")
                        .data("latitude", data.getLatitude())
                        .data("longitude", data.getLongitude())
                        .data("outletName", data.getOutletData().getOutletName())
                        .data("locationName", selectedLocationName)
                        .submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isValid;
    }

    /**
     * Fires only the locationDetected property change. A false value also replaces the binding's
     * message text with the fetch-failure string, when a binding is attached.
     */
    public void setLocationDetected(boolean locationDetected) {
        isLocationDetected = locationDetected;
        notifyPropertyChanged(BR.locationDetected);
        if (!locationDetected && binding != null) {
            binding.message.setText(Utils.getString(getContext(), R.string.error_unable_to_fetch_location));
        }
    }

    @Bindable
    public boolean isLocationDetected() {
        return isLocationDetected;
    }

    public void attachParentFragment(LocationFragment fragment) {
        parentFragment = fragment;
    }

    @Bindable
    public DeliverySearchCityPresenter getSearchCityPresenter() {
        return searchCityPresenter;
    }

    public OutletModel getSelectedOutletViewModel() {
        return selectedOutletViewModel;
    }

    /**
     * notifyChange refreshes every bindable property, not just this one, so views that depend on
     * several flags, such as isShowMap, are re-evaluated together.
     */
    public void setSelectedOutletViewModel(OutletModel selectedOutletViewModel) {
        this.selectedOutletViewModel = selectedOutletViewModel;
        notifyChange();
    }

    @Bindable
    public String getSelectedLocationName() {
        return selectedLocationName;
    }

    public void setSelectedLocationName(String selectedLocationName) {
        this.selectedLocationName = selectedLocationName;
        notifyChange();
    }

    @Bindable
    public boolean isLocationNameAvailable() {
        return isLocationNameAvailable;
    }

    @Bindable
    public boolean isLocationSelectedValid() {
        return isLocationSelectedValid;
    }

    public void setLocationNameAvailable(boolean locationNameAvailable) {
        isLocationNameAvailable = locationNameAvailable;
        notifyChange();
    }

    /**
     * Also uses notifyChange, so isShowMap and the other dependent bindings update along with the
     * validity flag.
     */
    public void setLocationSelectedValid(boolean locationSelectedValid) {
        isLocationSelectedValid = locationSelectedValid;
        notifyChange();
    }

    @Bindable
    public boolean isLocationOpen() {
        return isLocationOpen;
    }

    /**
     * Unlike the setters above, this notifies only the locationOpen property.
     */
    public void setLocationOpen(boolean locationOpen) {
        isLocationOpen = locationOpen;
        notifyPropertyChanged(BR.locationOpen);
    }

    @Bindable
    public boolean isPreOrderOnly() {
        return isPreOrderOnly;
    }

    public void setPreOrderOnly(boolean preOrderOnly) {
        isPreOrderOnly = preOrderOnly;
        notifyPropertyChanged(BR.preOrderOnly);
    }

    @Bindable
    public boolean isPreOrder() {
        return isPreOrder;
    }

    public void setPreOrder(boolean preOrder) {
        isPreOrder = preOrder;
        notifyPropertyChanged(BR.preOrder);
    }

    @Override
    public int getLayout() {
        return R.layout.delivery_fragment;
    }

    /**
     * Exposes this presenter to the layout as deliveryModel and keeps the typed binding for the
     * direct text updates in updateText and setLocationDetected.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.deliveryModel, this);
        this.binding = (DeliveryFragmentView) binding;
    }

    /**
     * Opens the pincode sheet when the dashboard pincode flag is on, and the city search sheet
     * otherwise.
     */
    public void onChooseLocationClicked(View view) {
        MyLogger.debug("on choose location clicked");
        boolean showPincodeSelector = false;
        // Any exception while reading the configuration leaves showPincodeSelector false, so the
        // city search is shown.
        try {
            final Configurations conf = getActivity().getSharedPreferenceUtil().getConfigurations();
            showPincodeSelector = conf.dashboardKeys.pincodeEnabled;
        } catch (Exception e) {
        }


        try {
            LogEvent.with(getContext()).name("LT Manual location").data("type", "delivery").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(showPincodeSelector) {
            searchPincodePresenter.show(pincodeFragment, activity);

        } else {
            searchCityPresenter.showSearch(searchFragment, activity);
        }
    }

    @Bindable
    public String getOutletClosedError() {
        return outletClosedError;
    }

    public void setOutletClosedError(String outletClosedError) {
        this.outletClosedError = outletClosedError;
        notifyPropertyChanged(BR.outletClosedError);
    }

    /**
     * Only records the city. Caching happens later in updateCityInCache.
     */
    @Override
    public void onCitySelected(CityViewModel data) {
        cityName = data.getCityName();
        lastSelectedCity = data;
    }

    /**
     * Stores the last selected city's data in shared preferences. It is skipped when no city, or a
     * city without data, has been chosen.
     */
    public void updateCityInCache() {
        try {
            if (lastSelectedCity != null && lastSelectedCity.data != null) {
                getActivity().getSharedPreferenceUtil().addCity(lastSelectedCity.data);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies an outlet. It caches the city, sets the closed-hours message, marks the location
     * valid and named, copies the open and pre-order flags from the outlet and refreshes the
     * button labels. It then builds a fresh slot picker bound to this outlet.
     */
    @Override
    public void onOutletSelected(OutletModel data) {
        updateCityInCache();
        setOutletClosedError(Utils.getOperationalTimeString(getContext(), data));
        setLocationSelectedValid(true);
        setLocationNameAvailable(true);
        setSelectedLocationName(selectedLocationName);
        setSelectedOutletViewModel(data);
        setLocationOpen(data.isOutletOpen());
        setPreOrder(data.isPreOrder());
        setPreOrderOnly(data.isOnlyPreOrder());
        updateText();

        // The outlet's pre-order flags are overridden when it has no slots. For example, an outlet
        // reporting isPreOrder true with an empty slot list ends with both flags false.
        if (data.getPreOrderSlots() == null || data.getPreOrderSlots().isEmpty()) {
            setPreOrder(false);
            setPreOrderOnly(false);
        }

        MyLogger.error("on valid location selected");
        // Uses the field just set by setSelectedOutletViewModel, so the picker receives the same
        // outlet as data.
        dateTimePickerPresenter = new DateTimePickerPresenter(activity, selectedOutletViewModel, 2, this);
        dateTimePickerFragment = CustomBottomSheetDialogFragment.getInstance(R.layout.deliver_later, BR.datePickerModel, dateTimePickerPresenter);
    }

    /**
     * Records the suggested location's id and name only. Validity and outlet state are left as
     * they were.
     */
    @Override
    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        lastSuggestedLocation = suggestedLocationViewModel;
        locationId = suggestedLocationViewModel.getData().getLocationId();
        selectedLocationName = suggestedLocationViewModel.getName();
        setSelectedLocationName(selectedLocationName);
    }

    @Override
    public void onOutletList(BaseObjectResponseModel<OutletCityModel> data) {

    }

    /**
     * Keeps the typed name visible but marks the location invalid, so the validity-dependent
     * bindings update through notifyChange.
     */
    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        MyLogger.error("on invalid location selected");
        updateCityInCache();
        setLocationSelectedValid(false);
        setLocationNameAvailable(true);
        setSelectedLocationName(suggestedLocationViewModel.getName());
    }

    /**
     * Called from the search sheets to rerun auto detection, which again depends on the
     * configuration flag.
     */
    @Override
    public void onDetectLocation() {
        try {
            detectLocation();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }


    /**
     * Requires an outlet to have been selected. It saves the order details as the last order
     * before requesting the menu, and the response comes back to onSuccess or onError below. The
     * false flag here and the true flag in onSlotSelected are the only difference in how the two
     * paths build OrderDetails.
     */
    public void onOrderNowClicked(View view) {

        try {
            LogEvent.with(getApplicationContext()).name("LT Clicked on Order Now").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        activity.showLoader();
        try {
            OrderDetails orderDetails = new OrderDetails(2, getSelectedOutletViewModel().getOutletId(), locationId, false);
            orderDetails.setCity(cityName);
            orderDetails.setSuggestedLocations(getSelectedLocationName());
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
            serviceFragmentHelper.getCartServiceFragment().getMenu(2, getSelectedOutletViewModel().getOutletId(), locationId, DeliveryPresenter.this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    public void onOrderLaterClicked(View view) {

        try {
            LogEvent.with(getApplicationContext()).name("LT Clicked on Order For Later").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The isAdded check keeps a second tap from showing the same fragment instance again while
        // it is already on screen.
        if (!dateTimePickerFragment.isAdded())
            dateTimePickerFragment.show(activity.getSupportFragmentManager(), "datePicker");

    }

    /**
     * Switches the parent LocationFragment's selection to index 1, so attachParentFragment must
     * have been called first.
     */
    public void onPickupButtonClicked(View view) {
        MyLogger.debug("clicked ");
        parentFragment.setSelected(1);
    }

    /**
     * Closes the loader shown by the order paths and opens the menu with the aggregated data.
     */
    @Override
    public void onSuccess(MenuAggregatedDataModel data) {
        activity.hideLoader();
        activity.hideLoader();
        MenuActivity.startMenuActivity(activity, data);
    }

    /**
     * Hides the loader only. The selection stays as it is, so the user can tap again.
     */
    @Override
    public void onError(CustomException error) {
        activity.hideLoader();
    }

    /**
     * Taken from the activity in the constructor. Both order paths use its cart fragment to fetch
     * menus.
     */
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;

    /**
     * Dismisses the picker, then saves pre-order details that carry the chosen slot. The menu is
     * requested for the slot's start timestamp rather than the current time.
     */
    @Override
    public void onSlotSelected(PreOrderSlot preOrderSlot) {
        try {
            if (dateTimePickerFragment != null) {
                dateTimePickerFragment.dismiss();
            }
            OrderDetails details = new OrderDetails(2, getSelectedOutletViewModel().getOutletId(), locationId, true);
            details.setPreOrderSlot(preOrderSlot);
            details.setCity(cityName);
            details.setSuggestedLocations(selectedLocationName);

            getActivity().showLoader();
            getActivity().getSharedPreferenceUtil().setLastOrderDetails(details);
            serviceFragmentHelper.getCartServiceFragment().getMenuSlotBased(preOrderSlot.getStartTimeStamp(getContext()), 2, getSelectedOutletViewModel().getOutletId(), locationId, DeliveryPresenter.this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialises the maps library, disables the toolbar and moves the camera to the selected
     * outlet's locality.
     */
    public OnMapReadyCallback onMapReadyCallback = new OnMapReadyCallback() {
        @Override
        public void onMapReady(GoogleMap googleMap, CustomMapView myGoogleMapFragment) {
            MapsInitializer.initialize(getContext().getApplicationContext());
            MyLogger.debug("on map ready");
            googleMap.setOnMapClickListener(this);
            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            if (selectedOutletViewModel != null) {
                Double lat = selectedOutletViewModel.getLocalityLatitude();
                Double lng = selectedOutletViewModel.getLocalityLongitude();
                // A missing coordinate falls back to latitude and longitude 0, so the camera still
                // receives a valid LatLng.
                if (lat == null || lng == null) {
                    lat = 0d;
                    lng = 0d;
                }
                LatLng finalPosition = new LatLng(lat, lng);

                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(finalPosition)
                        .bearing(45)
                        .tilt(90)
                        .zoom(15)
                        .build();
                // The second argument to animateCamera is the duration in milliseconds, here 18.
                // The camera uses bearing 45, tilt 90 and zoom 15.
                googleMap.animateCamera(CameraUpdateFactory
                        .newCameraPosition(cameraPosition), 18, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        }

        @Override
        public void onMapClick(LatLng latLng) {

        }

        // Supplies no extra data to the map view.
        @Override
        public Object getData() {
            return null;
        }
    };
}
