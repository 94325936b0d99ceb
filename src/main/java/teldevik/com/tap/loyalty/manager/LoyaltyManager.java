/*
 * Sends the app's two loyalty requests, a config fetch and a paged history fetch, each
 * asynchronously through a Retrofit 1 callback. A manager comes from with(), which sets the
 * LoyaltyApi service class and the activity reference on the base class before returning it.
 * Requests then go through the object that get() returns. On success, each callback unwraps the
 * result field of the response wrapper and passes it to the caller's ApiOnUiCallback. On failure,
 * each wraps the RetrofitError in a CustomException and passes it to onError.
 */
package teldevik.com.tap.loyalty.manager;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.apis.LoyaltyApi;
import teldevik.com.tap.loyalty.models.LoyaltyConfig;
import teldevik.com.tap.loyalty.models.LoyaltyHistoryResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class LoyaltyManager extends BaseManager<LoyaltyApi> {

    /**
     * Creates a new manager on every call, so each caller holds its own instance bound to the
     * activity it passed.
     */
    public static LoyaltyManager with(BaseActivity activity) {
        LoyaltyManager manager = new LoyaltyManager();
        manager.setServiceClass(LoyaltyApi.class);
        manager.setReference(activity);
        return manager;
    }

    public void getLoyaltyConfig(final ApiOnUiCallback<LoyaltyConfig, CustomException> apiCallBack) throws CustomException {

        get().getLoyaltyConfig(new Callback<BaseObjectResponseModel<LoyaltyConfig>>() {
            @Override
            public void success(BaseObjectResponseModel<LoyaltyConfig> loyaltyConfigResponse, Response response) {

                // The config goes to LoyaltyUtils before onSuccess, so code run from the callback
                // already sees the update there. A CustomException from that step is only printed,
                // and onSuccess still runs with the same result.
                try {
                    LoyaltyUtils.getInstance(getActivity()).updateLoyaltyConfig(loyaltyConfigResponse.result);
                } catch (CustomException e) {
                    e.printStackTrace();
                }

                apiCallBack.onSuccess(loyaltyConfigResponse.result);
            }

            @Override
            public void failure(RetrofitError error) {
                // Network, HTTP and conversion failures reported by Retrofit all arrive here, and
                // the caller handles them as a single CustomException type.
                apiCallBack.onError(new CustomException(error));
            }
        });
    }

    public void getLoyaltyHistory(int page, int size, final ApiOnUiCallback<LoyaltyHistoryResponse, CustomException> apiCallBack) throws CustomException {

        get().getUserLoyaltyHistory(page, size, new Callback<BaseObjectResponseModel<LoyaltyHistoryResponse>>() {
            @Override
            public void success(BaseObjectResponseModel<LoyaltyHistoryResponse> history, Response response) {
                apiCallBack.onSuccess(history.result);
            }

            @Override
            public void failure(RetrofitError error) {
                apiCallBack.onError(new CustomException(error));
            }
        });
    }
}
