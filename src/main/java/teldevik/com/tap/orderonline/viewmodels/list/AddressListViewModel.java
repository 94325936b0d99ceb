/*
 * Turns address DTOs into AddressViewModel rows and binds each to the address_item layout, with
 * the list's click listener as an extra binding variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.viewmodels.item.AddressViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class AddressListViewModel extends ListViewModel<AddressViewModel> {

    public AddressListViewModel(OnItemClickListener<AddressViewModel> listener, Context context) {
        super(listener, context);
    }


    /**
     * The flag is passed unchanged to every row built in this call. A null collection throws on
     * iteration, and rows are appended to any already in the list.
     */
    public void addList(Collection<BrandUserAddressResponseDTO> data, boolean isShowMyAddresses) {
        for (BrandUserAddressResponseDTO address : data) {
            AddressViewModel addressViewModel = new AddressViewModel(isShowMyAddresses,address, getContext());
            addItem(addressViewModel);
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.addressModel, R.layout.address_item)
                .bindExtra(BR.itemClickListener, getListener());
    }


}
