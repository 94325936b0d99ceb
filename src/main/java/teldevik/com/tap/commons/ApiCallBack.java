/*
 * Callback for an API result: success data of type S, or an error of type E.
 */
package teldevik.com.tap.commons;

public interface ApiCallBack<S, E> {
    void onSuccess(S data);

    void onError(E error);
}
