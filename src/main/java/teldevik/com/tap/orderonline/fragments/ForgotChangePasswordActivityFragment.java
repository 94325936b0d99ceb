/*
 * Builds a password recovery screen whose presenter chooses the layout and receives the inflated
 * binding.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.ForgotView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.presentor.ForgotPasswordPresenter;

public class ForgotChangePasswordActivityFragment extends Fragment {


    public ForgotChangePasswordActivityFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The host activity must be both a BaseActivity and a ForgotPasswordHelper, or these casts
        // throw ClassCastException; a new presenter is made for each view.
        ForgotPasswordPresenter presenter=new ForgotPasswordPresenter((BaseActivity) getActivity(),(ForgotPasswordHelper)getActivity());
        ForgotView v= DataBindingUtil.inflate(inflater,presenter.getLayout(),container,false);
        presenter.bindData(v);
        presenter.setBinding(v);
        return v.getRoot();
    }

    /**
     * The host activity is passed to the presenter as this helper, which gives it access to the
     * user name.
     */
    public interface ForgotPasswordHelper
    {
         String getUserName();
    }


}
