/*
 * List model whose adapter and view-holder factory are public so the layout can bind them. Rows
 * come from addList, each wrapped in an OutletViewModel. Every row is bound to store_locator_item,
 * with the listener given at construction passed in as an extra.
 */
package teldevik.com.tap.storelocator.viewmodels;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The outlets of the store locator, each row with its own map.
 */
public class StoreLocatorListViewModel extends ListViewModel<OutletViewModel> {

    /**
     * Created with the field, so every getAdapter call returns the same instance.
     */
    public BindingRecyclerViewAdapter<OutletViewModel> adapter = new BindingRecyclerViewAdapter<>();

    /**
     * Rows are not recycled: each row's map is set up once when it is bound, so a map view is never
     * handed to another outlet.
     */
    public final BindingRecyclerViewAdapter.ViewHolderFactory factory = new BindingRecyclerViewAdapter.ViewHolderFactory() {
        @Override
        public RecyclerView.ViewHolder createViewHolder(ViewDataBinding binding) {
            // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; it adds
            // nothing of its own.
            RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(binding.getRoot()) {
            };
            // With recycling off, scrolling creates fresh holders instead of reusing old ones.
            holder.setIsRecyclable(false);
            return holder;
        }
    };

    public StoreLocatorListViewModel(OnItemClickListener<OutletViewModel> listener, Context context) {
        super(listener, context);
    }

    public BindingRecyclerViewAdapter.ViewHolderFactory getFactory() {
        return factory;
    }

    public BindingRecyclerViewAdapter<OutletViewModel> getAdapter() {
        return adapter;
    }

    /**
     * A null collection adds nothing; each outlet becomes one row in iteration order.
     */
    public void addList(Collection<OutletsWithDeliveryDetails> data) {
        if (data != null)
            for (OutletsWithDeliveryDetails outlet : data)
                addItem(new OutletViewModel(outlet, getContext()));
    }

    @Override
    public ItemBinding getItemView() {
        // The listener from the constructor reaches each row as itemClickListener, so a row's
        // layout can call back the presenter that built this list.
        return ItemBinding.of(BR.outletModelData, R.layout.store_locator_item).bindExtra(BR.itemClickListener, getListener());
    }
}
