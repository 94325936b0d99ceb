/*
 * Hosts the add-or-edit address screen. A non-null parcelable under ADDRESS_KEY in the launch
 * intent switches to edit mode and sets the matching title. The address fragment reads the address
 * and the mode back through AddressFragmentHelper.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.view.Menu;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.fragments.NewAddressFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;

public class NewAddressActivity extends BaseActivity implements NewAddressFragment.AddressFragmentHelper {
    public static final String HAS_OTHER_ADDRESS = "has_other_address";
    public static final String ADDRESS_KEY = "address_key";
    public static final String FIRST_ADDRESS = "first_address";

    /**
     * Stays null in add mode.
     */
    public BrandUserAddressResponseDTO address;
    public boolean isEdit = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A present key whose parcelable is null still leaves the screen in add mode.
        if (getIntent().hasExtra(ADDRESS_KEY)) {
            address = getIntent().getParcelableExtra(ADDRESS_KEY);
            if (address != null)
                isEdit = true;
        }

        setContentViewBase(R.layout.activity_add_address);
        if (isEdit()) {
            setTitle("Edit Address");
        } else {
            setTitle("Add Address");
        }

        disableScrollBehaviour();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_menu, menu);
        return true;
    }

    @Override
    public boolean isEdit() {
        return isEdit;
    }

    @Override
    public BrandUserAddressResponseDTO getAddress() {
        return address;
    }
}
