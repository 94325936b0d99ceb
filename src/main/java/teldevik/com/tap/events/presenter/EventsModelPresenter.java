/*
 * Wraps EventsModel as an all_events_fragment_item row and provides the bookColor binding adapter
 * that marks unavailable events on a TextView.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.BindingAdapter;
import android.widget.TextView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.EventsModel;

/**
 * Lists events with the all-events item layout.
 */
public class EventsModelPresenter extends EventsModel implements ViewModel {


    /**
     * Both checks run in order: a zero diff only recolors the view, while a non-empty error
     * message recolors it and replaces its text. getErrorMessage must not return null, or length()
     * throws.
     */
    @BindingAdapter("bookColor")
    public static void setFont(TextView textView, EventsModel item) {
        if (item.getDiff() == 0) {
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.events_cancel));
        }
        if (item.getErrorMessage().length() != 0) {
            textView.setBackgroundColor(textView.getContext().getResources().getColor(R.color.events_cancel));
            textView.setText(item.getErrorMessage());
        }
    }

    @Override
    public int layoutId() {
        return R.layout.all_events_fragment_item;
    }

    @Override
    public int getModelId() {
        return BR.model;
    }

    @Override
    public int getActionId() {
        return BR.actionHandler;
    }

    public void onChange() {

    }
}
