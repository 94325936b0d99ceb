/*
 * Declares the Retrofit feedback and loyalty endpoints. Each method returns nothing and delivers
 * either the parsed body or a RetrofitError to the given Callback. FeedbackManager supplies that
 * Callback and reposts its outcome to the main thread.
 */
package teldevik.com.tap.feedback.api;

import teldevik.com.tap.feedback.models.FeedbackLoyaltyGivenResponse;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface FeedbackApi {

    /**
     * FeedbackManager passes orderIds as one quoted reference and takes brandId from
     * getCloudSiteId.
     */
    @GET("/v1/feedback/logs/referenceNos")
    void getFeedbackStatus(@Query("orderIds") String orderIds, @Query("brandId") String brandId, Callback<BaseResponseModel<FeedbackModel>> callBack);


    @GET("/v1/feedback/generateUrl/referenceNos")
    void getFeedbackStatusWithURL(@Query("outletId") String outletId,@Query("isPreOrder") Boolean isPreOrder,@Query("orderType") Integer orderType,@Query("orderIds") String orderIds, @Query("brandId") String brandId, Callback<BaseResponseModel<FeedbackModel>> callBack);

    /**
     * Only orderIds is sent, and the body comes back as a single object rather than a list.
     */
    @GET("/v1/loyalty/feedback-points")
    void checkFeedbackPoints(@Query("orderIds")String orderIds, Callback<BaseObjectResponseModel<FeedbackLoyaltyGivenResponse>> callback);
}
