/*
 * Shows the add-address screen by letting an AddAddressPresenter pick the layout and bind the
 * inflated view; AddressFragmentHelper declares an address getter and an edit flag.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.BrandUserAddressResponseDTO;
import teldevik.com.tap.orderonline.presentor.AddAddressPresenter;

public class NewAddressFragment extends BaseFragment {
    AddressFragmentHelper helper;


    public NewAddressFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // If creating the presenter fails, it stays null and no view is made.
        AddAddressPresenter presenter = null;
        try {
            presenter = new AddAddressPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presenter == null) {
            return null;
        }



        // Inflation happens only after the presenter exists, because the layout id comes from it.
        ViewDataBinding view = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(view);

        // The binding goes to bindData before its root is returned, so the presenter receives the
        // view before the framework attaches it.
        return view.getRoot();
    }

    public interface AddressFragmentHelper {
        BrandUserAddressResponseDTO getAddress();

        boolean isEdit();
    }
}
