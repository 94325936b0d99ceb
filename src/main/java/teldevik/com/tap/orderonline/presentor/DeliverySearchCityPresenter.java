/*
 * Drives the delivery-area picker. showSearch resets the list and opens the bottom sheet, then
 * refresh fetches the delivery areas. validate decides whether delivery is possible, and
 * cacheAndGetData splits the flat area list into one row per city plus a map of each city's areas.
 * Once a city is chosen, getSuggestedLocations reads that map to list or filter the city's areas,
 * so a successful refresh must fill the map before any area search. Fields such as listViewModel,
 * search, data and lastSelectedCity come from SearchCityPresenter and are shared with it.
 */
package teldevik.com.tap.orderonline.presentor;

import android.support.design.widget.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;

public class DeliverySearchCityPresenter extends SearchCityPresenter {
    /**
     * The map is keyed by city id, and each value holds every area record of that city in response
     * order. It is rebuilt from scratch on each call to cacheAndGetData.
     */
    HashMap<Integer, ArrayList<CityModel>> city_area_data = new HashMap<>();



    public DeliverySearchCityPresenter(BaseActivity context) {
        super(context);
        // CURRENT_STATE is assigned after super(context) returns, so this is the value in effect
        // once construction finishes.
        CURRENT_STATE = 1;

    }

    @Override
    public void onCitySelected(CityViewModel data) {
        super.onCitySelected(data);
        // An empty search runs right after the parent handles the selection, so the area search
        // starts unfiltered for the newly chosen city.
        onSearch("");
    }

    @Override
    public void onOutletSelected(OutletModel data) {
        super.onOutletSelected(data);
    }

    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel item) {
        super.onInvalidLocationSelected(item);
    }

    // Groups the areas by city id and returns one entry per city
    public ArrayList<CityModel> cacheAndGetData(ArrayList<CityModel> data) {
        ArrayList<CityModel>cities=new ArrayList<>();
        // Clearing first stops areas from an earlier response from piling onto the new ones.
        city_area_data.clear();
        if (data != null) {
            for (CityModel cityModel : data) {
                // The first record seen for a city stands for that city in the returned list.
                // Example: records A(city 1), B(city 2), C(city 1) give cities [A, B] and the map
                // {1: [A, C], 2: [B]}. A null input gives an empty list and an empty map.
                if (city_area_data.get(cityModel.getCityId()) == null) {
                    ArrayList<CityModel> areas = new ArrayList<>();
                    areas.add(cityModel);
                    city_area_data.put(cityModel.getCityId(), areas);
                    cities.add(cityModel);
                } else {
                    ArrayList<CityModel> areas = city_area_data.get(cityModel.getCityId());
                    areas.add(cityModel);
                    city_area_data.put(cityModel.getCityId(), areas);
                }
            }
        }
        return cities;
    }

    @Override
    public void showSearch(BottomSheetDialogFragment fragment, BaseActivity activity) {
        // Search text, filter, city selection and list are all reset before the sheet appears, so
        // rows from an earlier opening are not shown while the new fetch runs.
        onSearch("");
        listViewModel.setFilterByString("");
        setCitySelected(false);
        listViewModel.clear();
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        // The fragment passed in must be a BottomSheetWithActionBar, or this cast throws
        // ClassCastException.
        bottomSheetWithActionBar = (BottomSheetWithActionBar) fragment;
        bottomSheetWithActionBar.setShowShadow(false);
        refresh();

    }

    public void  refresh(){
        try {
            // Both callbacks turn the loader off, and the retry handler lets the user call refresh
            // again from the retry view.
            showLoader(true);
            manager.getDeliveryAreas(new ApiCallBack<BaseObjectResponseModel<AreaListModel>,CustomException>(){
                @Override
                public void onSuccess(BaseObjectResponseModel<AreaListModel> data) {
                    // The cache is filled before validate runs; a missing result leaves it empty
                    // and validate then handles the null.
                    DeliverySearchCityPresenter.this.data = cacheAndGetData(data != null && data.result != null ? data.result.getCityLocations() : null);
                    showLoader(false);
                    // When validate passes, the list is replaced with one row per city. When it
                    // fails, validate has already closed the picker and shown an alert.
                    if(validate(data)) {
                        listViewModel.clear();
                        listViewModel.addList(DeliverySearchCityPresenter.this.data);
                        MyLogger.debug("Api Response " + String.valueOf(data.result));
                    }
                }

                @Override
                public void onError(CustomException error) {
                    MyLogger.error(error.getMessage());
                    showLoader(false);
                }
            },new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refresh();
                }
            });
        } catch (CustomException e) {
            // A CustomException thrown while starting the request is only printed, and neither
            // callback runs in that case.
            e.printStackTrace();

        }
    }

    public boolean validate(BaseObjectResponseModel<AreaListModel> data){
        // Passes only when there is a result, the brand is not closed and at least one city
        // location exists. Any other case closes the picker.
        if (data != null && data.result != null && !data.result.isBrandClose && data.result.getCityLocations() != null && !data.result.getCityLocations().isEmpty()) {

        } else {
            close();
            // The brand's own closure message is used when present; otherwise the generic
            // delivery-closed string is shown. Both alert callbacks are empty, so OK only
            // dismisses the dialog.
            if (data != null && data.result != null && !Utils.checkNullOrEmpty(data.result.brandClosureMessage))
                Utils.showAlert(getContext(), "", data.result.brandClosureMessage, Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            else
                Utils.showAlert(getContext(), "", Utils.getString(getContext(), R.string.error_outlet_closed_delivery), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            return false;
        }
        return true;
    }

    @Override
    public void getSuggestedLocations(String query) {
        // With no city chosen there is nothing to search, so the city-selected flag is cleared and
        // the list is left unchanged.
        if(lastSelectedCity==null){
            setCitySelected(false);
        }else {
            if (query != null) suggestedLocationListViewModel.setFilterByString(query);
            ArrayList<SuggestedLocationsModel> data = new ArrayList<>();
            // lastSelectedCity is cast to CityViewModel, so it must hold one. A city id missing
            // from the cache gives null results, and the list then keeps its previous items.
            ArrayList<CityModel> results = city_area_data.get(((CityViewModel) lastSelectedCity).data.getCityId());
            // An empty search lists every area of the city; otherwise only areas whose name
            // matches under Utils.search are kept. Each area becomes a SuggestedLocationsModel
            // carrying its name, location id and outlet id.
            if (search.isEmpty()) {
                if (results != null) {
                    for (CityModel  area : results) {
                        SuggestedLocationsModel location = new SuggestedLocationsModel(area.getLocationName(), area.getLocationId(),area.getOutletId());
                        data.add(location);
                    }
                    suggestedLocationListViewModel.clear();
                    suggestedLocationListViewModel.addList(data);
                }
            } else if (results != null) {
                for (CityModel area : results) {
                    if (Utils.search(area.getLocationName(), search)) {
                        SuggestedLocationsModel location = new SuggestedLocationsModel(area.getLocationName(), area.getLocationId(), area.getOutletId());
                        data.add(location);
                    }
                }
                suggestedLocationListViewModel.clear();
                suggestedLocationListViewModel.addList(data);

            }

            // An empty result shows the error state and logs the query as an analytics event. An
            // exception from logging is printed and does not affect the list.
            if (suggestedLocationListViewModel.items.size() == 0) {
                setShowError(true);
                try {
                    LogEvent.with(getContext()).
                            name("LT Search Location").
                            data("Search item", query).
                            submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                setShowError(false);
            }
        }
    }
}
