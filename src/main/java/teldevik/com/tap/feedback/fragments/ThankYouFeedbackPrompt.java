/*
 * Shows a small dialog thanking the user for feedback and saying how many loyalty points it
 * earned. start checks that loyalty is enabled and that feedback-based loyalty may be shown. It
 * then asks FeedbackManager for the points given for the order and passes them to onSuccess, which
 * builds an HTML-tagged message and shows the dialog only for a positive count. The close button
 * dismisses the dialog, and the action button logs an event, opens LoyaltyProfile and then
 * dismisses.
 */
package teldevik.com.tap.feedback.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.feedback.manager.FeedbackManager;
import teldevik.com.tap.feedback.models.FeedbackLoyaltyResponse;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.loyalty.activity.LoyaltyProfile;
import teldevik.com.tap.mydatabinding.ThankYouFeedbackView;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class ThankYouFeedbackPrompt extends BaseDialogFragment {
    ThankYouFeedbackView viewBinding;
    public OrderDetailResponseModel orderDetail;
    /**
     * Bound into the layout in onCreateView; the no-argument constructor leaves it empty.
     */
    String message = "";

    public ThankYouFeedbackPrompt(String message)
    {
        super();
        this.message = message;

    }

    /**
     * The framework uses this form when it recreates the fragment, and the message then stays
     * empty.
     */
    public ThankYouFeedbackPrompt()
    {

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
    }

    public void setOrderDetail(OrderDetailResponseModel detailResponseModel)
    {
        orderDetail = detailResponseModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = (ThankYouFeedbackView) DataBindingUtil.inflate(inflater, R.layout.feedback_loyalty_popup, container, false);
        viewBinding.setMessage(message);
        viewBinding.dismiss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        viewBinding.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    LogEvent.with(view.getContext()).name("LT LTY View Profile After Feedback").submit();
                }catch (Exception ex){ex.printStackTrace();}


                getParentActivity().startMyActivity(LoyaltyProfile.class);
                onBackPressed();
            }
        });

        return (viewBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Wrap-content keeps the window sized to the popup layout rather than filling the
            // screen.
            int width = ViewGroup.LayoutParams.WRAP_CONTENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    public void onBackPressed() {
        dismiss();
    }

    @Override
    public void dismiss() {
        // Allowing state loss lets dismissal run even after the activity has saved its state,
        // where a plain dismiss would throw.
        super.dismissAllowingStateLoss();
    }

    public static void  start(final BaseActivity activity , String orderId)
    {
        // Any CustomException from the loyalty checks or the request is printed, and start returns
        // without showing anything.
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(activity);
        try {

            if(utils.isLoyaltyEnabled() && utils.checkCanShowFeedbackBasedLoyalty(true))
            {
                FeedbackManager.getInstance(activity).checkFeedbackPoints(orderId, new ApiCallBack<ArrayList<FeedbackLoyaltyResponse>, CustomException>() {
                    @Override
                    public void onSuccess(ArrayList<FeedbackLoyaltyResponse> feedbackLoyaltyResponse) {

                        // A non-empty list supplies the points from its first transaction, and any
                        // further entries are ignored.
                        if(!feedbackLoyaltyResponse.isEmpty())
                        {
                            ThankYouFeedbackPrompt.onSuccess(activity, feedbackLoyaltyResponse.get(0).getPoint());
                        }
                        else
                        {
                            // With no transactions, the configured feedback points are shown
                            // instead; if reading the config throws, nothing is shown.
                            try {
                                ThankYouFeedbackPrompt.onSuccess(activity, utils.getLoyaltyConfig().getFeedbackPoints());
                            }catch (CustomException e)
                            {
                                e.printStackTrace();
                            }
                        }

                    }


                    // A failed request shows nothing.
                    @Override
                    public void onError(CustomException ex) {
                    }
                });

            }
        }
        catch (CustomException ex){ex.printStackTrace();}
    }

    public static void onSuccess(final BaseActivity activity, int points)
    {
        final LoyaltyUtils utils = LoyaltyUtils.getInstance(activity);

        // Zero or negative points show no dialog, for example a 0 that comes from the config
        // fallback.
        if(points > 0 )
        {
            try {
                // Loyalty is checked again because onSuccess can be called directly, not only from
                // start.
                if (utils.isLoyaltyEnabled()) {
                    String pointsName = utils.getLoyaltyConfig().getPointName();
                    // For 50 points the message reads "Thank you for your response. <br/>You have
                    // earned <b>50 ", followed by the point name and a period.
                    String message = "Thank you for your response. <br/>You have earned <b>" + points + " " +
                            pointsName + ".";
                    ThankYouFeedbackPrompt thankYouFeedbackPrompt = new ThankYouFeedbackPrompt(message);
                    // The dialog is shown on the activity's support fragment manager under the tag
                    // feedback.
                    thankYouFeedbackPrompt.show(activity.getSupportFragmentManager(), "feedback");
                }
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

}
