/*
 * Backs the order-failure screen. The message defaults to a string resource and the retry flag
 * defaults to true; either is replaced when the launching intent carries a "message" or "retry"
 * extra. bindData exposes the presenter to the layout as errorModel.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.util.Utils;

public class ErrorPresenter extends BasePresentor {

    public String errorMessage;
    public boolean showRetry = true;

    public ErrorPresenter(BaseActivity context) {
        super(context);
        errorMessage = Utils.getString(context, R.string.title_order_fail_message);
        if (context.getIntent().hasExtra("message")) {
            errorMessage = context.getIntent().getStringExtra("message");
        }
        if (context.getIntent().hasExtra("retry")) {
            showRetry = context.getIntent().getBooleanExtra("retry", showRetry);
        }
    }

    public void retry(View view) {
        try {
            // Retry only closes this activity, and a CustomException from getActivity is printed.
            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.thankyou_error;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.errorModel, this);
    }

}
