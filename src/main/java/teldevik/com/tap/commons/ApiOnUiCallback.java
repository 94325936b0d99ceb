/*
 * Wraps another ApiCallBack and re-posts each success or error to the main thread, so a caller on
 * a background thread can deliver results that touch views. Delivery is asynchronous: the wrapped
 * callback runs in a later main-thread message, even when called from the main thread.
 */
package teldevik.com.tap.commons;

import android.os.Handler;
import android.os.Looper;

public class ApiOnUiCallback<S, E> implements ApiCallBack<S, E> {

    ApiCallBack<S, E> callBack;

    public ApiOnUiCallback(ApiCallBack<S, E> callBack) {
        this.callBack = callBack;
    }

    @Override
    public void onSuccess(final S data) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onSuccess(data);
            }
        });
    }

    @Override
    public void onError(final E error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(error);
            }
        });
    }
}
