/*
 * Wraps outlet records as OutletViewModel rows bound to outlet_item, with the list's click
 * listener passed to each row.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class OutletListViewModel extends ListViewModel<OutletViewModel> {



    public OutletListViewModel(Context context) {
        super(context);
    }

    public OutletListViewModel(OnItemClickListener<OutletViewModel> listener, Context context) {
        super(listener, context);
    }



    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.outletModelData, R.layout.outlet_item)
                .bindExtra(BR.itemClickListener, getListener());
    }

    /**
     * The collection must not be null. Each call appends one row per outlet, after any rows
     * already in the list.
     */
    public void addList(Collection<OutletsWithDeliveryDetails> data) {
        for(OutletsWithDeliveryDetails outlet : data){
            addItem(new OutletViewModel(outlet, getContext()));
        }
    }
}
