/*
 * Reports a payment result: the payment id and gateway name on success, or the error data on
 * failure.
 */
package teldevik.com.tap.commons;

public interface PaymentCallBack<S,E> {

    void onSuccess(S paymentId,String paymentGateway);
    void onError(E data);


}
