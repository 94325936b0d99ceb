/*
 * Drives the add-or-edit address screen. The constructor reads intent extras and the host
 * activity, which must implement NewAddressFragment.AddressFragmentHelper, to pick edit or add
 * mode: it either takes the helper's address or builds a new one from the last saved order's
 * location. bindData registers the presenter as the layout's addressModel and may show a snackbar
 * that stays up. The toolbar's add action checks address1 and routes to add() or edit(), which
 * send the address through LoginManager with this presenter as callback; onSuccess and onError
 * hide the loader, and onSuccess finishes the activity. Deletion goes through a confirm dialog
 * into onDelete.
 */
package teldevik.com.tap.orderonline.presentor;

import android.content.Intent;
import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.mydatabinding.NewAddressView;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.fragments.NewAddressFragment;
import teldevik.com.tap.orderonline.manager.LoginManager;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.UserDetailsResponseModel;

@SuppressWarnings("ResourceType")
public class AddAddressPresenter extends BasePresentor implements Toolbar.OnMenuItemClickListener, ApiCallBack<UserDetailsResponseModel, CustomException> {
    /**
     * The address being edited or created; add() and edit() copy selectedAddress into its type
     * just before sending it.
     */
    public BrandUserAddressResponseDTO address;
    /**
     * Bound type label: in edit mode the stored type upper-cased (a stored "home" becomes "HOME")
     * or empty when none, in add mode the home label string.
     */
    public String selectedAddress;
    NewAddressView binding;
    NewAddressFragment.AddressFragmentHelper addressFragmentHelper;
    LoginManager loginManager;
    Snackbar snackbar;
    /**
     * Captured once from the helper at construction and read by onSuccess and delete;
     * onMenuItemClick asks the helper again instead.
     */
    public boolean isEdit = false;
    public boolean hasOtherAddress = false;
    public boolean isShowMyAddress = false;

    /**
     * The cast makes the host activity's AddressFragmentHelper implementation a precondition. The
     * last order details are read only in add mode, to seed location id (as a String), city and
     * location name.
     */
    public AddAddressPresenter(BaseActivity context) {
        super(context);
        isShowMyAddress = context.getIntent().getBooleanExtra("isMyaddresses", false);
        OrderDetails details = context.getSharedPreferenceUtil().getLastOrderDetails();
        addressFragmentHelper = (NewAddressFragment.AddressFragmentHelper) context;
        loginManager = LoginManager.getInstance(context);
        context.getToolbar().setOnMenuItemClickListener(this);
        this.isEdit = addressFragmentHelper.isEdit();
        if (context.getIntent().hasExtra("has_other_address")) {
            hasOtherAddress = context.getIntent().getBooleanExtra("has_other_address", false);
        }
        if (addressFragmentHelper.isEdit()) {
            address = addressFragmentHelper.getAddress();
            if (address.getAddressType() != null) {
                setSelectedAddress(address.getAddressType().toUpperCase());
            } else {
                setSelectedAddress("");
            }
        } else {
            address = new BrandUserAddressResponseDTO();
            address.setLocationId(String.valueOf(details.getLocationId()));
            address.setCity(details.getCity());
            address.setLocationName(details.getSuggestedLocations());
            setSelectedAddress(Utils.getString(getContext(), R.string.action_home));
        }
    }

    @Bindable
    public String getSelectedAddress() {
        return selectedAddress;
    }

    public void setSelectedAddress(String selectedAddress) {
        this.selectedAddress = selectedAddress;
        notifyPropertyChanged(BR.selectedAddress);
    }

    public void onAddressTypeClicked(String type) {
        setSelectedAddress(type);
    }

    @Bindable
    public boolean isShowMyAddress() {
        return isShowMyAddress;
    }

    @Override
    public int getLayout() {
        return R.layout.fragment_add_new_address;
    }

