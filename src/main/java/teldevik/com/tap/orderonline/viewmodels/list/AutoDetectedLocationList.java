/*
 * Turns detected LocationModel entries into rows bound to the location_detected_item layout, with
 * the list's click listener passed as an extra variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.viewmodels.item.AutoDetectedLocationViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AutoDetectedLocationList extends ListViewModel<AutoDetectedLocationViewModel> {


    public AutoDetectedLocationList(OnItemClickListener<AutoDetectedLocationViewModel> onItemClickListener, Context context) {
        super(onItemClickListener, context);
    }

    /**
     * Appends one row per location in input order. The list must not be null, since the loop does
     * not check it.
     */
    public void addList(List<LocationModel> data) {
        for(LocationModel loc :  data) {
            AutoDetectedLocationViewModel autoDetectedLocationViewModel = new AutoDetectedLocationViewModel(loc,getContext());
            addItem(autoDetectedLocationViewModel);
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.locationDetected, R.layout.location_detected_item)
                .bindExtra(BR.itemClickListener, getListener());
    }
}
