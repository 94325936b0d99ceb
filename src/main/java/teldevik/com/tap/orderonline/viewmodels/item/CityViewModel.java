/*
 * Item view model for a city choice, exposing its name for binding and forwarding taps to a click
 * listener. Static helpers filter a city list by search text and turn a location into a city
 * entry.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.LocationModel;

public class CityViewModel extends BaseViewModel<CityModel> {
    public CityViewModel(CityModel cityModel, Context context) {
        super(cityModel, context);
    }

    @Bindable
    public String getCityName(){
        // Returns an empty string when either the model or its name is null.
        return this.data != null && this.data.getCityName() != null ? super.getData().getCityName() : "";
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    /**
     * Returns a new list of the cities for which Utils.search matches the text, in their original
     * order; the input list is not modified here.
     */
    public static ArrayList<CityModel> filterByText(String text, ArrayList<CityModel> cityModels) {
        ArrayList<CityModel> filtered = new ArrayList<>();
        for (CityModel model : cityModels) {
            if (Utils.search(model.getCityName(), text))
                filtered.add(model);
        }
        return filtered;

    }

    /**
     * Copies the city, location and outlet ids and names from the location and leaves the currency
     * code null. The location must carry outlet data, since its outlet id is read.
     */
    public static CityViewModel getCityViewModel(LocationModel locationModel, Context context) {
        CityModel cityModel = new CityModel();
        cityModel.setCityId(locationModel.getCityId());
        cityModel.setCityName(locationModel.getCityName());
        cityModel.setCurrencyCode(null);
        cityModel.setLocationName(locationModel.getLocationName());
        cityModel.setLocationId(locationModel.getLocationId());
        cityModel.setOutletId(locationModel.getOutletData().getOutletId());
        return new CityViewModel(cityModel,context);
    }

}
