/*
 * Item view model for one saved address in a list, exposing bindable selected and disabled flags
 * and actions for editing and clicking. Outside the "my addresses" mode, an address is enabled
 * only when it belongs to the same location as the last stored order. Editing records the address
 * id in a static field shared by all instances and opens the new-address screen with the address
 * attached.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.content.Intent;
import android.databinding.Bindable;
import android.view.View;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

public class AddressViewModel extends BaseViewModel<BrandUserAddressResponseDTO> {
    public boolean selected = false;
    public boolean isDisabled = true;
    /**
     * Static, so it holds the id of the address most recently opened for editing across every
     * instance; it starts at 0.
     */
    public static long lastEdited = 0;
    public boolean isShowMyAddress = false;

    public AddressViewModel(boolean isShowMyAddress, BrandUserAddressResponseDTO brandUserAddressResponseDTO, Context context) {
        super(brandUserAddressResponseDTO, context);
        this.isShowMyAddress = isShowMyAddress;

        SharedPreferenceUtil util = SharedPreferenceUtil.getInstance(context.getApplicationContext());

        // In my-addresses mode every address is enabled. Otherwise an address with location id
        // "12" is enabled only if the last order's location id becomes the string "12", and an
        // address with no location id stays disabled.
        if (isShowMyAddress)
            setDisabled(false);
        else {
            setDisabled(true);
            if (brandUserAddressResponseDTO.getLocationId() != null)
                setDisabled(!brandUserAddressResponseDTO.getLocationId().contentEquals(util.getLastOrderDetails().getLocationId() + ""));
            else
                setDisabled(true);
        }
    }

    @Bindable
    public boolean isDisabled() {
        return isDisabled;
    }

    public void setDisabled(boolean disabled) {
        isDisabled = disabled;
        // Notifies the binding so that views bound to the disabled property refresh.
        notifyPropertyChanged(BR.disabled);
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyPropertyChanged(BR.selected);
    }

    @Bindable
    public boolean isSelected() {
        return selected;
    }

    public void Edit(View view) {
        // Set before the edit screen starts, so the static value names this address while it is
        // being edited.
        lastEdited = this.data.getBrandUserAddressId();
        Intent intent = new Intent(getContext(), NewAddressActivity.class);
        intent.putExtra("address_key", data);
        intent.putExtra("isMyaddresses", isShowMyAddress);
        BaseActivity.startMyActivity(intent, getContext());
    }

    public String getAddressHeading() {
        return getData().getAddress1();
    }

    public BrandUserAddressResponseDTO getData() {
        return super.getData();
    }

    public void onClick(View view, ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    public String getAddressType() {
        return this.data != null && this.data.getAddressType() != null ? this.data.getAddressType() : "";
    }

}
