/*
 * Runs the home-module network calls through the HomeApi service. Each successful result is cached
 * in the activity's shared preferences before it is passed to the caller's ApiOnUiCallback. On
 * failure, the home screen, configuration and order state calls first check the cache. With cached
 * data they report success: null for home screens, the cached object for the others. With no
 * cached data they show a retry view and report an error. The timeline call reports every failure.
 * Instances come from with, which sets the service class and activity that get and getActivity
 * use.
 */
package teldevik.com.tap.home.managers;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.home.api.HomeApi;
import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class HomeManager extends BaseManager<HomeApi> {

    /**
     * Builds a new manager on each call, set up with the HomeApi service class and the given
     * activity.
     */
    public static HomeManager with(BaseActivity activity) {
        HomeManager homeManager = new HomeManager();
        homeManager.setServiceClass(HomeApi.class);
        homeManager.setReference(activity);
        return homeManager;
    }

    public void getHomeScreens(final ApiOnUiCallback<HomeScreenResponseModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler
            handler) throws CustomException {
        get().getHomeScreens(new Callback<BaseObjectResponseModel<HomeScreenResponseModel>>() {
            @Override
            public void success(BaseObjectResponseModel<HomeScreenResponseModel> homeScreenBaseResponseModel, Response response) {
                try {
                    // Caches before notifying; a CustomException from the cache write is only
                    // logged, so the caller still receives the fresh result.
                    getActivity().getSharedPreferenceUtil().saveHomeScreenData(homeScreenBaseResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(homeScreenBaseResponseModel.result);
            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    // With cached home screens, success is reported with null, so the callback
                    // gets no data and must read shared preferences itself. A CustomException here
                    // is logged, and the callback is not called at all.
                    if (getActivity().getSharedPreferenceUtil().getHomeScreens() == null) {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    } else {
                        apiCallBack.onSuccess(null);
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Fetches one timeline page and stores each successful page through setTimeline before passing
     * it on.
     */
    public void getTimeLine(int pageNo, int size, final ApiOnUiCallback<TimelineResponseModel, CustomException> apiCallBack, final RetryView
            .RetryInterfaceHandler retryInterfaceHandler) throws CustomException {
        get().getTimeLineData(pageNo, size, new Callback<BaseObjectResponseModel<TimelineResponseModel>>() {
            @Override
            public void success(BaseObjectResponseModel<TimelineResponseModel> timelineResponseModel,
                                Response response) {
                try {
                    getActivity().getSharedPreferenceUtil().setTimeline(timelineResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(timelineResponseModel.result);
            }

            @Override
            public void failure(RetrofitError error) {
                // Unlike the other calls, a timeline failure never looks at the cache: the retry
                // view is shown and the error reported every time.
                showRetry(error, retryInterfaceHandler);
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    public void getConfigurations(final ApiOnUiCallback<Configurations, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler handler)
            throws
            CustomException {
        get().getAppConfig("3.3.1", 109, new Callback<BaseObjectResponseModel<Configurations>>() {
            @Override
            public void success(BaseObjectResponseModel<Configurations> configurationsBaseResponseModel, Response response) {
                try {
                    getActivity().getSharedPreferenceUtil().setConfigurations(configurationsBaseResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(configurationsBaseResponseModel.result);

            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    // Without a cached configuration, the retry view is shown and the error
                    // reported. If reading the cache throws, the exception is only logged and the
                    // callback is never called.
                    if (getActivity().getSharedPreferenceUtil().getConfigurations() == null) {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    } else {
                        // When a cached configuration exists, the cached one is passed on.
                        apiCallBack.onSuccess(getActivity().getSharedPreferenceUtil().getConfigurations());
                    }
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void getOrderStates(final ApiOnUiCallback<OrderStatesResponseModel, CustomException> apiCallBack, final RetryView.RetryInterfaceHandler
            handler) throws CustomException {
        get().getOrderStates(new Callback<BaseObjectResponseModel<OrderStatesResponseModel>>() {
            @Override
            public void success(BaseObjectResponseModel<OrderStatesResponseModel> orderStatesResponseBaseResponseModel, Response response) {
                // Saves the states, then initialises the OrderStates singleton from them; if
                // saving throws, init is skipped but onSuccess still runs with the fresh result.
                try {
                    getActivity().getSharedPreferenceUtil().saveOrderStates(orderStatesResponseBaseResponseModel.result);
                    OrderStates.getInstance(getActivity()).init(orderStatesResponseBaseResponseModel.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
                apiCallBack.onSuccess(orderStatesResponseBaseResponseModel.result);

            }

            @Override
            public void failure(RetrofitError error) {
                try {
                    // The callback runs with the cached states before the singleton is initialised
                    // from them, so code in onSuccess that reads OrderStates runs ahead of this
                    // init.
                    OrderStatesResponseModel orderStatesResponseModel = getActivity().getSharedPreferenceUtil().getOrderStates();
                    if (orderStatesResponseModel != null) {
                        apiCallBack.onSuccess(orderStatesResponseModel);
                        OrderStates.getInstance(getActivity()).init(orderStatesResponseModel);
                    } else {
                        showRetry(error, handler);
                        apiCallBack.onError(new CustomException(error));
                    }
                } catch (CustomException e) {
                    // Unlike the other fallbacks, a CustomException while reading the cache is
                    // treated like an empty cache: retry is shown and the error reported.
                    e.printStackTrace();
                    showRetry(error, handler);
                    apiCallBack.onError(new CustomException(error));
                }
            }
        });
    }
}
