/*
 * Wraps the ordering backend's HTTP endpoints behind callback methods: the config token, delivery
 * cities, outlets looked up by city, coordinates, pincode or id, menus, the cart, offers, loyalty
 * points, orders, payment vendors, gallery and saved cards. Each method makes one asynchronous
 * Retrofit call, on get() cast to OrderOnlineApi or, for the token, on getConfig(), and re-posts
 * the outcome to the main looper so the caller's ApiCallBack or PaymentCallBack runs on the UI
 * thread. On success most methods unwrap the envelope's result field; on failure most call
 * showRetry with the caller's RetryInterfaceHandler and then wrap the RetrofitError in a
 * CustomException. Several methods first read stored values from the activity's
 * SharedPreferenceUtil or LoyaltyUtils, or submit a LogEvent whose own exceptions are swallowed.
 * Instances come from getInstance, which sets the service class and activity reference before any
 * request is made.
 */
package teldevik.com.tap.orderonline.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.cards.models.CardModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.PaymentCallBack;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.payment.PaymentResponseModel;
import teldevik.com.tap.gallery.models.GalleryResponseModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.apis.OrderOnlineApi;
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;
import teldevik.com.tap.orderonline.models.menumodels.OfferResponse;
import teldevik.com.tap.orderonline.models.ordermodels.CreateOrderRequestModel;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.requestmodel.ApplyOffer;
import teldevik.com.tap.orderonline.models.requestmodel.CreateCartModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Header;
import retrofit.client.Response;

/**
 * Declares no fields of its own, so every request reads its context fresh from the activity's
 * preferences, LoyaltyUtils or the BaseManager helpers at call time. Two calls in flight never
 * share state inside this class.
 */
public class OrderOnlineManager extends BaseManager<OrderOnlineApi> {
    /**
     * Builds a new manager on every call rather than handing back a shared one. Each returned
     * instance keeps the activity it was given, so a manager built for one screen keeps reading
     * that activity's preferences.
     */
    public static OrderOnlineManager getInstance(BaseActivity reference) {
        OrderOnlineManager manager = new OrderOnlineManager();
        // The service class is set before the reference; both are set here, so no public method on
        // the returned object runs before its setup is complete.
        manager.setServiceClass(OrderOnlineApi.class);
        manager.setReference(reference);
        return manager;
    }

