/*
 * Represents one selectable option in a group, with a selected flag, a nested quantity counter and
 * a popup for its description. It listens to its own AddItemViewModel, which counts locally
 * because addOnNetworkUpdate is turned off. Each add or subtract is forwarded to the
 * OnItemChangedListener taken from the RadioModel, with a toast shown first when the counter
 * reports that its max was reached. A click goes first to the list's click listener, which changes
 * the selection, and then to the model listener with the resulting state.
 */
package teldevik.com.tap.commons.Views.viewmodels.item;

import android.app.Activity;
import android.content.Context;
import android.databinding.Bindable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomFontTextView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;

public class RadioViewItem extends BaseViewModel<RadioViewItem.RadioModel> implements AddItemViewModel.OnItemChangeListener {
    public AddItemViewModel addItemViewModel;
    public boolean selected;
    public HeaderViewItem.HeaderModel.TYPE type;
    public OnItemChangedListener listener;

    public AddItemViewModel getAddItemViewModel() {
        return addItemViewModel;
    }

    public boolean hasDescription() {
        // True when the description is neither null nor empty as judged by Utils.checkNullOrEmpty.
        return !Utils.checkNullOrEmpty(data.description);
    }

    /**
     * False when image-intensive mode is off or the image is blank; on any exception it returns
     * false.
     */
    public boolean hasImage() {
        try {
            if(!sharedPreferenceUtil.getImageIntensive()||getImage().trim().isEmpty())
                return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    SharedPreferenceUtil sharedPreferenceUtil;

    public RadioViewItem(RadioModel data, Context context) {
        super(data, context);
        this.type=data.type;
        sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context);
        listener=data.listener;

        // The counter starts at zero and reports each step back to this item through onAdd and
        // onSubtract.
        addItemViewModel=new AddItemViewModel(new AddItemViewModel.AddItemModel(),getContext(),this);
        // Counting locally makes each press change the bound count at once, instead of leaving it
        // to a later update.
        this.addItemViewModel.addOnNetworkUpdate=false;
        // The option's max is passed on, so a model max of -1 leaves the counter unbounded.
        addItemViewModel.setMax(data.max);

    }

    @Bindable
    public boolean getSelected() {
        return selected;
    }

    public void setSelected(boolean status) {
        this.selected = status;
        notifyPropertyChanged(BR.selected);
    }

    public void toggle(){
        setSelected(!getSelected());
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        // The list listener runs first and may change selected according to the group type, so the
        // model listener below receives the state after the click.
        listener.onItemClick(this);
        this.listener.onToggle(this,getSelected());
    }

    public static class RadioModel{
        public int id;
        public String title,subtitle,image,description;
        public int max=-1;
        public Double price;
        public HeaderViewItem.HeaderModel.TYPE type;
        public OnItemChangedListener listener;
        public RadioModel(int id, String title, Double price,String image, OnItemChangedListener listener, HeaderViewItem.HeaderModel.TYPE type,int max,String description) {
            this.id = id;
            this.title = title;
            this.description=description;
            this.image = image;
            // The subtitle is the price as text, so 2.5 becomes "2.5" and a null price becomes
            // "null".
            this.subtitle = String.valueOf(price);
            this.price=price;
            this.listener=listener;
            this.type=type;
            this.max=max;

        }
    }

    public interface OnItemChangedListener{
        void onToggle(RadioViewItem item,boolean selected);
        void onAdd(RadioViewItem item);
        void onSubtract(RadioViewItem item);
    }

    @Override
    public RadioModel getData() {
        return super.getData();
    }

    public String getTitle() {
        return data.title;
    }
    public String getSubtitle() {
        return data.subtitle;
    }

    public String getImage() {
        return getData().image;
    }

    @Override
    public void onAdd() {
        // The counter sets lastState before calling back, so this check sees the result of the
        // current press; with max 2 a third press shows the toast and the listener is still
        // notified.
        if(this.addItemViewModel.getLastState()==AddItemViewModel.STATE_MAX_REACHED)
            Utils.toast(getContext(),"You can add maximum of "+this.addItemViewModel.max+" add-ons of "+data.title);
        this.listener.onAdd(this);
    }

    @Override
    public void onSubtract() {
        this.listener.onSubtract(this);
    }

    public void showDescription(View view){
        PopupWindow popupwindow_obj = popupDisplay();
        // Measuring with 0, which is an unspecified measure spec, sizes the content before the
        // popup is shown below the anchor, 18 pixels down.
        popupwindow_obj.getContentView().measure(0, 0);
        popupwindow_obj.showAsDropDown(view, 0, 18);
    }

    public PopupWindow popupDisplay() {

        // A new focusable popup is built on each call and sized to wrap the inflated callout that
        // holds the description text.
        final PopupWindow popupWindow = new PopupWindow(getContext());

        // inflate the callout layout
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null root because the view is handed to the popup rather than to a
        // parent layout.
        View view = inflater.inflate(R.layout.callout, null);
        CustomFontTextView item=(CustomFontTextView)view.findViewById(R.id.txtMessage);
        item.setText(data.description);

        popupWindow.setBackgroundDrawable(Utils.getDrawable(null,getContext()));
        popupWindow.setFocusable(true);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);

        popupWindow.setContentView(view);

        return popupWindow;
    }
}
