/*
 * Base for network managers: it creates a Retrofit service of type S through ServiceGenerator for
 * a host activity held by weak reference. Call setReference and setServiceClass before get or
 * getConfig. setReference also reads the restaurant id resource into cloudSiteId. getActivity
 * throws CustomException once the activity is gone, so get, getConfig and the retry view fail the
 * same way. showRetry opens a RetryView on the main thread for timeouts and network loss.
 */
package teldevik.com.tap.commons;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.ServiceGenerator;

import retrofit.RetrofitError;

public class BaseManager<S> {
    private WeakReference<BaseActivity> reference;
    Class<S> serviceClass;
    /**
     * get uses this URL, which defaults to ServiceGenerator.BASE_URL and can be changed with
     * setUrl; getConfig does not use it.
     */
    String Url=ServiceGenerator.BASE_URL;
    public String cloudSiteId;

    private boolean checkActivity() {
        // isDestroyed exists only from API 17, so older versions check just that the reference is
        // still held.
        return reference != null && reference.get() != null && (Build.VERSION.SDK_INT < 17 || (!reference.get().isDestroyed()));
    }

    public void setUrl(String url) {
        this.Url = url;
    }

    public BaseActivity getActivity() throws CustomException {
        if (checkActivity()) {
            return reference.get();
        } else {
            throw new CustomException("Activity is null");
        }
    }

    public void setServiceClass(Class<S> serviceClass) {
        this.serviceClass = serviceClass;
    }

    public void setReference(BaseActivity reference) {
        this.reference = new WeakReference<>(reference);
        // Turns the restaurant_id integer into text; for example, 42 becomes "42".
        cloudSiteId = String.valueOf(reference.getResources().getInteger(R.integer.restaurant_id));

    }

    public String getCloudSiteId() {
        return cloudSiteId;
    }

    public S get() throws CustomException {
        return ServiceGenerator.createService(serviceClass, getActivity(), Url);
    }

    public S getConfig() throws CustomException {
        return ServiceGenerator.createConfigService(serviceClass, getActivity());
    }


    /**
     * The check comes first, so a missing activity is logged instead of throwing from getActivity.
     */
    public void showLoader(boolean show) throws CustomException {
        if (checkActivity()) {
            if (show) {
                getActivity().showLoader();
            } else {
                getActivity().hideLoader();
            }
        } else {
            MyLogger.debug("activity not available");
        }
    }

    public void showRetry(final RetrofitError error, final RetryView.RetryInterfaceHandler retryInterfaceHandler) {
        // Posts the decision to the main looper, where the RetryView can be created.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // With a response, only status 408 shows a retry and other statuses do nothing.
                // With no response or no error, a retry shows when the network is down or the
                // error lacks a response. For example, a null error while online shows nothing.
                if (error != null && error.getResponse() != null) {
                    // Offer a retry only on request timeout
                    if (error.getResponse().getStatus() == 408) {
                        if (retryInterfaceHandler != null) {
                            try {
                                new RetryView(getActivity(), retryInterfaceHandler);
                            } catch (CustomException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                } else {
                    try {
                        if (!Utils.isNetworkAvailable(getActivity()) || (error != null && error.getResponse() == null)) {
                            if (retryInterfaceHandler != null) {
                                try {
                                    new RetryView(getActivity(), retryInterfaceHandler);
                                } catch (CustomException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }
}