    /**
     * Fetches the config token from a response header rather than the body. It stores the token in
     * preferences before passing it on, so code run from onSuccess can already read it back.
     */
    public void getConfigurations(final ApiCallBack<String, CustomException> apiCallback, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // A fresh random UUID per call gives each config request its own id, so repeated calls
        // never reuse an id.
        String requestId = UUID.randomUUID().toString();
        // Goes through getConfig() instead of the cast get() used by the other methods. The body
        // arrives typed as Object and is ignored; only the headers of the Response are read.
        getConfig().getConfig(requestId, getCloudSiteId(), 2, 2, new Callback<Object>() {
            @Override
            public void success(Object o, final Response response) {
                // Posting to the main looper means the header scan, the preference write and the
                // callback all run on the UI thread, after whatever that thread is doing now.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Stays empty when no header matches. The empty value is still stored and
                        // still passed to onSuccess, so a missing header does not turn into an
                        // error here.
                        String token = "";

                        // Scans every header with no early exit. If the header appears twice, e.g.
                        // values A then B, token ends as B because the later match overwrites the
                        // earlier one.
                        for (Header h : response.getHeaders()) {
                            // Both sides are lower-cased before comparing, so a header sent as
                            // X-Authorization or x-authorization matches the same way.
                            if (h.getName().toLowerCase().contentEquals("x-authorization".toLowerCase())) {
                                token = h.getValue();
                            }
                            // Logs the name of every header, matched or not, but never its value.
                            MyLogger.debug("header received : " + h.getName());
                        }


                        try {
                            // Stores first and notifies second; swapping these would let the
                            // callback read the old token from preferences.
                            getActivity().getSharedPreferenceUtil().setConfigToken(token);
                            apiCallback.onSuccess(token);
                        } catch (CustomException e) {
                            // Only the message is carried into the new CustomException, so the
                            // caller loses the original exception object and its stack; the stack
                            // is printed locally instead.
                            apiCallback.onError(new CustomException(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The retry view appears only when no configuration is stored yet.
                            // With a stored configuration the user sees no retry prompt, but
                            // onError below still fires in both cases.
                            if (getActivity().getSharedPreferenceUtil().getConfig().isEmpty())
                                showRetry(error, handler);
                        } catch (CustomException e) {
                            // If reading the stored configuration itself throws, the trace is
                            // printed and control falls through, so the caller still gets onError.
                            e.printStackTrace();
                        }
                        // The RetrofitError is wrapped as-is, keeping its details for the caller,
                        // unlike the message-only wrapping on the success path.
                        apiCallback.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Loads the delivery cities list through the getDeliveryCities endpoint and passes the whole
     * BaseObjectResponseModel envelope to the caller without unwrapping result.
     */
    public void getDeliveryAreas(final ApiCallBack<BaseObjectResponseModel<AreaListModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getDeliveryCities(2, getCloudSiteId(), new Callback<BaseObjectResponseModel<AreaListModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<AreaListModel> cityModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The envelope is handed over unchecked; any inspection of its result is
                        // left to the caller.
                        apiCallBack.onSuccess(cityModelBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The retry view is requested before the null check, so showRetry receives
                        // the error whatever its value. Logging and onError happen only when error
                        // is non-null.
                        showRetry(error, handler);
                        if (error != null) {
                            MyLogger.error(error.getMessage());
                            apiCallBack.onError(new CustomException(error));
                        }
                    }
                });

            }
        });
    }

    /**
     * Forwards cityId and the free-text query unchanged, together with the cloud site id. The
     * caller receives the whole list envelope, not just its result.
     */
    public void getSuggestedLocations(int cityId, String query, final ApiCallBack<BaseResponseModel<SuggestedLocationsModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getSuggestedLocations(getCloudSiteId(), cityId, query, new Callback<BaseResponseModel<SuggestedLocationsModel>>() {
            @Override
            public void success(final BaseResponseModel<SuggestedLocationsModel> suggestedLocationsModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(suggestedLocationsModelBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Retry first, then onError; the caller's error handling runs after
                        // showRetry has returned.
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Coordinates and serviceId are boxed types and are forwarded exactly as given, along with the
     * cloud site id, so the caller's values reach the API untouched.
     */
    public void getOutletsOnCityLevel(final Double lat, final Double lng, Integer serviceId, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletsOnCityLevel(lat, lng, serviceId, getCloudSiteId(), new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                // Here the null check comes before posting, unlike the sibling methods. A null
                // error produces no post at all, so neither showRetry nor onError runs for it.
                if (error != null) {
                    MyLogger.error(error.getMessage());
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            showRetry(error, handler);

                            apiCallBack.onError(new CustomException(error));
                        }
                    });
                }
            }
        });
    }

    /**
     * Looks up outlets for a city id string and service type. It hands the caller the
     * BaseObjectResponseModel envelope unchanged.
     */
    public void getOutletsByCityId(String cityId, int serviceType, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletsByCityId(cityId, serviceType, getCloudSiteId(), new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Both steps run together in one posted Runnable, so the retry view and
                        // the error callback cannot interleave with other main-thread work.
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Same as getOutletsByCityId but also sends the device coordinates, giving the API both a city
     * and a position for the same service type.
     */
    public void getOutletsByCityIdAndLatLng(double lat, double lng, String cityId, int serviceType, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletsByCityIdAndLatLng(lat, lng, cityId, serviceType, getCloudSiteId(), new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Uses the getOutletsByLatLng overload that takes a service type. getAllOutletsByLatLng calls
     * the overload without one.
     */
    public void getOutletsByLatLng(int serviceType, double lat, double lng, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletsByLatLng(getCloudSiteId(), serviceType, lat, lng, new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // As in getDeliveryAreas, showRetry runs unconditionally, while logging
                        // and onError are skipped for a null error.
                        showRetry(error, handler);
                        if (error != null) {
                            MyLogger.error(error.getMessage());
                            apiCallBack.onError(new CustomException(error));
                        }
                    }
                });
            }
        });
    }

    /**
     * Resolves the nearest city from coordinates alone. Unlike the outlet lookups, no cloud site
     * id is sent with this request.
     */
    public void getCityByLatLng(double lat, double lng, final ApiCallBack<BaseObjectResponseModel<CityModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getNearestCity(lat, lng, new Callback<BaseObjectResponseModel<CityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<CityModel> result, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The envelope goes to the caller as received; there is no check that a
                        // city was found.
                        callBack.onSuccess(result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Calls the getOutletsByLatLng overload without a service type, so outlets are not filtered by
     * service on this request.
     */
    public void getAllOutletsByLatLng(double lat, double lng, final ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletsByLatLng(getCloudSiteId(), lat, lng, new Callback<BaseObjectResponseModel<OutletCityModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletCityModel> cityModelWithOutletBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(cityModelWithOutletBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Turns a list response into a single outlet. Only the first element of result is used, so a
     * response with outlets [A, B] yields A and B is discarded.
     */
    public void getOutletByLocationId(int locationId, final ApiCallBack<OutletModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletByLocationId(getCloudSiteId(), locationId, new Callback<BaseResponseModel<OutletModel>>() {
            @Override
            public void success(final BaseResponseModel<OutletModel> outletModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty result list becomes an error carrying a fixed message instead
                        // of a success with no outlet. The caller's onSuccess therefore only ever
                        // receives an element taken from the list.
                        if (!outletModelBaseResponseModel.result.isEmpty())
                            apiCallBack.onSuccess(outletModelBaseResponseModel.result.get(0));
                        else
                            apiCallBack.onError(new CustomException("We don't deliver at this locoation"));
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        // The RetrofitError is replaced by the same fixed message used for an
                        // empty result, so the caller cannot tell a failed request from an
                        // outlet-less location by the message.
                        apiCallBack.onError(new CustomException("We don't deliver at this locoation"));
                    }
                });
            }
        });
    }

    /**
     * Fetches one delivery outlet by location id, service type and outlet id. No cloud site id is
     * sent, and result is unwrapped and passed on without a null check.
     */
    public void getDeliveryOutletByOutletId(Integer locationId, int serviceType, String outletId, final ApiCallBack<OutletModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getDeliveryOutletByOutletId(locationId, serviceType, outletId, new Callback<BaseObjectResponseModel<OutletModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletModel> outletModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(outletModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Takes the same arguments as getDeliveryOutletByOutletId but calls a different endpoint,
     * getOutletByOutletId. The result is unwrapped the same way.
     */
    public void getOutletByOutletId(Integer locationId, int serviceType, String outletId, final ApiCallBack<OutletModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletByOutletId(locationId, serviceType, outletId, new Callback<BaseObjectResponseModel<OutletModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OutletModel> outletModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(outletModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }

    /**
     * Auto-detects delivery locations for a position and service. The list envelope of
     * LocationModel is passed through whole.
     */
    public void getOutletByLatLng(int serviceId, double lat, double lng, final ApiCallBack<BaseResponseModel<LocationModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getOutletByLatLng(getCloudSiteId(), serviceId, lat, lng, new Callback<BaseResponseModel<LocationModel>>() {
            @Override
            public void success(final BaseResponseModel<LocationModel> autoDetectedDeliveryLocationBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(autoDetectedDeliveryLocationBaseObjectResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));

                    }
                });

            }
        });
    }

    /**
     * Looks up outlets by pincode within the country stored in the cached configurations.
     */
    public void outletsByPincodeAndCountryId(String pincode, int serviceId, final ApiCallBack<BaseResponseModel<LocationModel>, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        MyLogger.debug("Reached here");
        // Read synchronously before the request. A CustomException thrown here propagates out of
        // this method and no request is made.
        String countryId = getActivity().getSharedPreferenceUtil().getConfigurations().getCountryId();
        ((OrderOnlineApi) get()).outletsByPincodeAndCountryId(getCloudSiteId(), pincode, countryId, serviceId, new Callback<BaseResponseModel<LocationModel>>() {
            @Override
            public void success(final BaseResponseModel<LocationModel> locationModelBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        apiCallBack.onSuccess(locationModelBaseResponseModel);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // This failure path only reports the error; it does not call showRetry,
                        // unlike the other lookups.
                        apiCallBack.onError(new CustomException(error));

                    }
                });
            }
        });
    }

    /**
     * Loads the aggregated menu for a service, outlet and location. It unwraps result and updates
     * loyalty state before the caller sees the menu.
     */
    public void getMenu(int serviceId, int outletId, int locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        // Analytics runs before the request. Catching Exception means a failing LogEvent cannot
        // stop the menu fetch.
        try {
            LogEvent.with(getActivity()).name("LT Fetch Menu").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((OrderOnlineApi) get()).getMenuByBrandOutletAndLocationId(getCloudSiteId(), serviceId, outletId, locationId, new Callback<BaseObjectResponseModel<MenuAggregatedDataModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<MenuAggregatedDataModel> menuAggregatedDataModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        // Updates LoyaltyUtils with the menu's loyalty card first, so code in
                        // onSuccess that reads loyalty state already sees the new card. A null
                        // result would fail here, before the callback.
                        LoyaltyUtils.updateMenuCard(menuAggregatedDataModelBaseObjectResponseModel.result.getLoyaltyMenuCard());

                        apiCallBack.onSuccess(menuAggregatedDataModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));

                    }
                });
            }
        });
    }

    /**
     * Same flow as getMenu but sends a timestamp as the first argument so the API can return the
     * menu for a given slot.
     */
    public void getMenuSlotBased(long timestamp, int serviceId, int outletId, int locationId, final ApiCallBack<MenuAggregatedDataModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        try {
            // Uses the same event name as getMenu, so analytics cannot distinguish slot-based
            // fetches from plain ones.
            LogEvent.with(getActivity()).name("LT Fetch Menu").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((OrderOnlineApi) get())
                .getMenuByBrandOutletAndLocationIdAndTimeStamp(
                        timestamp
                        , getCloudSiteId()
                        , serviceId
                        , outletId
                        , locationId
                        , new Callback<BaseObjectResponseModel<MenuAggregatedDataModel>>() {
                            @Override
                            public void success(final BaseObjectResponseModel<MenuAggregatedDataModel> menuAggregatedDataModelBaseObjectResponseModel, Response response) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {

                                        // Updates the loyalty card before delivering the menu, in
                                        // the same order as getMenu.
                                        LoyaltyUtils.updateMenuCard(
                                                menuAggregatedDataModelBaseObjectResponseModel
                                                        .result.getLoyaltyMenuCard());

                                        apiCallBack.onSuccess(menuAggregatedDataModelBaseObjectResponseModel.result);
                                    }
                                });
                            }

                            @Override
                            public void failure(final RetrofitError error) {
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        showRetry(error, handler);
                                        apiCallBack.onError(new CustomException(error));

                                    }
                                });
                            }
                        });
    }


    /**
     * Builds the cart request body locally from the literal 0, the cloud site id and the caller's
     * ids, all passed as given. The caller receives the unwrapped Cart.
     */
    public void createCart(String locationId, String orderType, String outletId, final ApiCallBack<Cart, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        CreateCartModel createCartModel = new CreateCartModel(0, getCloudSiteId(), locationId, orderType, outletId);

        ((OrderOnlineApi) get()).createCart(createCartModel, new Callback<BaseObjectResponseModel<Cart>>() {
            @Override
            public void success(final BaseObjectResponseModel<Cart> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }

    /**
     * Reads the current cart together with loyalty data.
     */
    public void getCart(boolean isUserTransaction, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // The flag sent to the API is whatever LoyaltyUtils.getUserTrans derives from the caller's
        // value, not the raw isUserTransaction. The other cart and offer methods derive it the
        // same way.
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);

        ((OrderOnlineApi) get()).getCart(userTrans, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }

    /**
     * Adds an item to the cart and returns the updated cart with loyalty data. The transaction
     * flag is derived through LoyaltyUtils first.
     */
    public void addCartItem(boolean isUserTransaction, AddCartItem cartItem, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);

        try {
            // Logged under the same event name as increaseItem, keyed by the item's outlet product
            // SKU id. Logging uses the application context, and any failure is swallowed.
            LogEvent.with(getActivity().getApplicationContext()).name("LT Cart increase").data("name", cartItem.getOutletProductSkuId()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        ((OrderOnlineApi) get()).addCartItems(userTrans, cartItem, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Increments one cart line by its cart item id. The empty string literal goes to the API as
     * the second argument unchanged.
     */
    public void increaseItem(boolean isUserTransaction, int cartItemId, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);
        try {
            // The event data records the numeric cartItemId under the key "name", where
            // addCartItem records a SKU id.
            LogEvent.with(getActivity().getApplicationContext()).name("LT Cart increase").data("name", cartItemId).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((OrderOnlineApi) get()).increaseItemInCart(userTrans, "", cartItemId, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });

    }

    /**
     * Mirrors increaseItem but calls decreaseItemInCart and logs a decrease event. What happens
     * when a quantity reaches zero is decided by the API response, not here.
     */
    public void decreaseItem(boolean isUserTransaction, int cartItemId, final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);
        try {
            LogEvent.with(getActivity().getApplicationContext()).name("LT Cart decrease").data("name", cartItemId).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        ((OrderOnlineApi) get()).decreaseItemInCart(userTrans, "", cartItemId, new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
            @Override
            public void success(final BaseObjectResponseModel<CartWithLoyalty> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Applies a coupon to the current cart. The code is logged first, then wrapped in an
     * ApplyOffer body built from the code alone.
     */
    public void applyOffer(boolean isUserTransaction, String couponCode, final ApiCallBack<OfferResponse, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);

        try {
            LogEvent.with(getActivity().getApplicationContext()).name("LT Offer Applied").data("offer", couponCode).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The body is built only after logging, so the logged coupon is the raw string the caller
        // passed.
        ApplyOffer applyOffer = new ApplyOffer(couponCode);

        ((OrderOnlineApi) get()).applyOfferCode(userTrans, applyOffer, new Callback<BaseObjectResponseModel<OfferResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<OfferResponse> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Applies a coupon that needs a chosen item. It uses the same applyOfferCode endpoint as
     * applyOffer and differs only in the request body.
     */
    public void applySelectionBasedOffer(boolean isUserTransaction, AddCartItem cartItem, String couponCode, final ApiCallBack<OfferResponse, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);

        try {
            // Adds isSelectionBased=true to the same event name as applyOffer, so the two cases
            // can be separated in analytics.
            LogEvent.with(getActivity().getApplicationContext()).name("LT Offer Applied").data("offer", couponCode).data("isSelectionBased",true).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Uses the two-argument ApplyOffer constructor so the selected cart item travels with the
        // code in one body.
        ApplyOffer applyOffer = new ApplyOffer(couponCode,cartItem);

        ((OrderOnlineApi) get()).applyOfferCode(userTrans, applyOffer, new Callback<BaseObjectResponseModel<OfferResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<OfferResponse> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Fetches one page of past orders. page and size are forwarded unchanged, so any bounds are
     * enforced by the API.
     */
    public void getOrders(int page, int size, final ApiCallBack<ArrayList<OrdersResponseModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        SharedPreferenceUtil sharedPreferenceUtil = getActivity().getSharedPreferenceUtil();
        // The stored feedback flag is sent with the request. getOrder and getCards read the same
        // preference.
        boolean isFeedBackEnabled = sharedPreferenceUtil.getFeedbackEnabled();

        ((OrderOnlineApi) get()).getOrders(page, size, isFeedBackEnabled, new Callback<BaseResponseModel<OrdersResponseModel>>() {
            @Override
            public void success(final BaseResponseModel<OrdersResponseModel> orderMetaDataBaseResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // result is handed over as the order list without copying or null checks.
                        callBack.onSuccess(orderMetaDataBaseResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }


    /**
     * Fetches the details of one order by id, sending the stored feedback flag alongside.
     */
    public void getOrder(String orderId, final ApiCallBack<OrderDetailResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean isFeedbackEnabled = getActivity().getSharedPreferenceUtil().getFeedbackEnabled();

        ((OrderOnlineApi) get()).getOrder(isFeedbackEnabled, orderId, new Callback<BaseObjectResponseModel<OrderDetailResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<OrderDetailResponseModel> data, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(data.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Places the order. On success it delivers both the created order and a signature read from a
     * response header through PaymentCallBack.
     */
    public void createOrder(CreateOrderRequestModel orderRequestModel, final PaymentCallBack<CreateOrderResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        String timeZone = getActivity().getSharedPreferenceUtil().getTimeZone();

        // Mutates the caller's request object, so after this call the passed model carries the
        // stored time zone even if the request later fails.
        orderRequestModel.setTimezone(timeZone);

        // The loyalty flag is read at call time and sent with the request together with the
        // literal arguments, which are passed as they stand.
        boolean isLoyaltyEnabled = LoyaltyUtils.getInstance(getActivity()).isLoyaltyEnabled();

        ((OrderOnlineApi) get()).createOrder(String.valueOf(1), String.valueOf(2), true, isLoyaltyEnabled, orderRequestModel, new Callback<BaseObjectResponseModel<CreateOrderResponseModel>>() {

            @Override
            public void success(final BaseObjectResponseModel<CreateOrderResponseModel> cartBaseObjectResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Stays empty when the signature header is absent. The empty value is
                        // still passed to onSuccess rather than raising an error.
                        String token = "";

                        for (Header h : response.getHeaders()) {
                            // Same case-insensitive, last-match-wins scan as in getConfigurations,
                            // but for the signature header.
                            if (h.getName().toLowerCase().contentEquals("x_payserv_signature".toLowerCase())) {
                                token = h.getValue();
                            }
                            MyLogger.debug("header received : " + h.getName());
                        }

                        // Both the unwrapped order and the header value go to the two-argument
                        // onSuccess. This is the only method here whose success carries response
                        // metadata.
                        callBack.onSuccess(cartBaseObjectResponseModel.result, token);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Removes a coupon from the cart. It reuses the ApplyOffer body built from the code alone and
     * sends it to removeOfferCode.
     */
    public void removeOffer(boolean isUserTransaction, String couponCode, final ApiCallBack<OfferResponse, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        boolean userTrans = LoyaltyUtils.getInstance(getActivity()).getUserTrans(isUserTransaction);


        try {
            LogEvent.with(getActivity().getApplicationContext()).name("LT Offer removed")
                    .data("offer", couponCode)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Built after logging, matching the order used in applyOffer.
        ApplyOffer applyOffer = new ApplyOffer(couponCode);

        ((OrderOnlineApi) get()).removeOfferCode(userTrans, applyOffer, new Callback<BaseObjectResponseModel<OfferResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<OfferResponse> cartBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(cartBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Retry first, then onError, as in the other cart operations.
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });

            }
        });
    }

    /**
     * Applies loyalty points to the cart. An empty string literal is passed as the only data
     * argument, and no user-transaction flag is sent, unlike the cart item methods.
     */
    public void applyLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        ((OrderOnlineApi) get()).applyLoyaltyPoints(
                ""
                , new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
                    @Override
                    public void success(final BaseObjectResponseModel<CartWithLoyalty> cartWithLoyaltyBaseObjectResponseModel,
                                        Response response) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // The updated cart with loyalty data is unwrapped from result and
                                // passed on unchecked.
                                callBack.onSuccess(cartWithLoyaltyBaseObjectResponseModel.result);

                            }
                        });
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showRetry(error, handler);
                                callBack.onError(new CustomException(error));
                            }
                        });
                    }
                });
    }

    /**
     * Removes applied loyalty points. Only a callback is sent, so the request carries no data from
     * this method.
     */
    public void removeLoyalty(final ApiCallBack<CartWithLoyalty, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {

        ((OrderOnlineApi) get()).removeLoyaltyPoints(
                new Callback<BaseObjectResponseModel<CartWithLoyalty>>() {
                    @Override
                    public void success(final BaseObjectResponseModel<CartWithLoyalty> cartWithLoyaltyBaseObjectResponseModel,
                                        Response response) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.onSuccess(cartWithLoyaltyBaseObjectResponseModel.result);
                            }
                        });
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showRetry(error, handler);
                                callBack.onError(new CustomException(error));
                            }
                        });
                    }
                });
    }


    /**
     * Lists payment vendors for an outlet and module in the stored country.
     */
    public void getVendors(int outletId, String moduleName, final ApiCallBack<PaymentResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // Read from cached configurations before the request; a CustomException here propagates
        // and no request is sent.
        String countryStringId = getActivity().getSharedPreferenceUtil().getConfigurations().getCountryId();

        ((OrderOnlineApi) get()).getVendors(countryStringId, outletId, moduleName, new Callback<BaseObjectResponseModel<PaymentResponseModel>>() {

            @Override
            public void success(final BaseObjectResponseModel<PaymentResponseModel> paymentVendorBaseResponseModel,
                                Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(paymentVendorBaseResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Fetches gallery content. Apart from the callback it sends no arguments, so the result
     * depends only on what the API knows about the session.
     */
    public void getGallery(final ApiCallBack<GalleryResponseModel, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        ((OrderOnlineApi) get()).getGallery(new Callback<BaseObjectResponseModel<GalleryResponseModel>>() {
            @Override
            public void success(final BaseObjectResponseModel<GalleryResponseModel> galleryResponseModelBaseObjectResponseModel, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onSuccess(galleryResponseModelBaseObjectResponseModel.result);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        showRetry(error, handler);
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    /**
     * Fetches the user's saved cards, returning result as a list.
     */
    public void getCards(final ApiCallBack<List<CardModel>, CustomException> callBack, final RetryView.RetryInterfaceHandler handler) throws CustomException {
        // The stored feedback flag is what is passed as the boolean argument to getCards, the same
        // preference read by getOrders and getOrder.
        boolean isFeedBackEnabled = getActivity().getSharedPreferenceUtil().getFeedbackEnabled();
        ((OrderOnlineApi) get()).getCards( isFeedBackEnabled,
                 new Callback<BaseResponseModel<CardModel>>() {
                    @Override
                    public void success(final BaseResponseModel<CardModel> data, Response response) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                // result goes to the caller as a List<CardModel> unchanged,
                                // without copying or a null check.
                                callBack.onSuccess(data.result);
                            }
                        });
                    }

                    @Override
                    public void failure(final RetrofitError error) {
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                showRetry(error, handler);
                                callBack.onError(new CustomException(error));
                            }
                        });
                    }
                });
    }
}
