/*
 * Builds an alphabetical list of city rows bound to city_list_item. It passes the current filter
 * string and the click listener to each row, and notifies the bindings when the filter changes.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.Bindable;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CityListViewModel extends ListViewModel<CityViewModel>{

    private String filterByString = "";

    public CityListViewModel(OnItemClickListener<CityViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * The list must not be null. Sorting reorders the caller's list, and the resulting order is
     * also the order in which rows are appended.
     */
    public void addList(List<CityModel> data){

        // This sorts the caller's list in place, ignoring case; a null name sorts after
        // every non-null name.
        Collections.sort(data, new Comparator<CityModel>() {
            @Override
            public int compare(CityModel lhs, CityModel rhs) {
                if (lhs.getCityName() == null || rhs.getCityName() == null) {
                    return lhs.getCityName() == null ? (rhs.getCityName() == null ? 0 : 1) : -1;
                }
                // Case-insensitive, e.g. "bergen" sorts before "Oslo", even though uppercase
                // letters come first in plain String order.
                return lhs.getCityName().toLowerCase().compareTo(rhs.getCityName().toLowerCase());
            }
        });


        for(CityModel cityModel : data){
            CityViewModel cityViewModel = new CityViewModel(cityModel, getContext());
            addItem(cityViewModel);
        }
    }

    @Override
    public ItemBinding getItemView() {
        // The filter value is read when this binding is built, so the rows receive the value from
        // that moment.
        return ItemBinding.of(BR.cityModel, R.layout.city_list_item)
                .bindExtra(BR.filterByString, getFilterByString())
                .bindExtra(BR.itemClickListener, getListener());
    }

    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        // Tells bindings that observe filterByString to re-read it, for example to refresh a
        // filter view.
        notifyPropertyChanged(BR.filterByString);
    }
}