    /**
     * Only when the intent flagged has_other_address is a snackbar shown on the activity content
     * root; being indefinite, it stays until its OK action calls dismissSnackBar. A
     * CustomException from getActivity is only printed.
     */
    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.addressModel, this);
        this.binding = (NewAddressView) binding;
        try {
            View view = getActivity().findViewById(android.R.id.content);
            if (hasOtherAddress) {
                snackbar = Snackbar.make(view, Utils.getString(getContext(), R.string.label_no_address_at_location), Snackbar.LENGTH_INDEFINITE)
                        .setAction("OK", new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dismissSnackBar();
                            }
                        });
                snackbar.show();
            }
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Guarded so that calling it when no snackbar was created, or after it closed, does nothing.
     */
    public void dismissSnackBar() {
        if (snackbar != null && snackbar.isShown()) {
            snackbar.dismiss();
        }
    }

    /**
     * The analytics failure is swallowed so logging can never block the save. The loader shown
     * here is hidden by this presenter's onSuccess or onError.
     */
    public void add() {

        try {
            LogEvent.with(getContext()).name("LT Add Address").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        address.setAddressType(selectedAddress);
        MyLogger.debug("add clicked " + address);

        try {
            getActivity().showLoader();
            loginManager.addAddress(address, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as add(), but sends the address to LoginManager's edit call.
     */
    public void edit() {
        try {
            LogEvent.with(getContext()).name("LT Edit Address").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        address.setAddressType(selectedAddress);
        MyLogger.debug("add clicked " + address);
        try {
            getActivity().showLoader();
            loginManager.editAddress(address, this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing outside edit mode; otherwise asks for confirmation, and only the positive
     * button proceeds to onDelete.
     */
    public void delete(View view) {
        try {
            LogEvent.with(getContext()).name("LT Delete Address").submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (isEdit) {
            try {
                getActivity().showConfirm(Utils.getString(getContext(), R.string.title_delete_address), Utils.getString(getContext(), R.string.message_delete_address), new ConfirmAlertCallback() {

                    @Override
                    public void onPositiveButtonClicked() {
                        onDelete();
                    }

                    @Override
                    public void onNegativeButtonClicked() {

                    }
                });
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The id comes from the helper's address. On success the loader is hidden and the activity
     * finishes; on error only the loader is hidden and the screen stays.
     */
    public void onDelete() {
        try {
            showLoader(true);
            loginManager.deleteAddress(String.valueOf(addressFragmentHelper.getAddress().getBrandUserAddressId()), new ApiCallBack<BrandUserAddressResponseDTO, CustomException>() {
                @Override
                public void onSuccess(BrandUserAddressResponseDTO data) {
                    showLoader(false);
                    try {
                        getActivity().finish();
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }

                }

                @Override
                public void onError(CustomException error) {
                    showLoader(false);
                }
            });
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only action_add is consumed, returning true even when validation fails. A null or empty
     * address1 puts an error on that field and sends nothing.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        boolean result = false;
        switch (item.getItemId()) {
            case R.id.action_add:
                result = true;

                if (Utils.checkNullOrEmpty(address.getAddress1())) {
                    binding.address1.setError("Please enter a valid address");
                } else {
                    if (addressFragmentHelper.isEdit()) {
                        // edit
                        edit();
                    } else {
                        //add
                        add();
                    }
                }
                break;
        }
        return result;
    }

    /**
     * Only a newly added address sets result code 1 with ADDED_ADDRESS. When the intent's
     * first_address flag is true, ChooseAddressActivity is started before this activity finishes.
     */
    @Override
    public void onSuccess(UserDetailsResponseModel data) {
        try {
            getActivity().hideLoader();
            if (!isEdit) {
                Intent intent = new Intent();
                intent.putExtra("ADDED_ADDRESS", true);
                getActivity().setResult(1, intent);
            }

            if (getActivity().getIntent().hasExtra("first_address") && getActivity().getIntent().getBooleanExtra("first_address", false)) {
                Intent i = new Intent(getActivity(), ChooseAddressActivity.class);
                getActivity().startMyActivity(i);
            }

            getActivity().finish();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * A failed save only hides the loader, leaving the form as entered so the user can retry.
     */
    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }
}
