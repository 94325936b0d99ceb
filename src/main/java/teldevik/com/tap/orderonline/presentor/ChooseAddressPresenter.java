/*
 * Shows the user's saved addresses in one of two modes. In "my addresses" mode, chosen by the
 * isMyaddresses intent extra, it is a plain list; otherwise it is a picker for the current order's
 * delivery address. onResume resets the selection and both lists and registers this presenter with
 * the cart service fragment, and onAttach then calls getUserDetails. getUserDetails either reuses
 * addresses passed in the intent or requests them, and onSuccess or onError ends the loading
 * state. onSuccess sorts the addresses, splits them into the main list and the other-location
 * list, and preselects one; Next saves the choice into the stored last order details and opens
 * payment.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.ChooseAddressFragmentView;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.AddressListViewModel;

public class ChooseAddressPresenter extends BasePresentor implements ApiCallBack<UserDetailsResponseModel, CustomException>, ListViewModel.OnItemClickListener<AddressViewModel>, ServiceFragment.ServiceFragmentLifeCycleHelper {

    ChooseAddressFragmentView binding;
    /**
     * When true, clicks select nothing, sort orders by id alone, and no location id is used for
     * filtering.
     */
    public boolean isShowMyAddresses = false;
    ServiceFragment.ServiceFragmentHelper helper;
    /**
     * Stays true until the first item of the main list is found enabled and auto-selected in
     * onSuccess.
     */
    public boolean hasNewlyAddedAddress = false;
    public boolean hasAddressesFromParent = false;
    ActivityContainer container;
    /**
     * The main list holds the addresses filtered by Utils.filteredValidAddresses.
     */
    public AddressListViewModel listViewModel;
    /**
     * Holds addresses whose location differs from the current order's, and only in picker mode.
     */
    public AddressListViewModel listViewModelOthers;
    /**
     * Stays null until onItemClick runs in picker mode; while it is null, Next shows an alert
     * instead of proceeding.
     */
    private AddressViewModel selectedAddress;
    public boolean isLoading = false;
    private BaseFragment parentFragment;

    public ChooseAddressPresenter(BaseActivity context, BaseFragment baseFragment) {
        super(context);
        // The extra is read only when present, so an intent without it keeps picker mode.
        if (context.getIntent().hasExtra("isMyaddresses")) {
            isShowMyAddresses = context.getIntent().getBooleanExtra("isMyaddresses", false);
        }
        if (isShowMyAddresses) {
            // Logging failures are printed and swallowed so they cannot stop the presenter from
            // being built.
            try {
                LogEvent.with(context).name("LT Open Addresses").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            try {
                LogEvent.with(context).name("LT Choose Addresses").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.parentFragment = baseFragment;
        // The hosting activity must implement ServiceFragmentHelper, or this cast throws
        // ClassCastException.
        this.helper = (ServiceFragment.ServiceFragmentHelper) context;
        container = new ActivityContainer(context);
        listViewModel = new AddressListViewModel(this, context);
        listViewModelOthers = new AddressListViewModel(this, context);
    }

    @Bindable
    public boolean isLoading() {
        return isLoading;
    }

    public void setLoading(boolean loading) {
        isLoading = loading;
        notifyPropertyChanged(BR.loading);
    }

    public void setHasNewlyAddedAddress(boolean hasNewlyAddedAddress) {
        this.hasNewlyAddedAddress = hasNewlyAddedAddress;
    }

    public void onResume() {
        selectedAddress=null;
        try {
            // The emptiness check runs before the clear below. On the first resume the list is
            // empty, so intent addresses are reused; after the list has been filled once, later
            // resumes fetch fresh data instead.
            if(getActivity().getIntent().hasExtra("my_addresses_data")&&listViewModel.items.isEmpty()){
                hasAddressesFromParent=true;
            }else{
                hasAddressesFromParent=false;
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        listViewModel.clear();
        listViewModelOthers.clear();
        // Loading does not start here; it starts from onAttach, which calls getUserDetails.
        helper.getCartServiceFragment().registerOnAttachListener(this);
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_choose_address;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        this.binding = (ChooseAddressFragmentView) binding;
        this.binding.setVariable(BR.chooseAddressModel, this);
    }

    public void getUserDetails() {

        // The fast path hands intent data to onSuccess synchronously and returns. If getActivity
        // throws, it falls through to the network request.
        if(hasAddressesFromParent){
            try {
                UserDetailsResponseModel userDetailsResponseModel = getActivity().getIntent().getParcelableExtra("my_addresses_data");
                onSuccess(userDetailsResponseModel);
                return;
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
        try {
            // Both the bindable flag and the activity loader are switched on here, and both
            // onSuccess and onError switch them off.
            setLoading(true);
            container.getActivity().showLoader();
            helper.getCartServiceFragment().getUserAddresses(this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sorts the response list in place. In picker mode with no stored last order, the list is left
     * in server order. Example with location 7: A("7", id 3), B("7", id 9), C("2") become B, A, C.
     */
    public void sort(UserDetailsResponseModel data) throws CustomException {
        if (!isShowMyAddresses) {
            OrderDetails lastOrderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            if (lastOrderDetails == null) {
                return;
            }
            int locationId = lastOrderDetails.getLocationId();
            // Addresses of the current location come first, newest first among them
            Collections.sort(data.getBrandUserAddresses(), new Comparator<BrandUserAddressResponseDTO>() {
                @Override
                public int compare(BrandUserAddressResponseDTO address, BrandUserAddressResponseDTO address2) {
                    if(address.getLocationId()!=null&&address2.getLocationId()!=null&&address.getLocationId().equalsIgnoreCase(String.valueOf(locationId))&&address2.getLocationId().equalsIgnoreCase(String.valueOf(locationId))){
                        return address.getBrandUserAddressId()>address2.getBrandUserAddressId()?-1:1;
                    }
                   else if (address.getLocationId() != null && address.getLocationId().equalsIgnoreCase(String.valueOf(locationId))) {
                        MyLogger.debug("here ...");
                        return -1;
                    }
                    return address2.getLocationId() != null && address2.getLocationId().equalsIgnoreCase(String.valueOf(locationId)) ? 1 : 0;
                }
            });
        } else {
            // Newest first by descending id, so ids 4, 9, 2 become 9, 4, 2.
            Collections.sort(data.getBrandUserAddresses(), new Comparator<BrandUserAddressResponseDTO>() {
                @Override
                public int compare(BrandUserAddressResponseDTO address, BrandUserAddressResponseDTO address2) {
                    return address.getBrandUserAddressId() > address2.getBrandUserAddressId() ? -1 : 1;
                }
            });
        }
    }

    @Override
    public void onItemClick(AddressViewModel addressViewModel) {
        // Only items of the main list are deselected, so exactly one of them is marked selected
        // after a click.
        if (!isShowMyAddresses) {
            for (AddressViewModel model : listViewModel.items) {
                model.setSelected(false);
            }
            addressViewModel.setSelected(true);
            selectedAddress = addressViewModel;
        }
    }

    public void Next(View view) {
        try {
            if (selectedAddress != null) {
                // Without stored order details the screen finishes rather than opening payment.
                OrderDetails orderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
                if (orderDetails != null) {
                    orderDetails.setAddressResponseDTO(selectedAddress.getData());
                    // The selection is saved to shared preferences before the payment screen
                    // starts.
                    getActivity().getSharedPreferenceUtil().setLastOrderDetails(orderDetails);
                    container.getActivity().startMyActivity(OrderOnlinePaymentActivity.class);
                } else {
                    getActivity().finish();
                }
            } else {
                parentFragment.showAlert(Utils.getString(getContext(), R.string.title_choose_address), Utils.getString(getContext(), R.string.message_choose_address));
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(UserDetailsResponseModel data) {
        try {
            // The loader is cleared first, so it goes away even if sorting or filtering fails.
            setLoading(false);
            container.getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
        try {
            // An empty or null list is not sorted, and a null data is skipped here and below.
            if (data != null && data.getBrandUserAddresses() != null && !data.getBrandUserAddresses().isEmpty()) {
                sort(data);
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
        listViewModel.clear();
        List<BrandUserAddressResponseDTO> filteredAddress = new ArrayList<>();
        List<BrandUserAddressResponseDTO> otherAddresses = new ArrayList<>();
        if (data != null && data.getBrandUserAddresses() != null) {
            try {
                // In picker mode a missing last order throws here, and the catch leaves
                // filteredAddress empty.
                int locationId = isShowMyAddresses ? 0 : getActivity().getSharedPreferenceUtil().getLastOrderDetails().getLocationId();
                filteredAddress = Utils.filteredValidAddresses(data, isShowMyAddresses,locationId);
            } catch (Exception ignored) {
            }
            // An address goes to the other list only in picker mode, only when its location id,
            // location name and city are all present and non-empty, and only when its location
            // differs from the stored order's.
            for (BrandUserAddressResponseDTO address : data.getBrandUserAddresses()) {
                if (address != null && address.getLocationId() != null &&
                        address.getLocationName() != null &&
                        address.getCity() != null &&
                        !address.getLocationName().isEmpty() &&
                        !address.getCity().isEmpty() &&
                        !isShowMyAddresses &&
                        !hasLocationId(address)) {
                    otherAddresses.add(address);
                }
            }
        }
        listViewModel.addList(filteredAddress, isShowMyAddresses);
        listViewModelOthers.addList(otherAddresses, isShowMyAddresses);
        // An address whose id matches the static lastEdited marker is selected, and the marker is
        // reset to -1 so it applies only once.
        for (AddressViewModel ad : listViewModel.items) {
            if (ad.getData().getBrandUserAddressId() == AddressViewModel.lastEdited) {
                onItemClick(ad);
                AddressViewModel.lastEdited = -1;
            }
        }
        // Both branches select the first item when it is enabled. Because this runs after the
        // lastEdited pass, that first item ends up as the selection.
        if (hasNewlyAddedAddress && !listViewModel.items.isEmpty()) {
            if (!listViewModel.items.get(0).isDisabled()) {
                onItemClick(listViewModel.items.get(0));
                setHasNewlyAddedAddress(false);
            }
        } else {
            if (!listViewModel.items.isEmpty()) {
                if (!listViewModel.items.get(0).isDisabled()) {
                    onItemClick(listViewModel.items.get(0));
                    setHasNewlyAddedAddress(false);
                }
            }
        }
        // Set when any filtered address matches the stored order's location. If none matches in
        // picker mode, a dialog offers to add an address (request code 1) or close the screen.
        boolean hasValidAddress=false;
        try{
            if(getActivity()!=null&&getActivity().getSharedPreferenceUtil().getLastOrderDetails()!=null){
               int locationId= getActivity().getSharedPreferenceUtil().getLastOrderDetails().getLocationId();
               for(BrandUserAddressResponseDTO address:filteredAddress){
                 if(address.getLocationId()!=null&&address.getLocationId().equalsIgnoreCase(String.valueOf(locationId))){
                     hasValidAddress=true;
                 }
               }
               if(!hasValidAddress&&!isShowMyAddresses){
                   parentFragment.showConfirm("No Address Found", "We don't have any address for this location. Please add one.", new ConfirmAlertCallback() {
                       @Override
                       public void onPositiveButtonClicked() {
                           try {
                               getActivity().startMyActivityForResult(NewAddressActivity.class, 1);
                           } catch (CustomException e) {
                               e.printStackTrace();
                           }
                       }

                       @Override
                       public void onNegativeButtonClicked() {
                           try {
                               getActivity().finish();
                           } catch (CustomException e) {
                               e.printStackTrace();
                           }
                       }
                   });
               }
            }
        } catch (CustomException e) {
            e.printStackTrace();
        } catch (Exception ignored) {
        }
    }

    /**
     * Compares case-insensitively with the stored location id as a string, so id 12 matches "12".
     * It returns false when no order is stored, the address has no location id, or CustomException
     * is thrown.
     */
    public boolean hasLocationId(BrandUserAddressResponseDTO address) {
        try {
            OrderDetails lastOrderDetails = getActivity().getSharedPreferenceUtil().getLastOrderDetails();
            if (lastOrderDetails == null) {
                return false;
            }
            int locationId = lastOrderDetails.getLocationId();
             return address.getLocationId()==null?false:address.getLocationId().equalsIgnoreCase(String.valueOf(locationId));
        } catch (CustomException e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onError(CustomException error) {
        // The lists keep whatever they held; only the loading state is cleared.
        try {
            setLoading(false);
            container.getActivity().hideLoader();
        } catch (CustomException e2) {
           e2.printStackTrace();
        }
    }

    @Override
    public void onAttach() {
        getUserDetails();
    }
}
