/*
 * City search sheet for pickup. It fills its list with every city from getOutletsOnCityLevel,
 * called without coordinates. Choosing a city, or detecting a location that refresh maps to a
 * city, first tells the registered listener, such as PickupPresenter, which city was chosen, then
 * fetches that city's outlets. This class is itself the ApiCallBack for those outlet fetches:
 * onSuccess and onError both hide the loader and close the sheet, and only onSuccess passes the
 * outlets on through onOutletList. listViewModel, manager, data and searchFinishedListener belong
 * to SearchCityPresenter.
 */
package teldevik.com.tap.orderonline.presentor;

import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class PickupSearchCityPresenter extends SearchCityPresenter implements ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>, SearchFragment.SearchFragmentHelper {

    public PickupSearchCityPresenter(BaseActivity activity) {
        super(activity);
        CURRENT_STATE = 2;
    }

    /**
     * A null view model, or one without data, only shows a toast and hides the loader. Otherwise
     * the listener hears of the city before the outlet request starts, so the bound city name
     * updates while the request runs.
     */
    @Override
    public void onCitySelected(final CityViewModel cityViewModel) {
        if (cityViewModel == null || cityViewModel.data == null) {
            Utils.toast(getContext(), "Unable to auto detect your location.");
            showLoader(false);
        } else {
            try {
                try {
                    LogEvent.with(getApplicationContext())
                            .name("LT Selected Pickup")
                            .data("city", cityViewModel.getCityName())
                            .submit();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                showLoader(true);
                if (searchFinishedListener != null) {
                    searchFinishedListener.onCitySelected(cityViewModel);
                }
                // The stored last known location decides the request. Without one, outlets are
                // fetched by city id alone; with one, its latitude and longitude are sent too.
                // Both requests use this presenter as the callback, and retry re-runs the whole
                // selection, including the listener call and the event.
                Location location = getActivity().getSharedPreferenceUtil().getLastKnownLocation();
                if (location == null) {
                    manager.getOutletsByCityId(String.valueOf(cityViewModel.getData().getCityId()), 1, this, new RetryView.RetryInterfaceHandler() {
                        @Override
                        public void onRetryClicked() {
                            onCitySelected(cityViewModel);
                        }
                    });
                } else {
                    manager.getOutletsByCityIdAndLatLng(location.getLatitude(), location.getLongitude(),
                            String.valueOf(cityViewModel.getData().getCityId()),
                            1, this, new RetryView.RetryInterfaceHandler() {
                                @Override
                                public void onRetryClicked() {
                                    onCitySelected(cityViewModel);
                                }
                            });
                }
            } catch (CustomException e) {
                e.printStackTrace();
                showLoader(false);
            }
        }
    }

    /**
     * Asks LocationApi for the device location with the loader showing. A fix hides the loader and
     * passes the location to refresh; a failure logs an event and hides the loader without
     * changing the selection.
     */
    @Override
    public void DetectLocation(View view) {
        try {
            showLoader(true);
            LocationApi.with(activityContainer.getActivity()).register(new LocationApi.LocationChangeListener() {
                @Override
                public void onLocationChanged(Location location) {
                    showLoader(false);
                    refresh(location);
                }

                @Override
                public void onFailed() {
                    try {
                        LogEvent.with(getContext())
                                .name("LT Auto Location Not Fetched")
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Maps coordinates to a city with getCityByLatLng and selects it. onCitySelected runs before
     * the event is logged, so a logging failure cannot block the selection. On error the loader
     * set here is hidden.
     */
    public void refresh(final Location location) {
        try {
            showLoader(true);
            manager.getCityByLatLng(location.getLatitude(), location.getLongitude(), new ApiCallBack<BaseObjectResponseModel<CityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<CityModel> data) {
                    CityViewModel model = new CityViewModel(data.result, null);
                    onCitySelected(model);
                    try {
                        LogEvent.with(getContext())
                                .name("LT API Location Fetched")
                                .data("city", data.result.getCityName())
                                .data("latitude", Double.valueOf(location.getLatitude()))
                                .data("longitude", Double.valueOf(location.getLongitude()))
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                    try {
                        LogEvent.with(getContext())
                                .name("LT Outlet Not Fetched")
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    try {
                        Utils.toast(getActivity(), "Unable to auto detect your location.");
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refresh(location);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    @Override
    public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
        showLoader(false);
        close();
        if (searchFinishedListener != null) {
            searchFinishedListener.onOutletList(data);
        }
    }

    @Override
    public void onError(CustomException error) {
        showLoader(false);
        close();
    }

    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }

    /**
     * Keeps only each city's id and name, with location id 0 and an empty location name. Order
     * follows the input, and a null input gives an empty list.
     */
    public ArrayList<CityModel> getData(ArrayList<CityModelWithOutlet> citydata) {
        ArrayList<CityModel> out = new ArrayList<CityModel>();
        if (citydata != null) {
            for (CityModelWithOutlet cityModelWithOutlet : citydata) {
                CityModel c = new CityModel();
                c.setCityId(cityModelWithOutlet.getCityId());
                c.setCityName(cityModelWithOutlet.getCityName());
                c.setLocationId(0);
                c.setLocationName("");
                out.add(c);
            }
        }
        return out;
    }

    /**
     * Clears the search text and the city-selected flag before showing the sheet. The fragment
     * must be a BottomSheetWithActionBar for the cast to succeed. Cities are loaded only when the
     * list is empty, so reopening the sheet reuses the earlier list.
     */
    @Override
    public void showSearch(BottomSheetDialogFragment fragment, BaseActivity activity) {
        onSearch("");
        setCitySelected(false);
        fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        bottomSheetWithActionBar = (BottomSheetWithActionBar) fragment;
        bottomSheetWithActionBar.setShowShadow(false);

        if (listViewModel.items.isEmpty()) {
            refreshSearch();
        }
    }

    /**
     * Loads all cities, sending no coordinates. A response that passes validate replaces the list
     * with one row per city. One that fails leaves the old rows in place and closes the sheet
     * inside validate.
     */
    @Override
    public void refreshSearch() {
        try {
            showLoader(true);
            manager.getOutletsOnCityLevel(null, null, 1, new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<OutletCityModel> modelbaseObjectResponseModel) {
                    showLoader(false);
                    try {
                        if (validate(modelbaseObjectResponseModel.result)) {
                            data = getData(modelbaseObjectResponseModel.result.getCityOutlets());
                            listViewModel.clear();
                            listViewModel.addList(data);
                        }
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(CustomException e) {
                    showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    refreshSearch();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Unlike PickupPresenter.validate, an empty city list still passes here. A null model or
     * closed brand closes the sheet and shows the closure message, or the pickup-closed string
     * as the fallback.
     */
    public boolean validate(OutletCityModel data) throws CustomException {
        boolean valid = false;
        if (data == null || data.isBrandClose()) {
            close();
            if (data != null && !Utils.checkNullOrEmpty(data.getBrandClosureMessage())) {
                Utils.showAlert(activityContainer.getActivity(), "", data.getBrandClosureMessage(), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            } else {
                Utils.showAlert(activityContainer.getActivity(), "", Utils.getString(getContext(), R.string.error_outlet_closed_pickup), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                    @Override
                    public void onPositiveButtonClicked() {

                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            }
        } else {
            valid = true;
        }
        return valid;
    }
}
