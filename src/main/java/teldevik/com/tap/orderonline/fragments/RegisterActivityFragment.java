/*
 * Builds the registration screen by inflating its data-bound layout and linking a
 * RegisterPresentor both ways: the layout uses the presenter as its model, and the presenter keeps
 * the binding.
 */
package teldevik.com.tap.orderonline.fragments;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.RegisterView;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.activities.RegisterActivity;
import teldevik.com.tap.orderonline.presentor.RegisterPresentor;

public class RegisterActivityFragment extends BaseFragment {

    public interface RegisterHelper {
        String getUserName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        RegisterView binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_register, container, false);
        // getActivity() is cast directly, so hosting this fragment in any activity other than a
        // RegisterActivity throws ClassCastException here.
        RegisterPresentor presenter = new RegisterPresentor((RegisterActivity) getActivity());
        binding.setRegisterModel(presenter);
        presenter.setBinding(binding);
         return binding.getRoot();
    }
}
