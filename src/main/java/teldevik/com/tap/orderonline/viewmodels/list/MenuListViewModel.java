/*
 * Builds the menu list from products, child categories, an offer entry and a category description,
 * getting the activity from an ActivityContainer for each new row. The layout is chosen per row by
 * onItemBind, based on a tag string each MenuViewModel holds in its data, and every row receives
 * the list's click listener before its layout is chosen.
 */
package teldevik.com.tap.orderonline.viewmodels.list;

import android.databinding.Bindable;
import android.support.v7.widget.RecyclerView;

import java.util.Collection;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MenuListViewModel extends ListViewModel<MenuViewModel> {

    private String filterByString = "";
    ActivityContainer container;


    public MenuListViewModel(OnItemClickListener<MenuViewModel> listener, BaseActivity context) {
        super(listener, context);
        // The container supplies the activity for every add method below; each of them declares
        // CustomException from getActivity or from the row constructors.
        container = new ActivityContainer(context);
    }

    public void addList(Collection<ProductItem> data) throws CustomException {
        BaseActivity activity = container.getActivity();
        for(ProductItem productItem : data){
            MenuViewModel menuViewModel = new MenuViewModel(productItem, activity);
            addItem(menuViewModel);
        }
    }

    public void addOfferItem() throws CustomException {
        BaseActivity activity = container.getActivity();
            // Builds a single offer row using the offer form of the constructor and appends it at
            // the current end of the list.
            MenuViewModel menuViewModel = new MenuViewModel(activity, true);
            addItem(menuViewModel);
    }

    public void addCategoryDescription(String  categoryDescription) throws CustomException {
        BaseActivity activity = container.getActivity();

        MenuViewModel menuViewModel = new MenuViewModel(activity, categoryDescription);
        addItem(menuViewModel);

    }

    public void addCategoryList(Collection<ChildCategory> data, boolean hasBothMenuAndSubMenu,RecyclerView recyclerView) throws CustomException {
        BaseActivity activity = container.getActivity();
        // pos counts every category in the input, including the skipped empty ones. So with [A
        // (empty), B, C], B gets 1 and C gets 2, which is each one's index in the input
        // collection.
        int pos = 0;
        for(ChildCategory childCategory : data){
            if(childCategory.getProductItem() !=null && !childCategory.getProductItem().isEmpty()) {
                // Categories with a null or empty product list get no row. Each row receives the
                // list's items, the listener and the parent RecyclerView.
                MenuViewModel menuViewModel = new MenuViewModel(items, childCategory, activity, getListener(), hasBothMenuAndSubMenu);
                menuViewModel.setPosition(pos);
                menuViewModel.setParentRecylerView(recyclerView);
                addItem(menuViewModel);
            }
            pos++;
        }
    }

    @Bindable
    public String getFilterByString() {
        return filterByString;
    }

    public void setFilterByString(String filterByString) {
        this.filterByString = filterByString;
        notifyPropertyChanged(BR.filterByString);
    }

    @Override
    public ItemBinding getItemView() {
        // Row layouts come from onItemBind below, which picks one for each item, so this list does
        // not supply a single binding.
        return null;
    }

    public final OnItemBind<MenuViewModel> onItemBind = new OnItemBind<MenuViewModel>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, MenuViewModel cartViewModel) {

            // Sets the listener on every row at bind time, including rows added without one, such
            // as the offer and description rows.
            cartViewModel.setListener(getListener());

            // The tag checks run one after another. A tag that matches none of them sets no layout
            // on the binding.
            if(cartViewModel.getData().contentEquals("menu_category_description")){
                itemBinding.set(BR.menuItemModel,R.layout.menu_category_description);

            }
            if(cartViewModel.getData().contentEquals("menu_notification")){
                itemBinding.set(BR.menuItemModel,R.layout.menu_with_notification_item)
                        .bindExtra(BR.itemClickListener, getListener());
            }

            if(cartViewModel.getData().contentEquals("menu_without_category")){
                // Rows without a category use the image layout, which has a click listener, only
                // when the item has an image. The non-image layout gets no click extra.
                if(cartViewModel.hasImage()){
                    itemBinding.set(BR.menuItemModel,R.layout.menu_list_item)
                            .bindExtra(BR.itemClickListener, getListener());
                }
                else {
                    itemBinding.set(BR.menuItemModel,R.layout.menu_list_item_non_image);
                }
            }
            else if(cartViewModel.getData().contentEquals("menu_sub_category")){
                itemBinding.set(BR.menuItemModel,R.layout.menu_with_category_item)
                        .bindExtra(BR.itemClickListener, getListener());
            }
        }
    };
}
