/*
 * Wraps each ProductSkuList in a ProductSkuViewModel and binds it to variant_list_item, passing
 * the list's listener to every row as itemClickListener.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.viewmodels.item.ProductSkuViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The variants (SKUs) of a product to choose from.
 */
public class ProductSkuListViewModel extends ListViewModel<ProductSkuViewModel> {

    public ProductSkuListViewModel(OnItemClickListener<ProductSkuViewModel> listener, BaseActivity context) {
        super(listener, context);
    }

    /**
     * A null list adds nothing.
     */
    public void addList(List<ProductSkuList> data) {
        if (data != null) {
            for (ProductSkuList productSkuList : data) {
                // Rows are appended and the list is not cleared, so calling addList twice lists
                // the variants twice.
                addItem(new ProductSkuViewModel(productSkuList, getContext()));
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        // A new ItemBinding is built on each call, using whatever listener the list holds at that
        // moment.
        return ItemBinding.of(BR.variantItemModel, R.layout.variant_list_item)
                .bindExtra(BR.itemClickListener, getListener());
    }
}
