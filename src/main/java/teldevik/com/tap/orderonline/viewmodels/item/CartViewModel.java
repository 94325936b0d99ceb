/*
 * View model for one cart line item: it formats the item name and price and groups the item's
 * add-ons by category into a nested list of header rows. A quantity stepper is built from the
 * item's current quantity, and each add or subtract on it is forwarded as a click to the list's
 * listener. Static helpers decide from the offer fields whether an item is free or discounted, and
 * the price text follows from those checks.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.menumodels.CartAddon;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.list.CartAddonListViewModel;

public class CartViewModel extends BaseViewModel<CartItem> implements AddItemViewModel.OnItemChangeListener {

    public ListViewModel.OnItemClickListener<CartViewModel> listener;
    public AddItemViewModel addItemViewModel;
    public CartAddonListViewModel listViewModel;
    public boolean isPreview;

    public CartViewModel(final CartItem menuItem, Context context, ListViewModel.OnItemClickListener<CartViewModel> listener, boolean isPreview) {
        super(menuItem, context);
        this.listener = listener;
        this.isPreview = isPreview;
        listViewModel = new CartAddonListViewModel(null, context, isPreview);
        // The stepper starts at the item's quantity and reports changes back through this view
        // model's add and subtract callbacks.
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(menuItem.getItemQuantity().intValue()), context, this);
        listViewModel.addList(initAddons(menuItem));
    }

    /**
     * Builds one header add-on per category, in the order categories first appear, each holding
     * that category's add-ons. For add-ons A and C in category 1 and B in category 2, the result
     * is [header 1 {A, C}, header 2 {B}]. A null item or add-on list gives an empty list.
     */
    public static List<CartAddon> initAddons(CartItem menuItem) {
        List<CartAddon> groupedCartAddons = new ArrayList<>();
        if (menuItem != null && menuItem.getAddons() != null) {

            LinkedHashMap<String, CartAddon> categroyWise = new LinkedHashMap<>();

            for (CartAddon addon : menuItem.getAddons()) {

                // For tax-inclusive items, the add-on's own price, total and discount fields are
                // overwritten with the tax-inclusive values on the add-on objects themselves.
                if (menuItem.getTaxInclusive()) {
                    addon.setItemPrice(addon.getTaxInclusiveItemPrice());
                    addon.setItemTotalPrice(addon.getTaxInclusiveTotalPrice());
                    addon.setTotalDiscount(addon.getTaxInclusiveDiscount());
                }
                // Add-ons without a category id are left out of the grouping, after any
                // tax-inclusive rewrite above.
                if (addon.getCategoryId() == null) continue;
                if (categroyWise.containsKey(addon.getCategoryId())) {
                    CartAddon temp = categroyWise.get(addon.getCategoryId());
                    List<CartAddon> temp1 = temp.getAddons();
                    temp1.add(addon);
                    temp.setAddons(temp1);
                    categroyWise.put(addon.getCategoryId(), temp);
                } else {
                    // A new header takes the category's name and the price and quantity of the
                    // first add-on seen in that category.
                    CartAddon addon2 = new CartAddon();
                    addon2.setCategoryId(addon.getCategoryId());
                    addon2.setCategoryName(addon.getCategoryName());
                    addon2.setItemPrice(addon.getItemPrice());
                    addon2.setItemQuantity(addon.getItemQuantity());
                    List<CartAddon> temp = new ArrayList<>();
                    temp.add(addon);
                    addon2.setAddons(temp);
                    categroyWise.put(addon.getCategoryId(), addon2);
                }

            }


            for (Map.Entry<String, CartAddon> set : categroyWise.entrySet()) {
                groupedCartAddons.add(set.getValue());
            }

        }
        return groupedCartAddons;
    }

    public void setAddItemViewModel(AddItemViewModel addItemViewModel) {
        // Fills only an empty slot; an existing stepper is never replaced.
        if (this.addItemViewModel == null)
            this.addItemViewModel = addItemViewModel;
    }

    @Bindable
    public String getItemName() {
        String completeName = "";

        if (this.data != null) {
            String variant_name = "";
            // A variant name gives, for example, "Pizza (Large)"; an empty or null variant leaves
            // just the item name.
            if (super.getData().getItemVariantName() != null && super.getData().getItemVariantName().length() > 0)
                variant_name = " (" + super.getData().getItemVariantName() + ")";
            completeName = super.getData().getItemName() + variant_name;
        }

        return completeName;
    }

    public static boolean isFree(CartItem cartItem) {
        boolean flag = false;

        // Free only when the item was auto-added by an offer and its offered price is exactly 0;
        // any missing field means not free.
        if (cartItem != null && cartItem.getItemAutoAdditionByOffer() != null && cartItem.getOfferedPrice() != null && cartItem.getItemAutoAdditionByOffer())
            flag = cartItem.getOfferedPrice().floatValue() == 0;

        return flag;
    }

    public static boolean isDiscounted(CartItem cartItem) {
        boolean flag = false;
        // Discounted when the total differs from the offered price or the item was auto-added by
        // an offer. A total of 100 with an offered price of 80 is discounted; a total of 100 with
        // an offered price of 100 and no auto-addition is not. Any of the three fields missing
        // means not discounted.
        if (cartItem.getOfferedPrice() != null && cartItem.getItemAutoAdditionByOffer() != null && cartItem.getItemTotalPrice() != null)
            flag = cartItem.getItemTotalPrice().compareTo(cartItem.getOfferedPrice()) != 0 || cartItem.getItemAutoAdditionByOffer();

        return flag;
    }

    public boolean hasAnyOffer() {
        return isDiscounted(data) || isFree(data);
    }

    public String getItemPrice() {
        String amount = "";

        // The free check comes first. A discounted item shows its offered price, or FREE when that
        // price is 0; otherwise the plain total is shown.
        if (isFree(data)) {
            amount = "FREE";
        } else if (isDiscounted(data))
            amount = data.getOfferedPrice().floatValue() == 0 ? "FREE" : Utils.getPriceText(getContext(), String.valueOf(data.getOfferedPrice()));
        else
            amount = Utils.getPriceText(getContext(), String.valueOf(this.data.getItemTotalPrice()));

        return amount;
    }

    /**
     * Add and subtract both send the same click with this view model, so the listener cannot tell
     * the direction from the call alone.
     */
    @Override
    public void onAdd() {
        listener.onItemClick(this);
    }

    @Override
    public void onSubtract() {
        listener.onItemClick(this);
    }
}
