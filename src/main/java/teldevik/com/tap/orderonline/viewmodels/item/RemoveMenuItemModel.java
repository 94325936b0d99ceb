/*
 * Wraps one cart line for the remove-item screen: it shows the item's name, quantity, price and
 * offer state, and builds a nested list of the line's addons. A tap on the line or on any of its
 * addon rows goes to the same outer listener, with this model as the argument. The item's name
 * depends on how many SKUs the menu product has.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import java.util.Collection;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

public class RemoveMenuItemModel extends BaseViewModel<CartItem> implements ListViewModel.OnItemClickListener<CartAddonViewModel> {

    public MenuViewModel menuViewModel;
    public CartAddonListViewModel listViewModel;
    public boolean isPreview;
    public ListViewModel.OnItemClickListener<RemoveMenuItemModel> listener;

    public RemoveMenuItemModel(CartItem data, MenuViewModel menuViewModel, Context context, ListViewModel.OnItemClickListener<RemoveMenuItemModel> listener) {
        super(data, context);
        this.menuViewModel = menuViewModel;
        this.listener = listener;
        // Passes this model as the click listener for the addon rows, so the onItemClick override
        // below receives taps on any addon.
        listViewModel = new CartAddonListViewModel(this, context, isPreview);
        // Must run before addList, because addList hands this flag to each CartAddonViewModel it
        // builds; set later, the rows already added would not get it.
        listViewModel.setRmoveMenuItemView(true);
        Collection<CartAddon> listCartAddons = CartViewModel.initAddons(data);
        listViewModel.addList(listCartAddons);
    }

    @Bindable
    public String getItemName() {
        String itemName = "";
        // This branch covers a product with zero or one SKU, e.g. item "Pizza" with variant
        // "Large" gives "Pizza (Large)". With no variant the name stays plain. A null product or
        // SKU list, or several SKUs, falls to the else branch.
        if(menuViewModel.getProductItem()!=null && menuViewModel.getProductItem().getProductSkuList()!=null && menuViewModel.getProductItem().getProductSkuList().size() <= 1){
            if(data!=null) {
                String variant = "";
                if (data.getItemVariantName() != null && data.getItemVariantName().length() > 0)
                    variant = " (" + data.getItemVariantName() + ")";
                itemName = super.getData().getItemName() +  variant;
            }
        }
        else {
            // With several SKUs the variant name alone identifies the line, e.g. "Large"; a null
            // data gives an empty string.
            itemName = data != null ? data.getItemVariantName() : "";
        }
        return itemName;
    }

    /**
     * The view argument is not used; the click is forwarded as this whole cart line.
     */
    public void onClick(View view) {
        listener.onItemClick(this);
    }

    public String getCount() {
        return String.valueOf(data.getItemQuantity());
    }

    public boolean hasAnyOffer() {
        return CartViewModel.isDiscounted(data) || CartViewModel.isFree(data);
    }

    public String getItemPrice() {
        // Uses the line's total price rather than its unit price, passed to Utils as a string for
        // formatting.
        return Utils.getPriceText(getContext(), String.valueOf(data.getItemTotalPrice()));
    }

    @Override
    public void onItemClick(CartAddonViewModel item) {
        // A tap on any addon row is treated as a tap on the whole cart line.
        onClick(null);
    }
}
