/*
 * Shows the online payment screen through OrderOnlinePaymentPresenter, and turns the result of a
 * launched payment screen into success or failure on that presenter. The result arrives as a JSON
 * string in an intent extra, and Gson parses it into a BaseObjectResponseModel of PaymentResponse.
 * If the response reports an error, it is also passed to CustomRestApiHandler before the outcome
 * is decided.
 */
package teldevik.com.tap.orderonline.fragments;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.CustomRestApiHandler;
import teldevik.com.tap.mydatabinding.OrderOnlinePaymentView;
import teldevik.com.tap.orderonline.models.ordermodels.PaymentResponse;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.presentor.OrderOnlinePaymentPresenter;

public class OrderOnlinePaymentFragment extends BaseFragment {
    OrderOnlinePaymentPresenter paymentPresenter;
    Gson gson = new Gson();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        baseActivity.registerBaseFragment(this);
        paymentPresenter = new OrderOnlinePaymentPresenter(baseActivity, this);
        OrderOnlinePaymentView view = DataBindingUtil.inflate(inflater, paymentPresenter.getLayout(), container, false);
        paymentPresenter.bindData(view);
        return view.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with request code 1 ends in onPaymentSuccess when it reports paid, otherwise in
        // onPaymentFailure.
        if (requestCode == 1 && resultCode != Activity.RESULT_OK) {
            // A cancelled or failed payment screen ends in failure without reading the intent
            // data; results for other request codes are ignored.
            paymentPresenter.onPaymentFailure();
        } else if (requestCode == 1) {
            String message = data.getStringExtra("payserve_result_key");
            BaseObjectResponseModel<PaymentResponse> response = null;
            try {
                if (gson != null) {
                    response = gson.fromJson(message, new TypeToken<BaseObjectResponseModel<PaymentResponse>>() {
                    }.getType());
                    // Only an explicit true status counts as paid; a missing result or a null
                    // status leaves this false, which leads to onPaymentFailure.
                    Boolean b = false;
                    if (response != null && response.result != null) {
                        b = Boolean.TRUE.equals(response.result.getStatus());
                    }
                    // An error body is handed to the API handler, but the decision below still
                    // depends only on the status. A response with both an error and a true status
                    // therefore ends in success.
                    if (response != null && response.error != null) {
                        try {
                            CustomRestApiHandler customRestApiHandler = new CustomRestApiHandler(getParentActivity());
                            customRestApiHandler.handleCustomException(new CustomException(response), response.status);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                    if (b) {
                        paymentPresenter.onPaymentSuccess();
                    } else {
                        paymentPresenter.onPaymentFailure();
                    }
                }
            } catch (Exception e) {
                // Malformed JSON or any other exception in this block also ends in
                // onPaymentFailure once the stack trace is printed.
                e.printStackTrace();
                paymentPresenter.onPaymentFailure();
            }
        }


    }
}
