/*
 * One row of an expandable payment mode list, either a category row or a payment mode row wrapping
 * a PaymentModesPresenter. Clicking a category toggles it and collapses every other expanded
 * category in the shared items list. Clicking a mode clears the selection of every other mode,
 * descending into each category's children, marks its own presenter selected, notifies the
 * listener and shows its display name in the parent category's selectedVendor. Disabled rows only
 * show a toast.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.ObservableArrayList;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.expandables.ExpandableView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.commons.util.payment.PaymentModesPresenter;

public class PaymentViewModel extends ExpandableView<PaymentModesPresenter> {

    public boolean isDisabled=false;
    public ListViewModel.OnItemClickListener listener;
    public String selectedVendor = "";
    /**
     * Category row that holds this mode; only the third constructor sets it, and updateVendorText
     * needs it.
     */
    PaymentViewModel parentViewModel;
    public PaymentViewModel(String data, BaseActivity container){
        super(data, container);
    }
    public PaymentViewModel(String categoryName, BaseActivity container, ObservableArrayList<ExpandableView> items, List<ExpandableView> checks){
        super(categoryName, container,items,checks);
    }
    /**
     * Builds a mode row under the given category, which later shows this mode's name.
     */
    public PaymentViewModel(PaymentModesPresenter data, BaseActivity container,PaymentViewModel parent){
        super(data, container);
        this.parentViewModel = parent;
    }
    @Bindable
    public String getSelectedVendor() {
        return selectedVendor;
    }

    public void setSelectedVendor(String selectedVendor) {
        this.selectedVendor = selectedVendor;
        notifyPropertyChanged(BR.selectedVendor);
    }

    public void setListener(ListViewModel.OnItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
    }

    @Override
    public String getCategoryName() {
        return super.getCategoryName();
    }

    @Bindable
    @Override
    public boolean isExpanded() {
        return super.isExpanded();
    }

    @Bindable
    public boolean isSelected(){
        return data != null ? data.isPaymentGatewaySelected() : false;
    }

    @Bindable
    @Override
    public boolean isLast() {
        return super.isLast();
    }

    public void taskClicked() {
        if(isDisabled()){
            Utils.toast(getContext(),"The offer that you have applied is not applicable on this payment mode",4000);
        }else {
            if (isCategory) {
                toggle();
                // Collects the other categories first and collapses only those still expanded.
                List<ExpandableView> temp = new ArrayList<>();
                for(ExpandableView i : items){
                    if(i.isCategory && i != this)
                        temp.add(i);
                }
                for(ExpandableView i : temp){
                    if(i.isExpanded)
                        i.toggle();
                }

            }else{
                for(ExpandableView i : items){
                    // Clears every other mode's selection; this row is skipped inside
                    // removeChecked.
                    removeChecked(i);

                }

                if(data!=null){
                        data.setPaymentGatewaySelected(true);
                }
                if(listener!=null){

                    listener.onItemClick(this);
                }
                // Runs after selection so the vendor text matches the mode just chosen.
                updateVendorText();
            }
            notifyPropertyChanged(BR.selected);
            // Refreshes every binding of this row, not only the selection.
            notifyChange();
        }
    }
    public void updateVendorText() {
        if(!isCategory && parentViewModel !=null && items!=null){
            // Blanks the vendor text of every category in items before setting it on the parent,
            // so only one category shows a name.
            for(ExpandableView i : items){
                if(i.isCategory)
                    ((PaymentViewModel)i).setSelectedVendor("");
            }

            parentViewModel.setSelectedVendor("(" + data.getDisplayName() + ")");
        }
    }

    /**
     * Mode rows other than this one are deselected; category rows are searched recursively through
     * their children.
     */
    public void removeChecked(ExpandableView i){
        if(!i.isCategory && (i instanceof PaymentViewModel)){
            PaymentViewModel _instance = (PaymentViewModel)i;
            if(_instance == this)
                return;
            if(_instance.data != null){
                _instance.setSelected(false);
            }
        }else if(i.isCategory && (i instanceof PaymentViewModel)) {
            PaymentViewModel _instance = (PaymentViewModel) i;

            if(_instance.getChildItems() != null){
                for(ExpandableView v : _instance.getChildItems()){
                    removeChecked(v);
                }
            }
        }
    }

    /**
     * Data must be non-null; removeChecked checks this before calling.
     */
    public void setSelected(boolean selected) {
        data.setPaymentGatewaySelected(selected);
        notifyPropertyChanged(BR.selected);
    }


}
