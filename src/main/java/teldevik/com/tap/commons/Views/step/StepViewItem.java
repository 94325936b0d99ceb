/*
 * A data-binding entry for one order-tracking step, holding its label, its order state, the states
 * model and the flags the layout binds to. The setters raise change notifications by numeric field
 * id, and bindData hands the item to a binding as a variable under a numeric id. A click is
 * forwarded to the listener only while the item is enabled. StepViewList sets the first, last,
 * previous-enabled and selected flags when it receives the list.
 */
package teldevik.com.tap.commons.Views.step;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.OrderStatesModel;
import teldevik.com.tap.ordertracking.models.OrderState;

public class StepViewItem extends BaseEntries {

    String text;
    boolean isEnabled = false;
    boolean isLast = false;
    boolean isFirst = false;
    boolean isSelected = false;
    boolean isPreviousEnabled = false;
    public boolean isNegative = false;
    public ListViewModel.OnItemClickListener<StepViewItem> listener;
    OrderState orderState;
    OrderStatesModel orderStates;

    /**
     * isNegative is copied once from the states model, so statesModel must be non-null here.
     */
    public StepViewItem(boolean isEnabled, String text, OrderStatesModel statesModel, OrderState orderState) {
        this.isEnabled = isEnabled;
        this.text = text;
        this.orderState = orderState;
        orderStates = statesModel;
        this.isNegative = statesModel.isNegativeState();
    }

    public void setListener(ListViewModel.OnItemClickListener<StepViewItem> listener) {
        this.listener = listener;
        // Each setter notifies observers under its own numeric field id; setText and
        // setOrderStates notify nothing, so bound views do not refresh from those two.
        notifyPropertyChanged(95);
    }

    public void onClick(View view) {

        //current Item Enabled
        if (this.isEnabled()) {
            // Precondition: setListener must have been called before an enabled item is clicked.
            listener.onItemClick(this);
        }
    }

    @Bindable
    public boolean isNegative() {
        return isNegative;
    }

    public void setNegative(boolean negative) {
        isNegative = negative;
        notifyPropertyChanged(127);
    }

    @Bindable
    public boolean isPreviousEnabled() {
        return isPreviousEnabled;
    }

    public void setPreviousEnabled(boolean previousEnabled) {
        isPreviousEnabled = previousEnabled;
        notifyPropertyChanged(171);
    }

    @Bindable
    public ListViewModel.OnItemClickListener<StepViewItem> getListener() {
        return listener;
    }

    @Bindable
    public boolean isEnabled() {
        return isEnabled;
    }

    @Bindable
    public boolean isFirst() {
        return isFirst;
    }

    public OrderState getOrderState() {
        return orderState;
    }

    public OrderStatesModel getOrderStates() {

        return orderStates;
    }

    public void setOrderStates(OrderStatesModel orderStates) {
        this.orderStates = orderStates;
    }

    @Bindable
    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
        notifyPropertyChanged(192);
    }

    public void setFirst(boolean first) {
        isFirst = first;
        notifyPropertyChanged(75);
    }

    @Bindable
    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setEnabled(boolean enabled) {
        isEnabled = enabled;
        notifyPropertyChanged(59);
    }

    @Bindable
    public boolean isLast() {
        return isLast;
    }

    public void setLast(boolean last) {
        isLast = last;
        notifyPropertyChanged(93);
    }

    @Override
    public void bindData(ViewDataBinding viewData) {
        // Binds this item into the given binding under a numeric variable id.
        viewData.setVariable(218, this);
    }
}
