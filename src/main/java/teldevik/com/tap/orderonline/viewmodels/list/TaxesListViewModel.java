/*
 * Turns each Taxes entry into a TaxesViewModel bound to tax_item; no click listener is bound, so
 * the rows are display-only.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.Taxes;
import teldevik.com.tap.orderonline.viewmodels.item.TaxesViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The rows of the cart totals: subtotal, taxes and charges, discounts and total.
 */
public class TaxesListViewModel extends ListViewModel<TaxesViewModel> {

    public TaxesListViewModel(OnItemClickListener<TaxesViewModel> listener, BaseActivity context) {
        super(listener, context);
    }

    /**
     * Each tax becomes one row, after the rows already in the list.
     */
    public void addList(List<Taxes> data) {
        // A null list throws; rows are appended to the existing ones, so reloading without
        // clearing repeats them.
        for (Taxes taxes : data) {
            addItem(new TaxesViewModel(taxes, getContext()));
        }
    }

    @Override
    public ItemBinding getItemView() {
        return ItemBinding.of(BR.taxModel, R.layout.tax_item);
    }
}
