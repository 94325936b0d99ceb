/*
 * Shows the thank-you screen: a ThankYouPresenter built on the host BaseActivity chooses which
 * layout to inflate and then fills the resulting binding.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.mydatabinding.ThankYouView;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouFragment extends BaseFragment {

    /**
     * Kept as a field so the binding outlives onCreateView; it stays null until the view has been
     * created.
     */
    ThankYouView binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ThankYouPresenter presenter = new ThankYouPresenter((BaseActivity) getActivity());
        binding = DataBindingUtil.inflate(inflater,presenter.getLayout(), container, false);
        presenter.bindData(binding);
        return binding.getRoot();
    }
}
