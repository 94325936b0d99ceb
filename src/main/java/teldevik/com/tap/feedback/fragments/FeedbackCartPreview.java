package teldevik.com.tap.feedback.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.feedback.presenter.FeedbackCartPresenter;
import teldevik.com.tap.ordertracking.models.OrderDetailResponseModel;

/**
 * Child fragment of RateYourLastOrderFragment that renders the order through
 * FeedbackCartPresenter; the order must be passed through the constructor.
 */
public class FeedbackCartPreview extends BaseFragment {

    private OrderDetailResponseModel detailResponseModel;
    FeedbackCartPresenter feedbackCartPresenter;
    RateYourLastOrderFragment parentFragment;
    public FeedbackCartPreview() {
    }
    public void setParentFragment(RateYourLastOrderFragment fragment)
    {
        parentFragment = fragment;
    }
    /**
     * Framework re-creation uses the no-argument constructor, so after a restore
     * detailResponseModel is null and the presenter gets null; RateYourLastOrderFragment then
     * replaces the restored preview with one built from the order it kept.
     */
    public FeedbackCartPreview(OrderDetailResponseModel detailResponseModel)
    {
        this.detailResponseModel = detailResponseModel;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // If construction throws, the exception is only printed and no view is made.
        try {
            feedbackCartPresenter = new FeedbackCartPresenter(getParentActivity(), detailResponseModel);
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
        if (feedbackCartPresenter == null) {
            return null;
        }
        // setParentFragment must be called before this view is created, otherwise the presenter
        // receives null.
        feedbackCartPresenter.setParentFragment(parentFragment);
        ViewDataBinding databinding = DataBindingUtil.inflate(inflater, feedbackCartPresenter.getLayout(), container, false);
        feedbackCartPresenter.bindData(databinding);
        return databinding.getRoot();
    }
}
