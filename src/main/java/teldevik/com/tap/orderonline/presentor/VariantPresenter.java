/*
 * Shows a product's SKU variants as a clickable list and passes the chosen variant's data back to
 * the fragment helper. The list is filled once from helper.getList() in the constructor. The
 * presenter itself is the list's click listener, so onItemClick receives each tap.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.VariantView;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.fragments.menu.VariantFragment;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.ProductSkuListViewModel;

public class VariantPresenter extends BasePresentor implements ListViewModel.OnItemClickListener<ProductSkuViewModel> {

    VariantView binding;
    public ProductSkuListViewModel listViewModel;
    VariantFragment.VariantFragmentHelper helper;
    ActivityContainer container;

    public VariantPresenter(BaseActivity context, VariantFragment.VariantFragmentHelper helper) {
        super(context);
        this.helper=helper;
        container = new ActivityContainer(context);
        listViewModel= new ProductSkuListViewModel(this,context);
        listViewModel.addList(helper.getList());
    }


    @Override
    public int getLayout() {
        return R.layout.variant_fragment;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this presenter to the layout as variantModel.
        binding.setVariable(BR.variantModel,this);
        this.binding = (VariantView) binding;
    }

    @Override
    public void onItemClick(ProductSkuViewModel item) {
        // Only the underlying data of the tapped item is passed on, not its view model.
        helper.onVariantClicked(item.data);
    }

}
