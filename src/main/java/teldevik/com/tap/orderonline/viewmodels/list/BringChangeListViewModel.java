/*
 * Builds one BringChangeItemViewModel per string value and binds each row to the bring_change_item
 * layout, with the list's click listener passed to every row.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.BringChangeItemViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class BringChangeListViewModel extends ListViewModel<BringChangeItemViewModel> {


    public BringChangeListViewModel(OnItemClickListener<BringChangeItemViewModel> onItemClickListener, Context context) {
        super(onItemClickListener, context);
    }


    /**
     * A null collection adds nothing. Each string becomes one row, in iteration order, appended to
     * existing rows.
     */
    public void addList(Collection<String> data) {
        if (data != null) {
            for (String deliveryValue : data) {
                BringChangeItemViewModel paymentInstrumentViewModel = new BringChangeItemViewModel(deliveryValue, getContext());
                addItem(paymentInstrumentViewModel);
            }
        }
    }


    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.bringChangeModel, R.layout.bring_change_item)
                .bindExtra(BR.itemClickListener, getListener());
    }

}
