/*
 * Shows the view of a RemoveMenuPresenter for one MenuViewModel inside a
 * CustomDialogWithTitleSubtitleClose dialog. The dialog may hand itself over through
 * setParentFragment either before or after the view exists. The reference is stored in
 * dialogFragment and given to the presenter at whichever of those two points comes second.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.orderonline.presentor.RemoveMenuPresenter;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

public class RemoveMenuItemFragment extends BaseFragment implements CustomDialogWithTitleSubtitleClose.FragmentChangesListener{
    RemoveMenuPresenter presenter;
    MenuViewModel menuViewModel;
    public CustomDialogWithTitleSubtitleClose dialogFragment;

    /**
     * This constructor leaves menuViewModel null. Android uses the no-argument constructor when it
     * recreates a fragment.
     */
    public RemoveMenuItemFragment(){}

    public RemoveMenuItemFragment( MenuViewModel viewModel){
        menuViewModel = viewModel;
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        try {
            // If the presenter cannot be built, presenter stays null and onCreateView returns no
            // view.
            presenter =  new RemoveMenuPresenter(getParentActivity(),this,menuViewModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (presenter == null) {
            return null;
        }
        // The presenter chooses the layout resource, so the binding type is not fixed here.
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
        presenter.bindData(binding);
        // Covers the case where the dialog called setParentFragment before the view was created.
        if(dialogFragment!=null){
            presenter.setDialog(dialogFragment);
        }
        return binding.getRoot();
    }

    @Override
    public void setParentFragment(CustomDialogWithTitleSubtitleClose fragment) {
        this.dialogFragment = fragment;
        // Covers the case where the dialog arrives after the view exists. Before that, the
        // presenter is null and only the field is stored.
        if(this.presenter!=null) {
            presenter.setDialog(fragment);
        }
    }
}
