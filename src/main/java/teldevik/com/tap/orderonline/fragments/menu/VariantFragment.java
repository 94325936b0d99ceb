/*
 * Shows the list of SKUs a product offers. onCreateView builds a VariantPresenter from the
 * activity and the helper, inflates the presenter's layout with data binding, lets the presenter
 * bind it and returns the root. The helper supplies the list and receives the tapped SKU.
 */
package teldevik.com.tap.orderonline.fragments.menu;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import teldevik.com.tap.VariantView;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.presentor.VariantPresenter;

public class VariantFragment extends BaseFragment {
    VariantFragmentHelper variantFragmentHelper;

    public VariantFragment() {
    }

    /**
     * The helper is kept only in a field, so a fragment rebuilt through the empty constructor has
     * none.
     */
    public VariantFragment(VariantFragmentHelper variantFragmentHelper) {
        this.variantFragmentHelper = variantFragmentHelper;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without a helper no view is created and the fragment shows nothing.
        if (variantFragmentHelper == null)
            return null;
        VariantPresenter variantPresenter = new VariantPresenter((BaseActivity) getActivity(), variantFragmentHelper);
        VariantView listViewBinding = (VariantView) DataBindingUtil.inflate(inflater, variantPresenter.getLayout(), container, false);
        variantPresenter.bindData(listViewBinding);
        // Applies the pending bindings now, so the returned view already shows its data when it is
        // attached.
        listViewBinding.executePendingBindings();
        return listViewBinding.getRoot();
    }

    public interface VariantFragmentHelper {
        void onVariantClicked(ProductSkuList productSkuList);

        List<ProductSkuList> getList();
    }
}
