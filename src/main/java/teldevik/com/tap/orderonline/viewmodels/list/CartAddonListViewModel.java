/*
 * Builds the addon rows of a cart item and chooses their layout from two things: whether the list
 * is on the remove-item screen, and the type of addon seen last. The same isPreview and remove
 * flags are passed to every row, and they must be set before addList runs.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.content.Context;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.viewmodels.item.CartAddonViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class CartAddonListViewModel extends ListViewModel<CartAddonViewModel>{


    /**
     * A single type for the whole list; it decides the layout of every row, not of each one.
     */
    public CartAddonViewModel.ADDON_TYPE type = CartAddonViewModel.ADDON_TYPE.ITEM;
    public boolean isPreview = false;
    public boolean isRmoveMenuItemView = false;

    public CartAddonListViewModel(OnItemClickListener<CartAddonViewModel> listener, Context context,boolean isPreview) {
        super(listener, context);
        this.isPreview = isPreview;
    }

    public void setRmoveMenuItemView(boolean rmoveMenuItemView) {
        isRmoveMenuItemView = rmoveMenuItemView;
    }

    public void addList(Collection<CartAddon> list){
        if(list !=null){
            for(CartAddon addon : list){
                CartAddonViewModel cartAddonViewModel = new CartAddonViewModel(addon,getContext(),isPreview, isRmoveMenuItemView);
                addItem(cartAddonViewModel);
                // Overwritten on each pass, so the last addon's type sets the layout for all rows.
                // With [ITEM, HEADER] the list uses the header layout. An empty or null list
                // leaves the earlier value.
                type = cartAddonViewModel.type;
            }
        }
    }

    @Override
    public ItemBinding getItemView() {
        if(isRmoveMenuItemView){
            // Any type other than ITEM or HEADER falls through to the item layout below.
            switch (type){
                case ITEM:
                    return ItemBinding.of(BR.cartAddon, R.layout.remove_cart_addon_item);
                case HEADER:
                    return ItemBinding.of(BR.cartAddonHeader, R.layout.remove_cart_addon_header_item);
            }
            return ItemBinding.of(BR.cartAddon, R.layout.remove_cart_addon_item);
        }
        else {
            // The same rule as above, but using the regular cart layouts.
            switch (type) {
                case ITEM:
                    return ItemBinding.of(BR.cartAddon, R.layout.cart_addon_item);
                case HEADER:
                    return ItemBinding.of(BR.cartAddonHeader, R.layout.cart_addon_header_item);
            }
            return ItemBinding.of(BR.cartAddon, R.layout.cart_addon_item);
        }
    }
}
