/*
 * Wraps the FeedbackApi calls: getInstance builds a fresh manager bound to the given activity, and
 * each method sends its request through the service from get() and hands the outcome to an
 * ApiCallBack. Every Retrofit success or failure is reposted through a Handler on the main Looper,
 * so callbacks run on the main thread. The two status lookups quote the order reference, use
 * getCloudSiteId as the brand, and reduce the returned list to its first FeedbackModel or null.
 * checkFeedbackPoints refreshes the stored loyalty config from the response before reporting the
 * user's transactions, and failures arrive as a CustomException wrapping the RetrofitError.
 */
package teldevik.com.tap.feedback.manager;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.feedback.api.FeedbackApi;
import teldevik.com.tap.feedback.models.FeedbackLoyaltyGivenResponse;
import teldevik.com.tap.feedback.models.FeedbackLoyaltyResponse;
import teldevik.com.tap.feedback.models.FeedbackModel;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class FeedbackManager extends BaseManager<FeedbackApi> {

    /**
     * Each call creates a new manager, with the service class and activity set before it is
     * returned.
     */
    public static FeedbackManager getInstance(BaseActivity activity) {
        FeedbackManager orderOnlineManager = new FeedbackManager();
        orderOnlineManager.setServiceClass(FeedbackApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }
    public void getFeedbackStatus(String orderReferenceNo , final ApiCallBack<FeedbackModel,CustomException> callBack)throws CustomException
    {
        // The reference is sent with literal double quotes, so ABC12 goes out as "ABC12", quotes
        // included.
        orderReferenceNo = "\"" + orderReferenceNo + "\"";

        get().getFeedbackStatus(orderReferenceNo,getCloudSiteId(),new Callback<BaseResponseModel<FeedbackModel>>() {
            @Override
            public void success(final BaseResponseModel<FeedbackModel> feedbackResponse, Response response) {

                // Posting to the main Looper lets the callback touch views whatever thread
                // Retrofit delivered on.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty result list is reported as onSuccess(null) rather than
                        // as an error, so callers must check for null; with several entries only
                        // the first is kept.
                        if(feedbackResponse.result!=null && !feedbackResponse.result.isEmpty())
                        {
                            callBack.onSuccess(feedbackResponse.result.get(0));
                        }
                        else
                        {
                            callBack.onSuccess(null);
                        }
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // The RetrofitError covers network, HTTP and conversion failures alike.
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

    public void checkFeedbackPoints(String orderReferenceNo,final ApiCallBack<ArrayList<FeedbackLoyaltyResponse>,CustomException>callback) throws CustomException {
        // Created up front from the bound activity so the success handler can store the returned
        // loyalty config.
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(getActivity());
        get().checkFeedbackPoints(orderReferenceNo,new Callback<BaseObjectResponseModel<FeedbackLoyaltyGivenResponse>>() {
            @Override
            public void success(final BaseObjectResponseModel<FeedbackLoyaltyGivenResponse> feedbackLoyaltyResponse, Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {

                        // A missing result object ends the call as an error and skips the config
                        // update.
                        if (feedbackLoyaltyResponse.result == null) {
                            callback.onError(new CustomException("Missing result"));
                            return;
                        }

                        try {
                            // The config is refreshed before onSuccess so the caller sees the new
                            // values, as ThankYouFeedbackPrompt does when it falls back to
                            // getFeedbackPoints; a failure here is only printed.
                            utils.updateLoyaltyConfig(feedbackLoyaltyResponse.result.getLoyaltyConfig());
                        }catch (CustomException e)
                        {
                            e.printStackTrace();
                        }

                        // A null result is reported as an error above; getUserTransactions may
                        // itself be null, and ThankYouFeedbackPrompt would then fail on isEmpty.
                        callback.onSuccess(feedbackLoyaltyResponse.result.getUserTransactions());
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onError(new CustomException(error));
                    }
                });

            }
        });
    }

    /**
     * Follows the same flow as getFeedbackStatus, and also sends the outlet, pre-order flag and
     * order type to the URL-generating endpoint.
     */
    public void getFeedbackWithURLStatus(String outletId , Boolean isPreOrder , Integer orderType , String orderReferenceNo , final ApiCallBack<FeedbackModel,CustomException> callBack)throws CustomException
    {
        orderReferenceNo = "\"" + orderReferenceNo + "\"";

        get().getFeedbackStatusWithURL(outletId , isPreOrder ,orderType ,orderReferenceNo,getCloudSiteId(),new Callback<BaseResponseModel<FeedbackModel>>() {
            @Override
            public void success(final BaseResponseModel<FeedbackModel> feedbackResponse, Response response) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Same null-for-empty rule as getFeedbackStatus.
                        if(feedbackResponse.result!=null && !feedbackResponse.result.isEmpty())
                        {
                            callBack.onSuccess(feedbackResponse.result.get(0));
                        }
                        else
                        {
                            callBack.onSuccess(null);
                        }
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {


                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        callBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }

}
