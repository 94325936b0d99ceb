/*
 * Construction injects dependencies, builds the list model and the city search, and registers
 * itself for the search's results. onInit asks LocationApi for a fix, and either location callback
 * then calls getData, with coordinates or with nulls. The fetched city-level answer is kept in
 * data and flattened into one sorted outlet list by showOutlets. Selecting a city refilters that
 * stored answer, while onOutletList replaces the list with whatever the search hands back.
 * bindData creates the SearchHelper that showSearch later relies on, so search does nothing before
 * binding.
 */
package teldevik.com.tap.storelocator.presentor;

import android.databinding.ViewDataBinding;
import android.location.Location;
import android.support.v7.widget.Toolbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LocationApi;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.SearchHelper;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.StoreLocatorView;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.CityModelWithOutlet;
import teldevik.com.tap.orderonline.models.OutletCityModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.models.responsemodel.BaseObjectResponseModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.presentor.SearchLocatorPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;
import teldevik.com.tap.storelocator.viewmodels.StoreLocatorListViewModel;

/**
 * The store locator: every outlet of the brand, nearest first once the location is known, each
 * with its map, call and directions. The city search narrows the list to one city.
 */
public class StoreLocatorPresenter extends BasePresenterFragment implements ListViewModel.OnItemClickListener<OutletViewModel>, SearchLocatorPresenter.SearchFinishedListener, LocationApi.LocationChangeListener {
    StoreLocatorView binding;
    public StoreLocatorListViewModel listViewModel;
    /**
     * The city search, shown through searchHelper; it reports back through onCitySelected and
     * onOutletList.
     */
    SearchLocatorPresenter searchLocatorPresenter;
    /**
     * Null until bindData runs, which is why showSearch checks it.
     */
    SearchHelper searchHelper;
    /**
     * The last full answer, all cities with their outlets; a chosen city is taken from it.
     */
    OutletCityModel data;

    public StoreLocatorPresenter(BaseActivity activity, BaseFragment fragment) {
        super(activity, fragment);
        activity.getAppComponent().inject(this);
        listViewModel = new StoreLocatorListViewModel(this, activity);
        searchLocatorPresenter = new SearchLocatorPresenter(activity);
        searchLocatorPresenter.registerSearchFinishListener(this);
        try {
            // A failing analytics call is caught and printed, so it cannot stop the presenter from
            // being built.
            LogEvent.with(getApplicationContext()).name("LT Did Store Locator").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks for one location fix; the outlets load with it, or without a position when none comes.
     */
    @Override
    public void onInit() throws CustomException {
        super.onInit();
        LocationApi.with(getActivity()).register(this);
    }

    @Override
    public void onLocationChanged(Location location) {
        // The coordinates are boxed to Double so the same method can also take nulls.
        getData(location.getLatitude(), location.getLongitude());
    }

    @Override
    public void onFailed() {
        // With no fix, the outlets are still requested, only without coordinates.
        getData(null, null);
    }

    public void getData(final Double latitude, final Double longitude) {
        try {
            showLoader(true);
            // The loader is hidden in both callbacks; on error showOutlets is not called, so the
            // list keeps whatever it showed before.
            OrderOnlineManager.getInstance(getActivity()).getOutletsOnCityLevel(latitude, longitude, null, new ApiCallBack<BaseObjectResponseModel<OutletCityModel>, CustomException>() {
                @Override
                public void onSuccess(BaseObjectResponseModel<OutletCityModel> data) {
                    showLoader(false);
                    // data is overwritten even when result is null; showOutlets then clears the
                    // list, and later city selections return early.
                    StoreLocatorPresenter.this.data = data.result;
                    showOutlets(data.result != null ? data.result.getCityOutlets() : null);
                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            }, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the list with the outlets of the given cities, nearest first.
     */
    public void showOutlets(List<CityModelWithOutlet> cities) {
        // Clearing first means a null list leaves the screen empty rather than stale.
        listViewModel.clear();
        if (cities == null)
            return;
        ArrayList<OutletsWithDeliveryDetails> result = new ArrayList<>();
        for (CityModelWithOutlet city : cities) {
            // Cities with a null outlet list are skipped; empty lists add nothing.
            if (city.getOutletsWithDeliveryDetails() != null)
                result.addAll(city.getOutletsWithDeliveryDetails());
        }
        // nearest first; outlets without a distance go last, in their order
        Collections.sort(result, new Comparator<OutletsWithDeliveryDetails>() {
            @Override
            public int compare(OutletsWithDeliveryDetails o1, OutletsWithDeliveryDetails o2) {
                // Example: distances 2.5, null, 0.8 sort to 0.8, 2.5, null.
                int result = 0;
                if (o1.getDistance() != null && o2.getDistance() != null) {
                    result = Double.compare(o1.getDistance(), o2.getDistance());
                } else if (o1.getDistance() != null || o2.getDistance() != null) {
                    // When only one outlet has a distance, that one sorts first: a null o1 gives
                    // 1, placing o1 after o2.
                    result = o1.getDistance() == null ? 1 : -1;
                }
                return result;
            }
        });
        listViewModel.addList(result);
    }

    /**
     * Opens the city search over the list.
     */
    public void showSearch() {
        // Before bindData there is no helper, so tapping the search item does nothing.
        if (searchHelper != null)
            searchHelper.inflate();
    }

    /**
     * The toolbar the city search hides while it is open.
     */
    public void setToolbar(Toolbar toolbar) {
        searchLocatorPresenter.setToolbar(toolbar);
    }

    @Override
    public void onCitySelected(CityViewModel cityViewModel) {
        // Without a loaded answer there is nothing to filter, and the list is left as it is.
        if (data == null || data.getCityOutlets() == null)
            return;
        ArrayList<CityModelWithOutlet> cities = new ArrayList<>();
        for (CityModelWithOutlet city : data.getCityOutlets()) {
            // Both ids go through String.valueOf, so they compare by text whatever their types: 12
            // and 12 both become "12", and two null ids both become "null" and match.
            if (String.valueOf(city.getCityId()).equals(String.valueOf(cityViewModel.getData().getCityId())))
                cities.add(city);
        }
        // The filtered cities pass through showOutlets, so the list is replaced and still sorted;
        // data is untouched, so a later selection still filters the full answer.
        showOutlets(cities);
    }

    @Override
    public void onOutletList(BaseResponseModel<CityModelWithOutlet> data) {
        // Outlets handed back by the search replace the list directly; data is not updated.
        showOutlets(data.result);
    }

    /**
     * The call button dials the outlet's first number; directions start from the row itself, and a
     * tap on the row only shows or hides its address.
     */
    @Override
    public void onItemClick(OutletViewModel item) {
        // Only the call action is acted on here, and only when canCall holds; any other state is
        // ignored by this listener.
        if (item.getState() == OutletViewModel.ACTION_TYPE_CALL && item.canCall()) {
            try {
                Utils.Call(getActivity(), item.getData().getContactDetailsList().getPhone().get(0));
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.content_store_locator;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (StoreLocatorView) binding;
        // The layout binds to the presenter itself, which is how it reaches the public
        // listViewModel.
        binding.setVariable(BR.contentStoreModel, this);
        try {
            // The search replaces the content of search_container_layout inside this fragment.
            searchHelper = new SearchHelper(R.id.search_container_layout, getFragment().getChildFragmentManager(), searchLocatorPresenter);
            searchLocatorPresenter.setHelper(searchHelper);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
