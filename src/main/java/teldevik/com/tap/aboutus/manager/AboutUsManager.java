/*
 * Wraps the about-us Retrofit call and converts its outcome for callers. On success it unwraps the
 * response's result down to an AboutUsModel. On failure it wraps the RetrofitError in a
 * CustomException. Both outcomes are posted to the main looper, so ApiCallBack methods run on the
 * UI thread and may touch views directly.
 */
package teldevik.com.tap.aboutus.manager;

import android.os.Handler;
import android.os.Looper;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.aboutus.api.AboutUsApi;
import teldevik.com.tap.aboutus.models.AboutUsModel;
import teldevik.com.tap.aboutus.models.AboutUsWrapperModel;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class AboutUsManager extends BaseManager<AboutUsApi> {


    /**
     * Each call returns a new manager configured with the AboutUsApi service class and the given
     * activity, so no state is shared between requests.
     */
    public static AboutUsManager with(BaseActivity activity) {
        AboutUsManager orderOnlineManager = new AboutUsManager();
        orderOnlineManager.setServiceClass(AboutUsApi.class);
        orderOnlineManager.setReference(activity);
        return orderOnlineManager;
    }
    public void getAboutUs(final ApiCallBack<AboutUsModel, CustomException> apiCallBack) throws CustomException {
        get().getAboutUs(new Callback<BaseObjectResponseModel<AboutUsWrapperModel>>() {

            @Override
            public void success(final BaseObjectResponseModel<AboutUsWrapperModel> aboutUs, Response response) {
                // Posting to the main looper keeps the caller's onSuccess on the UI thread
                // whichever thread invokes success.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the inner model two levels down: the response's result, then its
                        // about_us object.
                        apiCallBack.onSuccess(aboutUs.result.getAboutUs());
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // Wrapping the Retrofit error means callers only ever handle
                        // CustomException.
                        apiCallBack.onError(new CustomException(error));
                    }
                });
            }
        });
    }


}
