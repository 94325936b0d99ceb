/*
 * Binds one product SKU as a list row showing its name and price; a click hands the row to the
 * listener passed in.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.view.View;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;

public class ProductSkuViewModel extends BaseViewModel<ProductSkuList> {


    public ProductSkuViewModel(ProductSkuList data, Context context) {
        super(data,context);
    }

    public String getName(){
        return getData() != null ? getData().getProductSkuName() : "";
    }

    public String getPrice(){
        // Uses the price's toString, so no currency formatting is applied.
        return getData()!=null && getData().getProductSkuPrice()!=null ? getData().getProductSkuPrice().toString() : "";
    }

    public void onClick(View v, ListViewModel.OnItemClickListener listener) {
        // The listener must be non-null; it is called without a check.
        listener.onItemClick(this);
    }
}
