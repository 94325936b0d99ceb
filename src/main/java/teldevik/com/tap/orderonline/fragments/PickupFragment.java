/*
 * Hosts the pickup page: it injects a PickupPresenter, binds that presenter's layout, links it to
 * the parent LocationFragment, and when the page becomes visible syncs the presenter with the city
 * saved in preferences.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import teldevik.com.tap.PickupView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.CityModel;
import teldevik.com.tap.orderonline.presentor.PickupPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.CityViewModel;

public class PickupFragment extends BaseFragment {

    LocationFragment parentFragment;

    @Inject
    public PickupPresenter pickupPresenter;


    public PickupFragment() {

    }

    public static PickupFragment getInstance() {
        PickupFragment fragment = new PickupFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // pickupPresenter stays null until this injection, which is why attachParentFragment
        // checks it.
        getAppComponent().inject(this);

        PickupView binding = DataBindingUtil.inflate(inflater, pickupPresenter.getLayout(), container, false);

        pickupPresenter.bindData(binding);

        if (parentFragment != null)
            pickupPresenter.attachParentFragment(parentFragment);

        return binding.getRoot();
    }

    /**
     * Stores the parent so that onCreateView can forward it if the presenter did not yet exist.
     */
    public void attachParentFragment(LocationFragment parentFragment) {
        this.parentFragment = parentFragment;

        if (pickupPresenter != null) {
            pickupPresenter.attachParentFragment(parentFragment);
        }
    }

    @Override
    public void onVisible() throws Exception {
        CityModel city = getParentActivity().getSharedPreferenceUtil().getCity();

        if (city != null) {
            // A saved city is selected again only when the presenter has no selection or a
            // different name. For example, a saved city A with B selected calls onCitySelected,
            // while A with A selected does nothing. Without a saved city, the presenter loads its
            // data itself.
            if (pickupPresenter.selectedCityName == null || !city.getCityName().contentEquals(pickupPresenter.selectedCityName))
                pickupPresenter.searchCityPresenter.onCitySelected(new CityViewModel(city, getParentActivity()));
        } else
            pickupPresenter.getData();

    }

}
