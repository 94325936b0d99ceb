/*
 * Hosts the delivery page by injecting a DeliveryPresenter, inflating the layout that presenter
 * names and letting it bind the result, then passing the parent LocationFragment on to it.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import javax.inject.Inject;

import teldevik.com.tap.DeliveryFragmentView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.DeliveryPresenter;

public class DeliveryFragment extends BaseFragment {

    LocationFragment parentFragment;

    @Inject
    DeliveryPresenter deliveryPresenter;

    public DeliveryFragment() {

    }

    public static DeliveryFragment getInstance() {
        DeliveryFragment fragment = new DeliveryFragment();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Injection happens here, so deliveryPresenter is null until the first view is created.
        getAppComponent().inject(this);
        DeliveryFragmentView binding = DataBindingUtil.inflate(inflater, deliveryPresenter.getLayout(), container, false);

        deliveryPresenter.bindData(binding);

        // Hands over a parent that attachParentFragment stored while the presenter did not yet
        // exist.
        if (parentFragment != null) {
            deliveryPresenter.attachParentFragment(parentFragment);
        }

        return binding.getRoot();
    }
    /**
     * Can be called before or after onCreateView; the parent is always kept, and it is forwarded
     * at once only if the presenter is already injected.
     */
    public void attachParentFragment(LocationFragment parentFragment) {
        this.parentFragment = parentFragment;
        if (deliveryPresenter != null) {
            deliveryPresenter.attachParentFragment(parentFragment);
        }
    }
}
