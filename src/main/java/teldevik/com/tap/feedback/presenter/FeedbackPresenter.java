/*
 * Presenter for a feedback button whose visibility follows the bindable showFeedback flag. The
 * caller supplies the order through setOrderDetails. A click logs an event and, when the order and
 * its feedback url are present, opens the feedback page for that order.
 */
package teldevik.com.tap.feedback.presenter;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class FeedbackPresenter extends BasePresenterFragment {

    OrderDetailResponseModel orderDetails;
    public boolean showFeedback = false;

    public FeedbackPresenter(BaseActivity activity) {
        super(activity);
    }

    /**
     * notifyPropertyChanged makes views bound to isShowFeedback refresh. Assigning the public
     * field directly skips that notification.
     */
    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
        notifyPropertyChanged(BR.showFeedback);
    }

    public void setOrderDetails(OrderDetailResponseModel orderDetails) {
        this.orderDetails = orderDetails;
    }

    @Bindable
    public boolean isShowFeedback() {
        return showFeedback;
    }

    @Override
    public int getLayout() {
        return R.layout.feedback_button;
    }

    /**
     * Left empty, so this method sets no variables on the binding.
     */
    @Override
    public void bindData(ViewDataBinding binding) {

    }

    public void onClick(View view) {
        try {
            LogEvent.with(getApplicationContext()).name("LT Open Feedback").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each link in the chain is checked before it is used. A null at any step means the click
        // only logs the event.
        if (this.orderDetails != null
                && this.orderDetails.getFeedbackModel() != null
                && this.orderDetails.getFeedbackModel().getUrl() != null
                && this.orderDetails.getOrder() != null) {
            try {
                FeedbackActivity.startFeedBackActivity(
                        getActivity(), this.orderDetails.feedbackModel.getUrl(),
                        this.orderDetails.getOrder().getLtOrderId()
                );
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }
}
