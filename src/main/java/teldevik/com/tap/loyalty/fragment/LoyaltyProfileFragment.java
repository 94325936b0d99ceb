/*
 * Navigation fragment for the loyalty profile. It inflates a dynamic_view container and, after the
 * base view setup, installs a LoyaltyProfilePresenter built from the parent activity as its
 * content.
 */
package teldevik.com.tap.loyalty.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseNavFragment;
import teldevik.com.tap.loyalty.presenter.LoyaltyProfilePresenter;

public class LoyaltyProfileFragment extends BaseNavFragment {
    LoyaltyProfilePresenter profilePresenter;
    public LoyaltyProfileFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is stored in the inherited view field and not attached to the
        // container, since the fragment machinery attaches the returned view.
        view = inflater.inflate(R.layout.dynamic_view, container, false);
        return view;
    }
    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        // Unlike the history fragment, this presenter receives only the parent activity, and no
        // title is set here.
        profilePresenter = new LoyaltyProfilePresenter(getParentActivity());
        setContentViewBase(profilePresenter);
    }
}
