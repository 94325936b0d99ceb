/*
 * An observable model behind an order-tracking step list that holds the StepViewItems, the current
 * message and time, and the order metadata, and that acts as the click listener for every item.
 * setSteps sets the first, last and previous-enabled flags, picks one item as selected and runs
 * onItemClick for it. onItemClick moves the selection and rebuilds the time and the message.
 * setHorizontalStepView routes taps in the drawn step view back to items by matching label text.
 * setOrderMetaData has to come before setSteps for the preorder message to apply to the initial
 * selection.
 */
package teldevik.com.tap.commons.Views.step;

import android.content.Context;
import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.ordertracking.models.OrderMetaData;
import teldevik.com.tap.ordertracking.models.OrderState;

public class StepViewList extends BaseObservable implements ListViewModel.OnItemClickListener<StepViewItem> {

    public List<StepViewItem> steps = new ArrayList<>();
    public String message;
    public String time;
    public OrderMetaData orderMetaData;
    public HorizontalStepView horizontalStepView;
    Context context;

    public StepViewList(Context context) {
        this.context = context;

    }

    public void setMessage(String message) {
        this.message = message;
        notifyPropertyChanged(BR.message);
    }

    public void setHorizontalStepView(HorizontalStepView horizontalStepView) {
        this.horizontalStepView = horizontalStepView;
        // Every item whose text equals the tapped state's text gets onItemClick, so with duplicate
        // labels the last match wins. Each item's text must be non-null.
        this.horizontalStepView.addOnStateChangeListener(new HorizontalStepView.OnStateClickedListener() {
            @Override
            public void onStateClicked(int position, StateModel stateModel) {
                for (StepViewItem s : steps) {
                    if (s.text.contentEquals(stateModel.text)) {
                        StepViewList.this.onItemClick(s);
                    }
                }
            }
        });
    }

    public void setTime(String time) {
        this.time = time;
        notifyPropertyChanged(BR.time);
    }

    @Bindable
    public String getMessage() {
        return message;
    }

    @Bindable
    public String getTime() {
        return time;
    }

    public void setOrderMetaData(OrderMetaData orderMetaData) {
        this.orderMetaData = orderMetaData;
    }

    @Bindable
    public List<StepViewItem> getSteps() {
        return steps;
    }

    public void setSteps(ArrayList<StepViewItem> steps) {
        int i = 0;
        // The last index; an empty list skips the loop and then throws at steps.get(0).
        int size = steps.size() - 1;
        int selectedIndex = 0;
        StepViewItem prev = null;
        for (StepViewItem s : steps) {

            s.setListener(this);

            // Ends at the last enabled item that has an order state, or 0 if there is none.
            // Example: [enabled with state, enabled with state, disabled] gives 1.
            if (s.isEnabled() && s.getOrderState() != null) {
                selectedIndex = i;
            }
            if (i == 0) {
                s.setFirst(true);
            } else {
                s.setFirst(false);
            }
            if (i == size) {
                s.setLast(true);
            } else {
                s.setLast(false);
            }
            i++;
            if (prev != null) {

                if (prev.isEnabled()) {
                    // The flag is only ever set to true here, never cleared.
                    s.setPreviousEnabled(true);
                }
            }
            prev = s;

        }
        steps.get(selectedIndex).setSelected(true);

        StepViewItem stepViewItem = steps.get(selectedIndex);
        // The field still holds the previous list at this point, so the deselect loop in
        // onItemClick runs over the old items.
        onItemClick(stepViewItem);
        this.steps = steps;
        notifyPropertyChanged(BR.steps);
    }


    public void add() {
    }

    @Override
    public void onItemClick(StepViewItem item) {
        // The message starts as the header sub text and is replaced only for preorders.
        String message = item.getOrderStates().getHeaderSubText();
        if (orderMetaData != null && orderMetaData.getIsPreorder()) {
            // Any exception here is swallowed, and the message keeps whatever was last assigned to
            // it.
            try {
                String date = Utils.getTime(context, orderMetaData.getPreorderStartTime().longValue(), Utils.DEFAULT_TIME_FORMAT8);
                message = item.getOrderStates().getPreOrderSubText();
                // String.replace substitutes every %s with the formatted start time wrapped in <b>
                // tags.
                message = message.replace("%s", "<b>" + date + "</b>");
            } catch (Exception e) {
            }
        }

        // Deselects every item and then selects the clicked one, so only one item stays selected.
        for (StepViewItem i : steps) {
            i.setSelected(false);
        }
        item.setSelected(true);
        // Without an order state the previous time is kept.
        if (item.getOrderState() != null) {
            OrderState orderState = item.getOrderState();
            setTime(Utils.getTime(context, orderState.getStateTime().longValue(), Utils.DEFAULT_TIME_FORMAT3));
        }
        if (item.getOrderStates() != null) {
            setMessage(message);
        }
    }
}
