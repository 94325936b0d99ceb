/*
 * Wraps one Timeline for data binding. Each getter falls back to an empty string when the post or
 * the field is missing, getTime formats the stored time through Utils.getTime, and click opens the
 * link only when the context is an activity.
 */
package teldevik.com.tap.timeline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.more.activity.OpenLinkInBrowserActivity;
import teldevik.com.tap.timeline.models.TimelineResponseModel;

/**
 * One timeline card. The getters never return null, so the bound texts and image always receive
 * a string.
 */
public class TimelineViewModel extends BaseViewModel<TimelineResponseModel.Timeline> {

    /**
     * 0 keeps the corner radius the card layout gives.
     */
    float cardRadius = 0;

    public TimelineViewModel(TimelineResponseModel.Timeline data, Context context) {
        super(data, context);
    }

    public String getTitle() {
        return data != null && data.getTitle() != null ? data.getTitle() : "";
    }

    public String getDescription() {
        return data != null && data.getDescription() != null ? data.getDescription() : "";
    }

    public String getImage() {
        return data != null && data.getImage() != null ? data.getImage() : "";
    }

    public String getTime() {
        // A null time gives an empty string rather than a formatted default.
        return data != null && data.getTime() != null ? Utils.getTime(getContext(), data.getTime(), Utils.DEFAULT_TIME_FORMAT10) : "";
    }

    @Bindable
    public float getCardRadius() {
        return cardRadius;
    }

    /**
     * Opens the post's link, if it has one, in the in-app browser.
     */
    public void click(View view) {
        // openInBrowser takes a BaseActivity, so with any other context the tap does nothing; it
        // also does nothing for a null or empty url.
        if (data != null && !Utils.checkNullOrEmpty(data.getUrl()) && getContext() instanceof BaseActivity) {
            OpenLinkInBrowserActivity.openInBrowser((BaseActivity) getContext(), data.getUrl());
        }
    }
}
