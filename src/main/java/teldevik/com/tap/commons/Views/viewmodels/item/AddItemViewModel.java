/*
 * Holds a quantity counter for one item and lets the bound view step it up or down. add and
 * subtract store the outcome in lastState before they call the listener, so the listener can read
 * getLastState to tell a normal step from a refused one. When addOnNetworkUpdate is true the count
 * is left unchanged and only the listener hears of the request.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.BindingHelper;

public class AddItemViewModel extends BaseViewModel<AddItemViewModel.AddItemModel> implements BindingHelper {

    public boolean addOnNetworkUpdate;
    public OnItemChangeListener listener;
    /**
     * -1 means no upper bound; add only compares the count with max when max is not -1.
     */
    public int max = -1;


    public static final int STATE_ADDED = 1;
    public static final int STATE_SUBTRACTED = 2;
    public static final int STATE_MAX_REACHED = 3;

    public static final int STATE_NONE = 3;
    public int lastState = STATE_MAX_REACHED;

    public AddItemViewModel(AddItemModel data, Context context, OnItemChangeListener listener) {
        super(data, context);
        this.addOnNetworkUpdate = true;
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
    }

    @Bindable
    public String getCount() {
        return String.valueOf(data.count);
    }

    public int getIntCount() {
        return this.data.count;
    }

    public void setCount(int count) {
        this.data.setCount(count);
        notifyPropertyChanged(BR.count);
    }

    /**
     * With a max set and the count already equal to it, the count stays put and lastState becomes
     * STATE_MAX_REACHED, but the listener is still called; with max 3 and count 3 a press only
     * reports the refusal and skips the property refresh.
     */
    public void add() {
        if (max != -1 && data.getCount() == max) {
            this.lastState = STATE_MAX_REACHED;
            listener.onAdd();
            return;
        }
        this.lastState = STATE_ADDED;
        // When addOnNetworkUpdate is true the count is not touched here; only the listener is
        // told, and the refresh below shows the unchanged value.
        if (!addOnNetworkUpdate) {
            data.setCount(data.getCount() + 1);
        }
        listener.onAdd();
        notifyPropertyChanged(BR.count);
    }

    public void subtract() {
        // At zero nothing is decremented and the listener is not called, while the bound count is
        // refreshed in both branches.
        if (data.getCount() != 0) {
            if (!addOnNetworkUpdate) {
                data.setCount(data.getCount() - 1);
            }
            this.lastState = STATE_SUBTRACTED;
            listener.onSubtract();
        }
        else {
            this.lastState=STATE_MAX_REACHED;
        }

        notifyPropertyChanged(BR.count);
    }

    public int getLastState() {
        return lastState;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this view model to the layout under the addItemModel binding variable.
        binding.setVariable(BR.addItemModel, this);
    }

    @Override
    public int getId() {
        return R.id.viewStub;
    }


    public static class AddItemModel {
        public int count = 0;

        public AddItemModel(int count) {
            this.count = count;
        }

        public AddItemModel() {
            this.count = 0;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public interface OnItemChangeListener {
        void onAdd();
        void onSubtract();
    }
}
