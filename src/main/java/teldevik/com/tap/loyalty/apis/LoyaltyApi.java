/*
 * Retrofit interface for the loyalty endpoints: one fetches the loyalty configuration, the other
 * fetches one page of the user's loyalty transactions by page number and size. Both return
 * asynchronously through a Callback with a BaseObjectResponseModel.
 */
package teldevik.com.tap.loyalty.apis;

import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.http.GET;
import retrofit.http.Query;

public interface LoyaltyApi {

    @GET("/v1/loyalty/config")
    void getLoyaltyConfig(
            Callback<BaseObjectResponseModel<LoyaltyConfig>> callback);

    @GET("/v1/loyalty/userTransactions")
    void getUserLoyaltyHistory(@Query(value = "pageNo") int pageNo,@Query(value = "size") int size,
            Callback<BaseObjectResponseModel<LoyaltyHistoryResponse>> callback);
}
