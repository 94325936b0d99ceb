/*
 * Holds the history rows as OrderMetaDataViewModel items. addList wraps each order with the shared
 * container, and getItemView binds each row to order_item with the list's click listener as an
 * extra, which a row's onClick passes back to the presenter.
 */
package teldevik.com.tap.ordertracking.viewmodels.list;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.ordertracking.models.OrdersResponseModel;
import teldevik.com.tap.ordertracking.viewmodels.item.OrderMetaDataViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The order history rows; every row shares one ActivityContainer built from the activity passed
 * in.
 */
public class OrderMetaDataListViewModel extends ListViewModel<OrderMetaDataViewModel> {
    ActivityContainer container;

    public OrderMetaDataListViewModel(OnItemClickListener<OrderMetaDataViewModel> listener, BaseActivity context) {
        super(listener, context);
        // Built once here, so all rows share one container instead of each row building its own.
        container = new ActivityContainer(context);
    }

    /**
     * Appends one row per order in iteration order; a null collection adds nothing.
     */
    public void addList(Collection<OrdersResponseModel> data) {
        if (data != null)
            for (OrdersResponseModel model : data)
                addItem(new OrderMetaDataViewModel(model, getContext(), container));
    }

    @Override
    public ItemBinding getItemView() {
        // The row layout receives the row as orderItemModel and the listener as itemClickListener.
        return ItemBinding.of(BR.orderItemModel, R.layout.order_item).bindExtra(BR.itemClickListener, getListener());
    }
}
