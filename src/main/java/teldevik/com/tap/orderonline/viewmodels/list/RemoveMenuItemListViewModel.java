/*
 * Each CartItem becomes a RemoveMenuItemModel tied to the same MenuViewModel and bound to
 * menu_remove_item. Unlike the other lists here, the click listener travels inside each row model
 * instead of as a binding extra.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * The cart lines of one menu item, listed so the user can pick which one to decrease.
 */
public class RemoveMenuItemListViewModel extends ListViewModel<RemoveMenuItemModel> {

    public RemoveMenuItemListViewModel(OnItemClickListener<RemoveMenuItemModel> listener, BaseActivity context) {
        super(listener, context);
    }

    /**
     * Every line gets the list's listener, so a tap on a row reaches the presenter.
     */
    public void addList(List<CartItem> data, MenuViewModel menuViewModel) {
        // A null list throws here and an empty one adds nothing; rows are appended after any
        // already present.
        for (CartItem cartItem : data) {
            RemoveMenuItemModel removeMenuItemModel = new RemoveMenuItemModel(cartItem, menuViewModel, getContext(), getListener());
            addItem(removeMenuItemModel);
        }
    }

    @Override
    public ItemBinding getItemView() {
        // No itemClickListener extra is bound; each row model carries the listener itself.
        return ItemBinding.of(BR.removeMenuModel, R.layout.menu_remove_item);
    }
}
