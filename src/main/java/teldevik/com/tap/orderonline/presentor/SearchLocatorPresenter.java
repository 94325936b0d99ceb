/*
 * Shows a searchable list of cities in the search child view and reports the city the user picks.
 * When bound, it fetches cities through OrderOnlineManager, turns each CityModelWithOutlet into a
 * plain CityModel, caches the result in data and fills listViewModel. onSearch filters that cache
 * by the typed text, or restores the full list when the text is empty. A click on a city goes to
 * the registered SearchFinishedListener and then removes the search through the SearchHelper.
 * onAdded and onRemoved hide and restore the action bar and toolbar, so setToolbar and setHelper
 * need to be called before the view is shown and a city is chosen.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.Toolbar;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.CityListViewModel;

public class SearchLocatorPresenter extends BasePresentor implements ApiCallBack<BaseResponseModel<CityModelWithOutlet>, CustomException>, SearchFragment.SearchFragmentHelper {
    /**
     * The full city list from the last successful fetch. onSearch always filters from this list,
     * and bindData fetches again only when it is null or empty.
     */
    ArrayList<CityModel> data = new ArrayList<CityModel>();
    /**
     * Starts as true, so the view shows loading until the first response resets it.
     */
    public boolean isLoading=true;
    public String search = "";
    public SearchFinishedListener searchFinishedListener;
    public CityListViewModel listViewModel;
    private CityViewModel lastSelectedCity;
    Toolbar toolbar;
    SearchHelper helper;
    /**
     * Stores the clicked item in lastSelectedCity before handing it to onCitySelected.
     */
    public final ListViewModel.OnItemClickListener<CityViewModel> cityClickListener = new ListViewModel.OnItemClickListener<CityViewModel>() {
        @Override
        public void onItemClick(CityViewModel item) {
            MyLogger.debug("item clicked "+item.getCityName());
            lastSelectedCity = item;
            onCitySelected(item);
        }
    };

    OrderOnlineManager manager;
    public SearchLocatorPresenter(BaseActivity context) {
        super(context);
        manager = OrderOnlineManager.getInstance(context);
        
        listViewModel = new CityListViewModel(cityClickListener,context);
    }

    public void setSearch(String search) {
        this.search = search;
        notifyPropertyChanged(BR.search);
    }

    @Bindable
    public String getSearch() {
        return search;
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    @Bindable
    public CityListViewModel getListViewModel() {
        return listViewModel;
    }

    public void setToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /**
     * The listener is optional, but helper.remove() runs in every case, so setHelper must have
     * been called before any city is clicked.
     */
    public void onCitySelected(CityViewModel cityViewModel) {
        if(searchFinishedListener!=null){
            searchFinishedListener.onCitySelected(cityViewModel);
        }
        helper.remove();
    }

    public void setHelper(SearchHelper helper) {
        this.helper = helper;
    }

    @Override
    public int getId() {
        return R.id.search_child_view;
    }

    /**
     * With non-empty text, the filter string is set and the list is replaced by
     * CityViewModel.filterByText over the cached data. Empty text with cached cities clears the
     * filter and restores every city. Empty text with no cache leaves the list as it is.
     */
    @Override
    public void onSearch(String text) {
        setSearch(text);
        if(!text.isEmpty()) {
            listViewModel.setFilterByString(search);
            ArrayList<CityModel> filtered = CityViewModel.filterByText(search, data);
            listViewModel.clear();
            listViewModel.addList(filtered);//TODO: filter by more than one param, city or outlet
        }else {
            // For example, typing "pu" narrows the list, and clearing the field afterwards brings
            // back every cached city and notifies listViewModel.
            if(data!=null && !data.isEmpty()){
                listViewModel.setFilterByString("");
                listViewModel.clear();
                listViewModel.addList(data);//TODO: filter by more than one param, city or outlet
                notifyPropertyChanged(BR.listViewModel);
            }
        }
    }

    /**
     * Hides the action bar and toolbar while the search is on screen. Any exception is caught and
     * dropped, so adding the view always completes.
     */
    @Override
    public void onAdded() {
        try {
            if(getActivity().getSupportActionBar()!=null){
                getActivity().getSupportActionBar().hide();
            }
            if(toolbar!=null){
                toolbar.setVisibility(View.GONE);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }catch(Exception e){

        }
    }

    /**
     * Does the reverse of onAdded and also hides the soft keyboard. Exceptions are dropped in the
     * same way.
     */
    @Override
    public void onRemoved() {
        try {
            if(getActivity().getSupportActionBar()!=null){
                getActivity().getSupportActionBar().show();
            }
            if(toolbar!=null){
                toolbar.setVisibility(View.VISIBLE);
            }
            Utils.hideKeyboardFrom(getActivity());
        } catch (CustomException e) {
            e.printStackTrace();
        }catch(Exception e){

        }
    }

    @Override
    public int getLayout() {
        return R.layout.search_locator;
    }

    /**
     * Binds this presenter as searchLocatorModel. Rebinding while data is already cached makes no
     * network call.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.searchLocatorModel,this);
        try {
            if(data==null || data.isEmpty()) {
                getCities();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: an entry with id 5 and name "Pune" becomes a CityModel with cityId 5, cityName
     * "Pune", locationId 0 and locationName "". A null input gives an empty list.
     */
    public ArrayList<CityModel> getData(ArrayList<CityModelWithOutlet> dt) {
        ArrayList<CityModel> out = new ArrayList<>();
        if(dt!=null) {
            for (CityModelWithOutlet c :
                    dt) {
                CityModel cityModel = new CityModel();
                cityModel.setCityId(c.getCityId());
                cityModel.setCityName(c.getCityName());
                cityModel.setLocationId(0);
                cityModel.setLocationName("");
                out.add(cityModel);
            }
        }
        return out;
    }

    /**
     * Turns on the loader and the loading flag before the request, and both callbacks turn them
     * off. On error, the cache and the list stay unchanged. The retry handler calls getCities
     * again and prints any CustomException it throws.
     */
    public void getCities() throws CustomException {
        showLoader(true);
        setLoading(true);
        manager.getOutletsOnCityLevel(null,null,null,new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
            @Override
            public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
                showLoader(false);
                setLoading(false);
                // The callback parameter data shadows the field, so the cache is reached through
                // SearchLocatorPresenter.this.
                SearchLocatorPresenter.this.data = getData(data.result.getCityOutlets());
                listViewModel.clear();
                listViewModel.addList(SearchLocatorPresenter.this.data);
                MyLogger.debug("Api Response " + String.valueOf(data.result));
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
                setLoading(false);
                MyLogger.error(error.getMessage());
            }
        },new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() {
                try {
                    getCities();
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void registerSearchFinishListener(SearchFinishedListener listener){
        this.searchFinishedListener=listener;
    }

    /**
     * Handles an outlet list response: hides the loader, passes the response to
     * searchFinishedListener and removes the search view.
     */
    @Override
    public void onSuccess(BaseResponseModel<CityModelWithOutlet> data) {
        showLoader(false);
        searchFinishedListener.onOutletList(data);
        helper.remove();
    }

    /**
     * On failure it only hides the loader. The search view and the list stay as they are.
     */
    @Override
    public void onError(CustomException error) {
        showLoader(false);
    }


    /**
     * onCitySelected is reached from a city click, and onOutletList from this presenter's
     * onSuccess.
     */
    public interface SearchFinishedListener {
        void onCitySelected(CityViewModel cityViewModel);

        void onOutletList(BaseResponseModel<CityModelWithOutlet> data);

    }

}
