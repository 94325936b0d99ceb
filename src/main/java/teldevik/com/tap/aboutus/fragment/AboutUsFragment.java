/*
 * Hosts the about-us content inside a fragment by handing the work to AboutUsPresenter. The
 * presenter supplies the layout id, the fragment inflates a data binding for it, and the presenter
 * then fills that binding.
 */
package teldevik.com.tap.aboutus.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.aboutus.presenter.AboutUsPresenter;
import teldevik.com.tap.commons.BaseFragment;

public class AboutUsFragment extends BaseFragment {

    AboutUsPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If construction throws, presenter stays null and no view is made.
            presenter = new AboutUsPresenter(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presenter == null) {
            return null;
        }
        // attachToRoot is false because the fragment framework attaches the returned root view
        // itself.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        return binding.getRoot();
    }
}
