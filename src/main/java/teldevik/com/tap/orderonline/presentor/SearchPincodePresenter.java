/*
 * Runs a pincode lookup inside a bottom sheet. The input is checked against a pincode regex from
 * the stored configurations. A valid pincode is sent with the service type to fetch locations,
 * which are shown as suggestions. When a suggestion is picked, the presenter fetches its delivery
 * outlet and reports the result to a SearchCityPresenter.SearchFinishedListener, then closes the
 * sheet. The placeholder text from the dashboard keys feeds the title and the error messages. When
 * exactly one location comes back, it is selected automatically.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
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
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.LocationModel;
import teldevik.com.tap.orderonline.models.OutletModel;
import teldevik.com.tap.orderonline.models.SuggestedLocationsModel;
import teldevik.com.tap.orderonline.models.responsemodel.BaseResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.SuggestedLocationViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.SuggestedLocationListViewModel;

public class SearchPincodePresenter extends BottomSheetWithActionBarPresentor implements View.OnClickListener, SearchListener {
    public String search;
    /**
     * Shown by the view through getErrorMessage. It is only refreshed on screen when it changes
     * through updateErrorMessage.
     */
    public String errorMessage = "";
    public String placeholder;
    /**
     * String.matches needs the whole input to match this pattern. A null regex rejects every
     * search.
     */
    private String regex;
    ArrayList<LocationModel> data = new ArrayList<LocationModel>();
    public SearchCityPresenter.SearchFinishedListener searchFinishedListener;
    public SuggestedLocationListViewModel suggestedLocationListViewModel;
    private int serviceType = Constants.SERVICE_TYPE_DELIVERY;
    /**
     * A tapped suggestion takes the same path as the automatic single-result selection.
     */
    public final ListViewModel.OnItemClickListener<SuggestedLocationViewModel> suggestedLocationOnItemClickListener = new ListViewModel.OnItemClickListener<SuggestedLocationViewModel>() {
        @Override
        public void onItemClick(SuggestedLocationViewModel item) {
           onLocationClick(item);
        }
    };


    public SearchPincodePresenter(BaseActivity context) {
        super(context);
        this.regex = context.getSharedPreferenceUtil().getConfigurations().getPincodeRegex();
        this.placeholder = context.getSharedPreferenceUtil().getConfigurations().getDashboardKeys().placeholderText;
        notifyPropertyChanged(BR.placeholder);
        suggestedLocationListViewModel = new SuggestedLocationListViewModel(suggestedLocationOnItemClickListener,context.getApplicationContext());


    }

    @Override
    public void onClose() {

    }

    @Override
    public String getTitle() {
        // Example: the placeholder "Pincode" gives the title "Find Pincode". A null or empty
        // placeholder falls back to the title_find_location string.
        return getPlaceholder()!=null && !getPlaceholder().isEmpty()?"Find " +getPlaceholder():Utils.getString(getContext(),R.string.title_find_location);
    }

    @Override
    public int getLayout() {
        return R.layout.search_pincode;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.searchPincodeModel,this);
    }

    @Override
    public void onSearch(String text) {
        doSearch(text);
    }


    /**
     * Null, empty or non-matching input, or a missing regex, only shows the validation message and
     * sends no request. An exception while starting the request hides the loader and shows a
     * generic error.
     */
    private void doSearch(String text) {
        MyLogger.debug("search is " +text+" pattern: "+regex);
        if(regex!=null && text!=null && !text.isEmpty() && text.matches(regex)) {

            try {
                getSuggestedLocations(text);
            } catch (Exception e) {
                e.printStackTrace();
                showLoader(false);
                updateErrorMessage("Oops Something went wrong");
            }
        }else {
            updateErrorMessage("Please ensure that you are using a valid " + getPlaceholder() + " as input");
        }
    }


    /**
     * Success replaces the cached locations and rebuilds the suggestions. An error only hides the
     * loader, so the earlier suggestions and message stay. Retry resends the same pincode.
     */
    private void getSuggestedLocations(final String s) throws CustomException {
        showLoader(true);
        OrderOnlineManager manager = OrderOnlineManager.getInstance(getActivity());
        // serviceType defaults to SERVICE_TYPE_DELIVERY unless setServiceType is called before searching.
        manager.outletsByPincodeAndCountryId(s,serviceType, new ApiCallBack<BaseResponseModel<LocationModel>, CustomException>() {
            @Override
            public void onSuccess(BaseResponseModel<LocationModel> data) {
                showLoader(false);
                SearchPincodePresenter.this.data = data.result;
                updateData();
            }

            @Override
            public void onError(CustomException error) {
                showLoader(false);
            }
        }, new RetryView.RetryInterfaceHandler() {
            @Override
            public void onRetryClicked() throws Exception {
                getSuggestedLocations(s);
            }
        });
    }

    /**
     * Each LocationModel becomes a suggestion with its name, location id and outlet id.
     * Integer.valueOf needs that outlet id string to be numeric. No results shows the no-delivery
     * message built with the placeholder.
     */
    private void updateData() {
        ArrayList<SuggestedLocationsModel> suggestedLocations = new ArrayList<>();
        for (LocationModel location:data) {
            suggestedLocations.add(new SuggestedLocationsModel(location.getLocationName(),location.getLocationId(),Integer.valueOf(location.getOutletData().getOutletId())));
        }
        suggestedLocationListViewModel.clear();
        suggestedLocationListViewModel.addList(suggestedLocations);
        if(suggestedLocations.size()>0) {
            updateErrorMessage("");
        }else {
            updateErrorMessage("We don’t deliver to this locality. Please enter another " + getPlaceholder());
        }
        // With exactly one result, the city of the first LocationModel is reported first, and then
        // the only suggestion is clicked as if the user had tapped it.
        if(suggestedLocations.size()==1){
            CityViewModel data = CityViewModel.getCityViewModel(this.data.get(0),getContext());
            onCitySelected(data);
            onLocationClick(suggestedLocationListViewModel.items.get(0));//Auto select location if only one location is available.
        }
    }


    /**
     * The suggestion is reported before the outlet request goes out. Success passes the outlet on
     * through onOutletSelected. An error, or a CustomException when starting the request, is
     * reported through onInvalidLocationSelected. Retry repeats the whole click, so the suggestion
     * is reported again.
     */
    private void onLocationClick(final SuggestedLocationViewModel item) {
        MyLogger.debug("suggested clicked "+item.getName());
        onSuggestedLocationSelected(item);
        try {

            OrderOnlineManager manager = OrderOnlineManager.getInstance(getActivity());
            showLoader(true);

            // Uses the same serviceType as the pincode search, so calling setServiceType between
            // the search and the selection makes the two requests use different types.
            manager.getDeliveryOutletByOutletId(item.getData().getLocationId(),serviceType, String.valueOf(item.getData().getOutletId()), new ApiCallBack<OutletModel, CustomException>() {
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
                    onLocationClick(item);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
            showLoader(false);
            onInvalidLocationSelected(item);
        }
    }

    public void registerSearchFinishListener(SearchCityPresenter.SearchFinishedListener listener) {
        this.searchFinishedListener = listener;
    }

    /**
     * The sheet closes only when a listener is registered. Without one, the invalid selection is
     * dropped and the sheet stays open.
     */
    public void onInvalidLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        if(searchFinishedListener!=null){
            searchFinishedListener.onInvalidLocationSelected(suggestedLocationViewModel);
            close();
        }
    }

    /**
     * The analytics event is sent whether or not a listener is set, and a failure in logging is
     * printed and dropped. Closing the sheet happens only when a listener is registered.
     */
    public void onOutletSelected(OutletModel data) {
        try {
            LogEvent.with(getContext()).name("LT Outlet Selected").data("outlet",data.getOutletName()).submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(searchFinishedListener!=null){
            searchFinishedListener.onOutletSelected(data);
            close();
        }
    }

    public void onSuggestedLocationSelected(SuggestedLocationViewModel suggestedLocationViewModel) {
        if(searchFinishedListener!=null){
            searchFinishedListener.onSuggestedLocationSelected(suggestedLocationViewModel);
        }
    }

    public void onCitySelected(CityViewModel data) {
        if(searchFinishedListener!=null){
            searchFinishedListener.onCitySelected(data);
        }
    }

    /**
     * fragment must be a BottomSheetWithActionBar for the cast to succeed.
     */
    public void close() {
        if(fragment!=null) {
            ((BottomSheetWithActionBar) fragment).closePopup();
        }
    }

    public void setServiceType(int serviceType) {
        this.serviceType = serviceType;
    }

    private void updateErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
        // setErrorMessage does not notify, so only this path refreshes the view.
        notifyPropertyChanged(BR.errorMessage);
    }

    @Bindable
    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Bindable
    public String getPlaceholder() {
        return placeholder;
    }

    /**
     * Unlike the constructor, this setter does not notify BR.placeholder, so bound views keep the
     * old text until something else refreshes them.
     */
    public void setPlaceholder(String placeholder) {
        this.placeholder = placeholder;
    }

    /**
     * Searches again with the current search field. A null or invalid value only shows the
     * validation message.
     */
    @Override
    public void onClick(View v) {
        doSearch(search);
    }
}
