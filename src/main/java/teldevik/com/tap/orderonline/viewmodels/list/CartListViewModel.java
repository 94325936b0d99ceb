/*
 * Holds the rows of a cart as CartViewModels. It chooses a feedback, editable or preview layout,
 * and can rewrite each item's prices to their tax-inclusive values before wrapping it. It has a
 * custom RecyclerView adapter, which binds each row's addItemViewModel as a second layout
 * variable.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.annotation.LayoutRes;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.item.CartViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartListViewModel extends ListViewModel<CartViewModel> {

    public boolean isPreview = false;
    public boolean isFeedback = false;
    /**
     * Has no setter here; it must be set before addList to take effect.
     */
    public boolean isTaxInclusive = false;

    public MyRecyclerViewAdapter<CartViewModel> adapter = new MyRecyclerViewAdapter();

    public MyRecyclerViewAdapter<CartViewModel> getAdapter() {
        return adapter;
    }

    public CartListViewModel(OnItemClickListener<CartViewModel> listener, Context context) {
        super(listener, context);
    }

    public void setPreview(boolean preview) {
        isPreview = preview;
    }

    public void setFeedback(boolean feedback) {
        isFeedback = feedback;
    }

    public void addList(Collection<CartItem> cartItems){
        if(cartItems!=null){
            for(CartItem item : cartItems){
                // Mutates the caller's CartItem objects in place, copying the tax-inclusive unit,
                // total, offered price and discount into the fields that the row view models read.
                if(isTaxInclusive){
                    item.setTaxInclusive(isTaxInclusive);
                    item.setItemPrice(item.getTaxInclusiveItemPrice());
                    item.setItemTotalPrice(item.getTaxInclusiveTotalPrice());
                    item.setOfferedPrice(item.getTaxInclusiveOfferedPrice());
                    item.setTotalDiscount(item.getTaxInclusiveDiscount());
                }
                // Each row gets the list's listener and the isPreview value current at this call;
                // setting setPreview later does not change rows already added.
                CartViewModel cartViewModel = new CartViewModel(item,getContext(), getListener(),isPreview);
                addItem(cartViewModel);
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        // Feedback wins over preview, so with both flags set the feedback layout is used.
        if(isFeedback)
            return ItemBinding.of(BR.cartItemModel, R.layout.cart_item_feedback);
        else if(isPreview == false)
            return ItemBinding.of(BR.cartItemModel, R.layout.cart_item);
        else
            return ItemBinding.of(BR.cartItemModel, R.layout.cart_preview_item);
    }

    /**
     * The type parameter is named CartViewModel, which hides the imported class inside this body.
     * That is why the fully qualified item class is used in the extends clause and in
     * onBindBinding.
     */
    public static class MyRecyclerViewAdapter<CartViewModel> extends BindingRecyclerViewAdapter<teldevik.com.tap.orderonline.viewmodels.item.CartViewModel> {

        @Override
        public ViewDataBinding onCreateBinding(LayoutInflater inflater, @LayoutRes int layoutId, ViewGroup viewGroup) {
            ViewDataBinding binding = super.onCreateBinding(inflater, layoutId, viewGroup);
            MyLogger.debug("created binding: " + binding);
            return binding;
        }

        @Override
        public void onBindBinding(ViewDataBinding binding, int bindingVariable, @LayoutRes int layoutId, int position, teldevik.com.tap.orderonline.viewmodels.item.CartViewModel item) {
            super.onBindBinding(binding, bindingVariable, layoutId, position, item);
            // Runs after super has bound the item itself, so the row's layout also gets the item's
            // addItemViewModel under addItemModel.
            binding.setVariable(BR.addItemModel, item.addItemViewModel);
            // Applies the pending bindings at once, during this bind call, so the row shows the
            // new values before it is displayed.
            binding.executePendingBindings();
            MyLogger.debug("bound binding: " + binding + " at position: " + position);
        }

    }


}
