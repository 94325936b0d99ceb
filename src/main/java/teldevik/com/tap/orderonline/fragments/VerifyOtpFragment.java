/*
 * Builds the OTP verification screen around one OtpVerifyPresentor, which gets the user name,
 * reason and user-exists flag from the host activity through VerifyOtpFragmentHelper. The
 * presenter picks the layout, becomes the binding's model, fills and keeps the binding, and
 * pending bindings are flushed before the view is returned.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.OtpView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.presentor.OtpVerifyPresentor;

public class VerifyOtpFragment extends BaseFragment {

    OtpVerifyPresentor presentor;
    public interface VerifyOtpFragmentHelper {
        String getUserName();
        String getReason();
        boolean isUserExists();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The same host activity is cast to both the helper interface and BaseActivity, so it must
        // implement both.
        presentor = new OtpVerifyPresentor((VerifyOtpFragmentHelper) getActivity(), (BaseActivity) getActivity());
        OtpView binding = DataBindingUtil.inflate(
                inflater, presentor.getLayout(), container, false);
        binding.setOtpModel(presentor);
        presentor.bindData(binding);
        presentor.setBinding(binding);
        binding.executePendingBindings();
        return binding.getRoot();
    }
}
