/*
 * Each SuggestedLocationsModel becomes a row of suggested_location_list_item. The search text goes
 * in through setFilterByString and reaches the rows as the filterByString binding extra, next to
 * the list's click listener, when getItemView builds the binding.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.Bindable;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Localities suggested for a search, each row highlighting the searched text.
 */
public class SuggestedLocationListViewModel extends ListViewModel<SuggestedLocationViewModel> {

    private String filterByString = "";

    public SuggestedLocationListViewModel(OnItemClickListener<SuggestedLocationViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Rows are added in the given order, after any rows already in the list.
     */
    public void addList(ArrayList<SuggestedLocationsModel> data) {
        // A null list throws, and existing rows are kept, so a new search's results follow the old
        // ones unless the list is cleared first.
        for (SuggestedLocationsModel suggestedLocationsModel : data) {
            SuggestedLocationViewModel suggestedLocationViewModel = new SuggestedLocationViewModel(suggestedLocationsModel, getContext());
            addItem(suggestedLocationViewModel);
        }
    }

    @Override
    public ItemBinding getItemView() {
        // The filter value is copied into the binding at the moment getItemView is called.
        return ItemBinding.of(BR.suggestedLocationModel, R.layout.suggested_location_list_item)
                .bindExtra(BR.filterByString, getFilterByString())
                .bindExtra(BR.itemClickListener, getListener());
    }

    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        // This notifies observers of the list model only; the rows' extra changes only when
        // getItemView is called again.
        notifyPropertyChanged(BR.filterByString);
    }
}
