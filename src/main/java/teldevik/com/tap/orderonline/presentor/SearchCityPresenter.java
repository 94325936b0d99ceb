/*
 * Drives a bottom sheet where the user first picks a city from a locally filtered list and then
 * searches localities in that city on the server. isCitySelected switches the mode: onSearch
 * filters the cached cities in memory while it is false and asks the server for suggested
 * locations for lastSelectedCity while it is true. Picking a suggestion looks up its delivery
 * outlet, then reports either the outlet or an invalid location to the registered
 * SearchFinishedListener and closes the sheet. showSearch must attach the bottom sheet before
 * onCitySelected, getSuggestedLocations or onMenuItemClick run, and refreshSearch loads the
 * cities.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import java.util.ArrayList;

import javax.inject.Inject;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.SearchCityView;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBar;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchListener;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.AreaListModel;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

public class SearchCityPresenter extends BottomSheetWithActionBarPresentor implements Toolbar.OnMenuItemClickListener,SearchListener{
    /**
     * Mode flag: false means the city list is shown, true means localities of lastSelectedCity are
     * searched.
     */
    public boolean isCitySelected=false;
    public String selectedCityText="";
    /**
     * Its city id is used for every suggested-location request; it is set on a city click and not
     * cleared when the mode returns to the city list.
     */
    public CityViewModel lastSelectedCity=null;

    public static final int IS_ORDER_NOW=1;
    public static final int IS_PICKUP_NOW=2;
    public String search="";
    public CityListViewModel listViewModel;
    /**
     * Full city list from the last refreshSearch; filtering always starts from this copy, not from
     * the rows currently shown.
     */
    ArrayList<CityModel> data=new ArrayList<>();
    public int CURRENT_STATE=IS_ORDER_NOW;
    public boolean showError=false;
    /**
     * True from showSearch until refreshSearch gets a reply, and while true onSearch does not
     * raise the no-results error.
     */
    public boolean loadingData=false;
    public  SuggestedLocationListViewModel suggestedLocationListViewModel;

    BottomSheetWithActionBar bottomSheetWithActionBar;
    /**
     * Filled by the app component's inject call in the constructor.
     */
    @Inject
    OrderOnlineManager manager;

    public SearchFinishedListener searchFinishedListener;
    SearchCityView searchView;

    public interface SearchFinishedListener{
        void onDetectLocation();
        void onCitySelected(CityViewModel cityViewModel);
        void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel);
        void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel);
        void onOutletList(BaseObjectResponseModel<OutletCityModel> outletList);
        void onOutletSelected(OutletModel outletModel);
    }

    ActivityContainer activityContainer;

    @Bindable
    public boolean isShowError() {
        return showError;
    }

    public void setShowError(boolean showError) {
        this.showError = showError;
        notifyPropertyChanged(BR.showError);
    }

    /**
     * The sheet only closes when a listener is registered, and without one the click does nothing.
     */
    public void DetectLocation(View view) {
        if (searchFinishedListener!=null){
            searchFinishedListener.onDetectLocation();
            close();
        }
    }

    public SearchCityPresenter(BaseActivity baseActivity){
        super(baseActivity);
        // Injection comes first so manager is set before any request can be made.
        baseActivity.getAppComponent().inject(this);
        activityContainer=new ActivityContainer(baseActivity);
        listViewModel=new CityListViewModel(cityClickListener,baseActivity.getApplicationContext());
        suggestedLocationListViewModel=new SuggestedLocationListViewModel(suggestedLocationOnItemClickListener,baseActivity.getApplicationContext());
        // data is still empty here, so the city list starts empty until refreshSearch fills it.
        listViewModel.addList(data);
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
        notifyPropertyChanged(BR.search);
    }

    /**
     * Remembers the city so later locality searches use its id, then switches to locality mode.
     */
    public final ListViewModel.OnItemClickListener<CityViewModel> cityClickListener=new ListViewModel.OnItemClickListener<CityViewModel>() {
        @Override
        public void onItemClick(CityViewModel item) {
            MyLogger.debug("item clicked "+item.getCityName());
            lastSelectedCity=item;
            onCitySelected(item);
        }
    };

    /**
     * The listener hears of the suggestion first, an analytics event is logged with failures
     * ignored, and then the outlet is looked up. A successful lookup goes to onOutletSelected,
     * while a failed reply or a thrown CustomException goes to onInvalidLocationSelected. A retry
     * re-runs this whole handler, so the listener is notified and the event logged again.
     */
    public final ListViewModel.OnItemClickListener<SuggestedLocationViewModel> suggestedLocationOnItemClickListener=new ListViewModel.OnItemClickListener<SuggestedLocationViewModel>() {
        @Override
        public void onItemClick(SuggestedLocationViewModel item) {
            onSuggestedLocationSelected(item);
            try {
                LogEvent.with(getApplicationContext()).name("LT Selected Delivery").data("location",item.getData().getCityConcatenatedName()).data("locationId",item.getData().getLocationId()).submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                showLoader(true);
                manager.getDeliveryOutletByOutletId(item.getData().getLocationId(), 2, String.valueOf(item.getData().getOutletId()), new ApiCallBack<OutletModel, CustomException>() {
                    @Override
                    public void onSuccess(OutletModel data) {
                        onOutletSelected(data);
                        showLoader(false);
                    }

                    @Override
                    public void onError(CustomException error) {
                        onInvalidLocationSelected(item);
                        showLoader(false);
                    }
                }, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        onItemClick(item);
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                showLoader(false);
                onInvalidLocationSelected(item);
            }
        }
    };


    public int getMenu() {
        return R.menu.search_city_menu;
    }

    @Bindable
    public boolean isCitySelected() {
        return isCitySelected;
    }

    @Override
    public void onClose() {

    }

    /**
     * Switches the sheet to locality mode by showing the city name, clearing the search text and
     * retitling the toolbar, which needs the sheet attached by showSearch.
     */
    public void onCitySelected(CityViewModel data){
        setSelectedCityText(data.getCityName());
        setCitySelected(true);
        setSearch("");
        bottomSheetWithActionBar.getToolbar().setTitle(Utils.getString(getContext(), R.string.title_select_locality));
        if (searchFinishedListener!=null){
            searchFinishedListener.onCitySelected(data);
        }
    }

    /**
     * Analytics failures are ignored, and the sheet closes only when a listener receives the
     * outlet.
     */
    public void onOutletSelected(OutletModel data){
        try {
            LogEvent.with(getContext()).name("LT Outlet Selected").data("outlet",data.getOutletName()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (searchFinishedListener!=null){
            searchFinishedListener.onOutletSelected(data);
            close();
        }
    }

    /**
     * Does nothing before showSearch has attached a bottom sheet.
     */
    public void close(){
        if (bottomSheetWithActionBar!=null){
            bottomSheetWithActionBar.closePopup();
        }
    }

    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel){
        if (searchFinishedListener!=null){
            searchFinishedListener.onInvalidLocationSelected(suggestedLocationViewModel);
            close();
        }
    }

    /**
     * Unlike the other notifications this leaves the sheet open, because the outlet lookup is
     * still running.
     */
    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel){
        if (searchFinishedListener!=null){
            searchFinishedListener.onSuggestedLocationSelected(suggestedLocationViewModel);
        }
    }

    /**
     * Every mode change also clears the search text.
     */
    public void setCitySelected(boolean citySelected) {
        isCitySelected = citySelected;
        notifyPropertyChanged(BR.citySelected);
        setSearch("");
    }

    public void setSelectedCityText(String selectedCityText) {
        this.selectedCityText = selectedCityText;
        notifyPropertyChanged(BR.selectedCityText);
    }

    @Bindable
    public String getSelectedCityText() {
        return selectedCityText;
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_search_city);
    }

    @Override
    public int getLayout() {
        return R.layout.search_city;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.searchCityModel,this);
        // The binding must be a SearchCityView for the auto-detect button to be reachable.
        this.searchView = (SearchCityView) binding;
        try {
            // The button is hidden only when the configuration turns auto-location off; if reading
            // the configuration throws, it stays visible.
            boolean autoDetectEnabled=getActivity().getSharedPreferenceUtil().getConfigurations().getDashboardKeys().isAutoLocationEnabled();
            if (!autoDetectEnabled){
                this.searchView.autoDetectButton.setVisibility(View.GONE);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * In city mode, text such as "pu" is matched against the cached cities. The no-results error
     * shows only when nothing matches, no load is pending and the text is not empty, so an empty
     * query never shows it. In locality mode the text goes to the server instead.
     */
    @Override
    public void onSearch(String searchText) {
        MyLogger.debug("search is "+searchText+" is selected"+isCitySelected);
        if (!isCitySelected){
            listViewModel.setFilterByString(searchText);
            ArrayList<CityModel> filteredList=CityViewModel.filterByText(searchText,data);
            listViewModel.clear();
            listViewModel.addList(filteredList);

            if (listViewModel.items.size()==0&&!loadingData&&!searchText.isEmpty()){
                setShowError(true);
            }else {
                setShowError(false);
            }
        }else {
            getSuggestedLocations(searchText);
        }
    }

    public void getSuggestedLocations(final String query){
        // Without a remembered city, the presenter falls back to city mode and makes no request.
        if (lastSelectedCity==null){
            setCitySelected(false);
            return;
        }
        // This checks the search field rather than query, so when the field is empty no request is
        // made and the current suggestions stay.
        if (!search.isEmpty()){
            suggestedLocationListViewModel.setFilterByString(query);
            // Old suggestions are cleared before the request so they do not show while loading.
            suggestedLocationListViewModel.clear();
            bottomSheetWithActionBar.showLoader(true);
            try {
                manager.getSuggestedLocations(lastSelectedCity.data.getCityId(), query, new ApiCallBack<BaseResponseModel<SuggestedLocationsModel>, CustomException>() {
                    @Override
                    public void onSuccess(BaseResponseModel<SuggestedLocationsModel> data) {
                        bottomSheetWithActionBar.showLoader(false);
                        suggestedLocationListViewModel.clear();
                        // Server results replace the list, and on error the list stays cleared.
                        suggestedLocationListViewModel.addList(data.result);
                    }

                    @Override
                    public void onError(CustomException error) {
                        bottomSheetWithActionBar.showLoader(false);
                    }
                }, new RetryView.RetryInterfaceHandler() {
                    @Override
                    public void onRetryClicked() {
                        // A retry repeats the request with the same query.
                        getSuggestedLocations(query);
                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
                bottomSheetWithActionBar.showLoader(false);
            }
        }

    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
            // The edit action returns to city mode. When the search is empty, onSearch("") is
            // called directly to show the full city list again; otherwise setCitySelected clears
            // the search text. It always returns false.
            switch (item.getItemId()){
                case R.id.action_edit:
                    bottomSheetWithActionBar.getToolbar().setTitle(getTitle());
                    suggestedLocationListViewModel.clear();
                    if (getSearch().isEmpty()){
                        setCitySelected(false);
                        onSearch("");
                    }else {
                        setCitySelected(false);
                    }
                    break;
            }
        return false;
    }

    /**
     * Once a sheet is attached its own loader is used; before that the activity-wide loader is
     * reached through ActivityContainer, and failures are only printed.
     */
    @Override
    public void showLoader(boolean state) {
        if (bottomSheetWithActionBar!=null){
            bottomSheetWithActionBar.showLoader(state);
        }else{
            if (state){
                try {
                    activityContainer.getActivity().showLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }else {
                try {
                    activityContainer.getActivity().hideLoader();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * onSearch runs before the mode is reset, so it follows whatever mode the last showing left.
     * The list is then cleared and the sheet shown and kept for later calls. Cities are not
     * fetched here; refreshSearch does that and ends the loadingData phase.
     */
    public void showSearch(BottomSheetDialogFragment dialogFragment, BaseActivity activity) {
        loadingData =true;
        onSearch("");
        setCitySelected(false);
        listViewModel.clear();
        dialogFragment.show(activity.getSupportFragmentManager(), dialogFragment.getTag());
        bottomSheetWithActionBar= (BottomSheetWithActionBar) dialogFragment;
        bottomSheetWithActionBar.setShowShadow(false);


    }

    public void refreshSearch(){
        try {
            showLoader(true);
            manager.getDeliveryAreas(new ApiCallBack<BaseObjectResponseModel<AreaListModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<AreaListModel> data) {
                    loadingData =false;
                    // Replaces the data that local filtering works from, as well as the list that
                    // is shown.
                    // A reply without a result counts as no locations.
                    SearchCityPresenter.this.data=data.result != null ? data.result.getCityLocations() : new ArrayList<CityModel>();
                    listViewModel.clear();
                    listViewModel.addList(SearchCityPresenter.this.data);
                    MyLogger.debug("Api Response "+data.result);
                    showLoader(false);
                }

                @Override
                public void onError(CustomException error) {
                    // On error the earlier city data and list are kept; only the loading flag and
                    // the loader are reset.
                    loadingData = false;
                    MyLogger.error(error.getMessage());
                    showLoader(false);
                }
            }, new RetryView.RetryInterfaceHandler() {
                @Override
                public void onRetryClicked() {
                    // A retry repeats the whole load, showing the loader again.
                    refreshSearch();
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
        }
    }

    /**
     * Only one listener is kept, and a new registration replaces the previous one.
     */
    public void registerSearchFinishListener(SearchFinishedListener listener){
        this.searchFinishedListener=listener;
    }
}
