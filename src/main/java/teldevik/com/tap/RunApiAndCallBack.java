/*
 * Adds one pre-request hook to ApiCallBack while keeping its success and error types.
 */
package teldevik.com.tap;

import teldevik.com.tap.commons.ApiCallBack;

/**
 * An ApiCallBack that is also told when the request is about to be sent, so a caller can show a
 * loader before either result arrives.
 */
public interface RunApiAndCallBack<S, E> extends ApiCallBack<S, E> {

    void onApiCall();
}
