/*
 * Declares the home-module endpoints for the Retrofit 1 client. Each method is asynchronous and
 * delivers a BaseObjectResponseModel wrapping the typed payload to the given Callback, which the
 * manager uses to cache and forward results.
 */
package teldevik.com.tap.home.api;

import teldevik.com.tap.home.models.HomeScreenResponseModel;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface HomeApi {
    @GET("/v1/core/home")
    void getHomeScreens(Callback<BaseObjectResponseModel<HomeScreenResponseModel>> callback);

    /**
     * versionName and versionCode are sent as query parameters on the config request.
     */
    @GET("/v1/core/config")
    void getAppConfig(@Query("versionName") String versionName, @Query("versionCode") Integer versionCode, Callback<BaseObjectResponseModel<Configurations>>
            callback);

    @GET("/v1/order/orderStates")
    void getOrderStates(Callback<BaseObjectResponseModel<OrderStatesResponseModel>> callback);

    /**
     * pageNo and size go unchanged into the query, so paging starts from whatever page number the
     * caller passes.
     */
    @GET("/v1/core/timeline")
    void getTimeLineData(@Query("pageNo") int page, @Query("size") int size, Callback<BaseObjectResponseModel<TimelineResponseModel>> callback);
}
