/*
 * Holds the row view models for a loyalty history list and tells the binding adapter which layout
 * and variables each row uses.
 */
package teldevik.com.tap.loyalty.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.loyalty.models.LoyaltyTransactionHistory;
import teldevik.com.tap.loyalty.viewmodels.item.LoyaltyHistoryViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class LoyaltyHistoryListViewModel extends ListViewModel<LoyaltyHistoryViewModel>{
    @SuppressWarnings("unchecked")
    public  LoyaltyHistoryListViewModel(OnItemClickListener<LoyaltyHistoryViewModel> listener, Context context) {
        super(listener, context);
    }

    /**
     * Wraps each record in its own row view model, giving all of them the same balance flag, and
     * appends them in the collection's iteration order. A null collection throws
     * NullPointerException from the loop.
     */
    public void addList(Collection<LoyaltyTransactionHistory> data,boolean getRemainingPointsToBeShown) {
        for (LoyaltyTransactionHistory t : data) addItem(new LoyaltyHistoryViewModel(t, getContext(),getRemainingPointsToBeShown));
    }

    @SuppressWarnings("unchecked")
    @Override
    public ItemBinding getItemView() {
        // Binds each row to the loyaltyHistoryItem variable of the loyalty_history_item layout and
        // passes the list's click listener as the extra itemClickListener variable, so rows can
        // report taps.
        return ItemBinding.of(BR.loyaltyHistoryItem, R.layout.loyalty_history_item).bindExtra(BR.itemClickListener, getListener());
    }
}
