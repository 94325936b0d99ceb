/*
 * View model for one cart add-on row, which is either a category header holding a nested list of
 * its add-ons or a single add-on item. The kind is fixed at construction by whether the wrapped
 * add-on has child add-ons, and the preview and removal flags are passed down to the nested list.
 * Getters format name, price and quantity for binding.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

public class CartAddonViewModel extends BaseViewModel<CartAddon> {

    public boolean isPreview;
    public ADDON_TYPE type;
    /**
     * Created only for headers; stays null for items.
     */
    public CartAddonListViewModel listViewModel;
    public boolean isRmoveMenuItemView;

    public CartAddonViewModel(CartAddon menuItem, Context context, boolean isPreview, boolean isRmoveMenuItemView) {
        super(menuItem, context);
        this.isPreview = isPreview;
        this.isRmoveMenuItemView = isRmoveMenuItemView;
        initType();

    }

    public void initType() {
        if (this.data.getAddons() != null && !this.data.getAddons().isEmpty()) {
            type = ADDON_TYPE.HEADER;
            // The nested list receives the same preview and removal-view flags, so child rows
            // render in the same mode.
            listViewModel = new CartAddonListViewModel(null, getContext(), isPreview);
            listViewModel.isRmoveMenuItemView = isRmoveMenuItemView;
            listViewModel.addList(this.data.getAddons());
        } else type = ADDON_TYPE.ITEM;
    }

    @Bindable
    public String getAddonNameWithOutPrice() {
        return this.data.getItemName();
    }

    @Bindable
    public String getAddonName() {
        // Appends the formatted total price in brackets after the name.
        return this.data.getItemName() + " [" + Utils.getPriceText(getContext(), getItemPrice()) + "]";
    }

    public String getItemPrice() {
        return String.valueOf(this.data.getItemTotalPrice());
    }

    @Bindable
    public String getQuantity() {
        // Wrapped in brackets, so a quantity of 2 shows as "[2]".
        return "[" + this.data.getItemQuantity() + "]";
    }

    public CartAddon getData() {
        return super.getData();
    }

    @Bindable
    public String getCategoryName() {
        return this.data.getCategoryName() + ":";
    }

    public enum ADDON_TYPE {
        HEADER, ITEM
    }


}
