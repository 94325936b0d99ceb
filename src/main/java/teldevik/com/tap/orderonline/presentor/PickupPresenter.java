/*
 * Drives the pickup outlet picker. It loads outlets grouped by city from OrderOnlineManager,
 * flattens them and sorts them by distance into listViewModel. When an outlet is tapped, it
 * fetches that outlet in full and opens its pickup menu. The constructor must run the app
 * component's inject before anything else, because it then registers this presenter as the finish
 * listener of both injected search presenters; when a search finishes, onCitySelected updates the
 * bound city fields and onOutletList replaces the list. validate sits between every outlet
 * response and the list, showing an alert instead when the brand is closed or no city comes back.
 * isOutletOpen is written by the click listener and read by showPickupMenu only after the outlet
 * fetch returns.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.CustomBottomSheetDialogFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.OutletListViewModel;

public class PickupPresenter extends BasePresentor implements SearchCityPresenter.SearchFinishedListener {

    /**
     * Read by the layout through getSelectedCityName; change it through setSelectedCityName so the
     * binding is notified, since writing the public field directly refreshes nothing.
     */
    public String selectedCityName;
    /**
     * Becomes true when a search presenter reports a city through onCitySelected; the layout reads
     * it through the bindable isCitySelected.
     */
    public boolean isCitySelected = false;

    // isOutletOpen boolean value is used for receiving if outlet is open or not
    public boolean isOutletOpen = true;

    @Inject
    public PickupSearchCityPresenter searchCityPresenter;
    @Inject
            SearchPincodePresenter searchPincodePresenter;
    @Inject @Named("pincode_search_bottom_sheet")
    BottomSheetDialogFragment pincodeFragment;
    @Inject @Named("pickup_search_bottom_sheet")
    BottomSheetDialogFragment searchFragment;
    @Inject
    OrderOnlineManager manager;
    /**
     * The rows shown in the pickup layout. getData fetches only while this list is empty, and
     * updateData always clears it before refilling.
     */
    public OutletListViewModel listViewModel;
    /**
     * An empty list handed to listViewModel in the constructor so the list starts with no rows.
     */
    ArrayList<OutletsWithDeliveryDetails> data;

    LocationFragment parentFragment;

    public void attachParentFragment(LocationFragment fragment){
        parentFragment = fragment;
    }
    BaseActivity activity;
    /**
     * Instance field initializers such as outletClickListener run right after super, so the
     * listener already exists when listViewModel is built. The inject call must come before the
     * two registerSearchFinishListener calls and setServiceType, because both search presenters
     * are null until it runs.
     */
    public PickupPresenter(BaseActivity activity) {
        super(activity.getApplicationContext());
        this.activity = activity;
        activity.getAppComponent().inject(this);
        listViewModel = new OutletListViewModel(outletClickListener, activity.getApplicationContext());
        searchCityPresenter.registerSearchFinishListener(this);
        searchPincodePresenter.registerSearchFinishListener(this);
        // setservice type
        searchPincodePresenter.setServiceType(Constants.SERVICE_TYPE_PICKUP);
        data =  new ArrayList<>();
        listViewModel.addList(data);
    }

    /**
     * Records whether the tapped outlet is open before the fetch starts, because showPickupMenu
     * needs that flag after the full outlet returns and the fetched model is not consulted for it.
     */
    public final ListViewModel.OnItemClickListener<OutletViewModel> outletClickListener = new ListViewModel.OnItemClickListener<OutletViewModel>() {
        @Override
        public void onItemClick(OutletViewModel item) {
            MyLogger.debug("item clicked "+ item.getData().getCityName());
            isOutletOpen = item.isOutletOpen();
            getOutletById(String.valueOf(item.getData().getOutletId()));
        }
    };
    /**
     * Holds the outlet from the latest successful getOutletById; showPickupMenu builds the
     * PickupMenuPresenter from it.
     */
    OutletModel selectedOutletViewModel;
    /**
     * Shows the loader and requests one outlet by id. On success it stores the outlet, logs an
     * event and opens the menu. On error it only hides the loader, so nothing is shown. Retry
     * calls this method again with the same id.
     */
    public void getOutletById(final String id){
        try {
            activity.showLoader();
            manager.getOutletByOutletId(null, 1, id, new ApiCallBack<OutletModel, CustomException>() {
                @Override
                public void onSuccess(OutletModel data) {
                    activity.hideLoader();
                    selectedOutletViewModel = data;
                    // Any exception the analytics event throws is caught so that showPickupMenu
                    // still runs.
                    try {
                        LogEvent.with(getApplicationContext())
                                .name("LT Select Outlet Pickup")
                                .data("outletName",data.getOutletName())
                                .submit();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    MyLogger.debug("data received"+ data);
                    showPickupMenu();
                }

                @Override
                public void onError(CustomException error) {
                    activity.hideLoader();
                    MyLogger.debug("error");
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    getOutletById(id);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.pickup_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this presenter as the layout's pickupModel variable, which is how the layout
        // reaches the bindable city properties below.
        binding.setVariable(BR.pickupModel, this);
    }
    /**
     * Fetches only while the list is empty, so later calls do nothing once outlets are loaded; use
     * updateData to replace them. When no location is stored, both coordinates are sent as null.
     * Retry re-enters this method, so the empty check applies again.
     */
    public void getData() {
        if (listViewModel.items.isEmpty()){
            try {
                activity.showLoader();
                Location location = activity.getSharedPreferenceUtil().getLastKnownLocation();
                manager.getOutletsOnCityLevel(location == null ? null : location.getLatitude(),
                        location == null ? null : location.getLongitude(),
                        1, new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
                    @Override
                    public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
                        activity.hideLoader();
                        updateData(data.result);
                    }

                    @Override
                    public void onError(CustomException error) {
                        activity.hideLoader();
                        MyLogger.error(error.getMessage());
                    }
                }, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        getData();
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Clears the list first, so a response that fails validate leaves an empty list rather than
     * stale rows. Example: two cities with 3 and 2 outlets become one list of 5 rows, sorted by
     * distance.
     */
    public void updateData(OutletCityModel data) {
        listViewModel.clear();
        if (validate(data)) {
            ArrayList<OutletsWithDeliveryDetails> result = new ArrayList<>();
            for (CityModelWithOutlet cityModelWithOutlet: data.getCityOutlets()) {
                result.addAll(cityModelWithOutlet.getOutletsWithDeliveryDetails());
            }
            sortData(result);
            listViewModel.addList(result);
            MyLogger.debug("total locations are "+ listViewModel.items.size());
        }
    }

    /**
     * Returns true only for a non-null model whose brand is open and whose city list is non-empty.
     * Otherwise it shows an OK-only alert, using the server's closure message when one is present
     * and the generic pickup-closed string when not. With a null activity no alert appears, but
     * the result is still false.
     */
    public boolean validate(OutletCityModel data) {
        boolean valid = false;
        if (data == null || data.isBrandClose() || data.getCityOutlets() == null|| data.getCityOutlets().isEmpty()) {
            if (activity != null) {
                if (data != null && !Utils.checkNullOrEmpty(data.getBrandClosureMessage())) {
                    Utils.showAlert(activity, "", data.getBrandClosureMessage(), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                        @Override
                        public void onPositiveButtonClicked() {

                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
                } else {
                    Utils.showAlert(activity, "", Utils.getString(getContext(), R.string.error_outlet_closed_pickup), Utils.getString(getContext(), R.string.action_ok), new ConfirmAlertCallback() {
                        @Override
                        public void onPositiveButtonClicked() {

                        }

                        @Override
                        public void onNegativeButtonClicked() {

                        }
                    });
                }
            }
        } else {
            valid = true;
        }
        return valid;
    }

    /**
     * Nearest first. Outlets without a distance go after those with one, and keep their order
     * among themselves.
     */
    public void sortData(ArrayList<OutletsWithDeliveryDetails> result) {
        //sorting according to distance
        Collections.sort(result, new Comparator<OutletsWithDeliveryDetails>() {
            @Override
            public int compare(OutletsWithDeliveryDetails o1, OutletsWithDeliveryDetails o2) {
                // Two known distances compare numerically; a missing distance is placed after a
                // present one, and two missing distances compare equal. Example: distances 3.5,
                // null, 1.2 sort to 1.2, 3.5, null.
                int result = 0;
                if(o1.getDistance() != null && o2.getDistance() != null){
                    if(o1.getDistance() < o2.getDistance()){
                        result = -1;
                    }else
                    if(o1.getDistance() > o2.getDistance()){
                        result = 1;
                    }
                }else if(o1.getDistance() != null || o2.getDistance() != null){
                    result = o1.getDistance() != null ? -1 : 1;
                }
                return result;
            }
        });
    }

    /**
     * Any exception while reading the stored configuration, such as a null Configurations, leaves
     * showPincodeSelector false, so the city search sheet is the fallback. The analytics event is
     * wrapped separately so a failure there cannot stop either sheet from opening.
     */
    public void onChooseLocationClicked(View view) {
        MyLogger.debug("on choose location clicked");
        boolean showPincodeSelector = false;
        try {
            Configurations conf = getActivity().getSharedPreferenceUtil().getConfigurations();
            showPincodeSelector = conf.dashboardKeys.pincodeEnabled;
        } catch (Exception e) {}

        try {
            LogEvent.with(getContext())
                    .name("LT Manual location")
                    .data("type","pickup")
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(showPincodeSelector) {
            searchPincodePresenter.show(pincodeFragment, activity);
        } else {
            searchCityPresenter.showSearch(searchFragment, activity);
        }
    }

    /**
     * The notifyPropertyChanged call is what makes the layout re-read isCitySelected; the setter
     * below works the same way for the city name.
     */
    public void setCitySelected(boolean b) {
        isCitySelected = b;
        notifyPropertyChanged(BR.citySelected);
    }
    @Bindable
    public boolean isCitySelected() {
        return isCitySelected;
    }

    @Bindable
    public String getSelectedCityName() {
        return selectedCityName;
    }

    public void setSelectedCityName(String selectedCityName) {
        this.selectedCityName = selectedCityName;
        notifyPropertyChanged(BR.selectedCityName);
    }
    /**
     * Called by a search presenter once a city is chosen; it marks a city as selected and shows
     * its name. In the city search, the outlets for that city arrive afterwards through
     * onOutletList.
     */
    @Override
    public void onCitySelected(CityViewModel data) {
        setCitySelected(true);
        setSelectedCityName(data.getCityName());
    }

    @Override
    public void onDetectLocation() {

    }

    @Override
    public void onSuggestedLocationSelected(SuggestedLocationViewModel data) {

    }

    @Override
    public void onOutletSelected(OutletModel data) {

    }

    @Override
    public void onInvalidLocationSelected(SuggestedLocationViewModel data) {

    }

    /**
     * Replaces the list with the search result, using the same validation, flattening and sorting
     * as getData.
     */
    @Override
    public void onOutletList(BaseObjectResponseModel<OutletCityModel> data) {
        updateData(data.result);
    }

    /**
     * Has three outcomes. With pre-order slots and an outlet that is closed or pre-order only, it
     * goes to pickup later with no sheet. Otherwise the menu sheet opens when there are slots or
     * the outlet takes immediate orders. An outlet that is pre-order only and has no slots gets a
     * toast. Example: an open outlet, not pre-order only and with no slots, gets the sheet.
     */
    public void showPickupMenu() {
        PickupMenuPresenter menuPresenter = new PickupMenuPresenter(activity, selectedOutletViewModel);
        // with pre-order slots and a closed or pre-order-only outlet, go straight to pickup later
        if (selectedOutletViewModel.getPreOrderSlots() != null && !selectedOutletViewModel.getPreOrderSlots().isEmpty()
                && (!isOutletOpen || selectedOutletViewModel.isOnlyPreOrder())) {
            menuPresenter.onPickupLater(null);
        } else if ((selectedOutletViewModel.getPreOrderSlots() != null && !selectedOutletViewModel.getPreOrderSlots().isEmpty())
                || !selectedOutletViewModel.isOnlyPreOrder()) {

            // The sheet is built with the menu presenter's own layout and its pickupMenuModel
            // binding variable. The presenter is given a reference to the sheet before the binding
            // is refreshed and the sheet is shown.
            BottomSheetDialogFragment fragment = CustomBottomSheetDialogFragment.getInstance(
                    menuPresenter.getLayout(), BR.pickupMenuModel, menuPresenter);
            menuPresenter.setFragment(fragment);
            ((CustomBottomSheetDialogFragment) fragment).updateBinding(menuPresenter);
            fragment.show(activity.getSupportFragmentManager(), fragment.getTag());
        } else {
            Utils.toast(getContext(), "Sorry we don't have enough data to process your request.");
        }
    }

}
