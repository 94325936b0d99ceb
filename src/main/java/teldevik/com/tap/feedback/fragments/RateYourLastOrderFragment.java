/*
 * Shows a full-screen dialog whose content area holds a FeedbackCartPreview built from the order
 * set through setOrderDetail. The order is written to the saved state as Gson JSON and read back
 * in onCreate, so a recreated dialog rebuilds the preview in onActivityCreated. The close icon
 * first pops the child back stack and dismisses only when nothing is left to pop. Every dismissal
 * logs a close event first.
 */
package teldevik.com.tap.feedback.fragments;

import android.app.Dialog;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseDialogFragment;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.mydatabinding.ShareFeedbackView;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

public class RateYourLastOrderFragment extends BaseDialogFragment {
    /**
     * Tag given to each child fragment placed by updateFragment.
     */
    public static final String TAG="RateYourExperience";
    private static final String ORDER_DETAIL = "orderDetail";
    ShareFeedbackView viewBinding;
    public OrderDetailResponseModel orderDetail;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.DialogFragment);
        // A dialog the system recreates (a configuration change, a restore) gets back its order.
        if (savedInstanceState != null)
            orderDetail = new Gson().fromJson(savedInstanceState.getString(ORDER_DETAIL), OrderDetailResponseModel.class);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson writes a null order as the string null, which fromJson turns back into null, so an
        // unset order stays unset after recreation.
        outState.putString(ORDER_DETAIL, new Gson().toJson(orderDetail));
    }

    /**
     * Set this before showing the dialog; it is kept across recreation, and onActivityCreated
     * reads it each time the dialog is created. If it is null no child fragment is added.
     */
    public void setOrderDetail(OrderDetailResponseModel detailResponseModel)
    {
        orderDetail = detailResponseModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        viewBinding = (ShareFeedbackView) DataBindingUtil.inflate(inflater, R.layout.share_feedback, container, false);

        return (viewBinding.getRoot());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Match-parent in both directions makes the dialog window cover the whole screen
            // instead of wrapping its content.
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setLayout(width, height);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The toolbar's own navigation icon is cleared, and closing goes through the separate
        // navigationIcon view, which gets the close drawable here.
        viewBinding.toolbar.setNavigationIcon(null);
        viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
        viewBinding.navigationIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        if (orderDetail != null) {

            FeedbackCartPreview feedbackCartPreview = new FeedbackCartPreview(orderDetail);
            feedbackCartPreview.setParentFragment(this);
            updateFragment(feedbackCartPreview);
        }
    }

    public void onBackPressed() {

        // updateFragment never adds to the back stack, so a pop succeeds only for entries added by
        // other transactions; with none, close dismisses the dialog.
        if (getChildFragmentManager().popBackStackImmediate()) {
            viewBinding.navigationIcon.setImageDrawable(getContext().getResources().getDrawable(R.drawable.dynamic_dark_close_icon));
            updateUi();
        } else {
            dismiss();
        }
    }
    public void updateUi()
    {
    }
    /**
     * Replace swaps out whatever child is shown, and commit runs asynchronously, so the new child
     * is attached on a later main-thread pass.
     */
    public void updateFragment(Fragment frag) {
        FragmentTransaction fm = getChildFragmentManager().beginTransaction();
        fm.replace(R.id.fragment_content, frag,TAG);
        fm.commit();
    }

    @Override
    public void dismiss() {

        // A failure while logging is printed and swallowed so the dialog still closes.
        try {
            LogEvent.with(getContext()).name("LT Close Feedback Pop Up").submit();
        }catch (Exception ex){ex.printStackTrace();}

        super.dismiss();
    }
}
