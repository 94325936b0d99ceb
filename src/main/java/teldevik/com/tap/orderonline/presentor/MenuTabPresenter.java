/*
 * Builds and maintains the scrollable menu list for one menu tab and turns item taps into cart
 * additions or removals. The presenter reads the cart and the active product-type filter from the
 * activity's cart service fragment and subscribes to both. A cart change recomputes the list's
 * bottom margin, and a filter change rebuilds the rows through filter. Rows are built only once
 * setBinding has supplied the view, because the recycler view is passed into the list model. Taps
 * are gated by showingFragment so only one picker or removal dialog is open at a time, and cart
 * API results come back to onSuccess or onError, which hide the loader.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.MenuView;
import teldevik.com.tap.orderonline.fragments.menu.RemoveMenuItemFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.fragments.menu.VariantAddonPickerDialogFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.Menu;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductSkuList;
import teldevik.com.tap.orderonline.models.requestmodel.AddCartItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.list.MenuListViewModel;

public class MenuTabPresenter extends BasePresentor implements ApiCallBack<CartWithLoyalty, CustomException>,
        ListViewModel.OnItemClickListener<MenuViewModel>, VariantAddonPickerDialogFragment.CartAddHelper {
    MenuView binding;
    RecyclerView recyclerView = null;
    /**
     * Set while a picker or removal dialog is open; onItemClick ignores taps while it is true, and
     * the dialogs' onClose callbacks reset it.
     */
    public boolean showingFragment=false;

    Gson gson = new Gson();
    Menu menu;
    boolean hasNotification;
    public MenuListViewModel listViewModel;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    /**
     * Active product-type filter shared with the cart service fragment; a value of 0 means no
     * filtering in filter and filterList.
     */
    ObservableField<Integer> filterBy;

    /**
     * Cart held by the cart service fragment, observed here so the list's bottom margin follows
     * the cart's contents.
     */
    ObservableField<Cart> cartData;



    /**
     * The context must implement ServiceFragment.ServiceFragmentHelper, otherwise the cast below
     * throws ClassCastException.
     */
    public MenuTabPresenter(Menu menu, BaseActivity context, boolean hasNotification) {
        super(context);
        this.menu = menu;
        this.hasNotification = hasNotification;
        listViewModel = new MenuListViewModel(this, context);
        serviceFragmentHelper = (ServiceFragment.ServiceFragmentHelper) context;
        filterBy = serviceFragmentHelper.getCartServiceFragment().filterBy;
        cartData = serviceFragmentHelper.getCartServiceFragment().getCartData();

        // Cart updates that arrive before setBinding are ignored; setBinding runs
        // updateListViewSize itself to catch up.
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (binding != null) {
                    updateListViewSize();
                }
            }
        });
        // Every filter change rebuilds the whole list from menu.
        filterBy.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                if (MenuTabPresenter.this.filterBy != null)
                    filter(MenuTabPresenter.this.filterBy.get());
            }
        });
        // binding has not been assigned yet at this point, so the first list build happens in
        // setBinding.
        if (filterBy!=null && filterBy.get()!=null && binding!=null)
            filter(filterBy.get());
    }
    /**
     * Reserves space under the list for the cart bar. By default this is the taller tag-layout
     * height; it is the plain cart-layout height when
     * CartLayoutPresenter.hideOnMinimumAmountReached is true for the last order's minimum amount;
     * and it is no margin when the cart is missing or empty. margin holds a dimension resource id
     * and is resolved to pixels only when applied.
     */
    public  void updateListViewSize(){
        int margin = R.dimen.cart_with_tag_layout_height;
        try {
           final OrderDetails orderDetails=   getActivity().getSharedPreferenceUtil().getLastOrderDetails(  );

                    String minimumAmount= String.valueOf(orderDetails.getMinimumAmount());
                    if ( cartData!=null && CartLayoutPresenter.hideOnMinimumAmountReached(  minimumAmount ,cartData.get()))
                         margin=R.dimen.cart_layout_height;
        } catch (CustomException e) {
            e.printStackTrace();
        }
        if (binding != null) {
            if (cartData.get() != null && cartData.get().getCartItems() != null && !cartData.get().getCartItems().isEmpty())
                setMarginBottom(binding.listContainer, getContext().getResources().getDimension(margin));
            else
                setMarginBottom(binding.listContainer, 0F);
        }
    }
    /**
     * The view's layout params must be MarginLayoutParams. The other three margins are preserved,
     * and the float is truncated, so 56.7 becomes 56 pixels.
     */
    public static void setMarginBottom(View v, Float bottomMargin) {
        ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        p.setMargins(p.leftMargin, p.topMargin, p.rightMargin, bottomMargin.intValue());
        v.setLayoutParams(p);
    }

    /**
     * Does not rebuild the list; the new menu is used on the next filter call.
     */
    public void setMenu(Menu menu) {
        this.menu = menu;
    }

    /**
     * Clears listViewModel and refills it in this order: category description, offer row when
     * hasNotification, child categories, then top-level products. With a nonzero type, each child
     * category is deep-copied through a Gson round trip before its products are replaced by the
     * filtered list. The menu's own categories therefore keep all their products for later
     * filters.
     */
    public  void filter(int type){
        listViewModel.clear();
        int count=0;
        if ( menu != null  && !Utils.checkNullOrEmpty(menu.getCategoryDescription())) {
            try {
                listViewModel.addCategoryDescription(menu.getCategoryDescription());
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
        if (hasNotification)
            try {
                listViewModel.addOfferItem();
            } catch (CustomException e) {
                e.printStackTrace();
            }

        if (type!=0) {
            try {
                if (menu != null && menu.getChildCategories() != null && !menu.getChildCategories().isEmpty()) {
                    List<ChildCategory> childCategoryList = new ArrayList<ChildCategory>();
                    for (ChildCategory childCategory : menu.getChildCategories()) {
                        String json = gson.toJson(childCategory);
                        ChildCategory temp=gson.fromJson(json,ChildCategory.class);
                        temp.setProductItem( filterList( childCategory.getProductItem (),type ));
                        childCategoryList.add(temp);

                    }
                    if (childCategoryList!=null && !childCategoryList.isEmpty())
                    listViewModel.addCategoryList(childCategoryList,true,recyclerView);
                }
                if (menu != null  && menu.getProductItem() != null && !menu.getProductItem().isEmpty()) {
                    listViewModel.addList(filterList(menu.getProductItem() ,type ));
                }

            } catch (CustomException e) {
                e.printStackTrace();
            }

        }else {
            if (menu != null && menu.getChildCategories() != null && !menu.getChildCategories().isEmpty()) {
                try {
                    listViewModel.addCategoryList(menu.getChildCategories(),true,recyclerView);
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
            if (menu != null  && menu.getProductItem() != null && !menu.getProductItem().isEmpty()) {
                try {
                    listViewModel.addList(menu.getProductItem());
                } catch (CustomException e) {
                    e.printStackTrace();
                }
            }
        }

        // Without any actual menu entries, the description and offer rows are dropped as well
        for (MenuViewModel m: listViewModel.items){
            // Only rows whose data is one of these two strings are counted as entries.
            String menu_type=m.getData();
            if (menu_type.contentEquals ( "menu_without_category" ) ||menu_type.contentEquals ( "menu_sub_category" )){
                count++;
            }

         }
        if (count==0)
            listViewModel.clear();

    }
    /**
     * Returns the input list itself when type is 0 or the list is null or empty. Otherwise it
     * returns a new list of the items whose product type equals type as a string or equals "0".
     * For type 2, items typed "2" and "0" stay and items typed "1" are dropped.
     */
    public  List<ProductItem> filterList(List<ProductItem> productItemList ,  int type) {
        List<ProductItem> out=new ArrayList<>();
        if (type!=0 ){
            if ( productItemList != null && !productItemList.isEmpty()) {
                for (ProductItem p : productItemList){

                    if ( p.getProductType().contentEquals ( String.valueOf ( type ) ) || p.getProductType().contentEquals (  "0") )
                    out.add(p);
                }
                productItemList=out;
            }

        }
        return productItemList;
    }

    /**
     * recyclerView must be assigned before filter runs, because addCategoryList receives it.
     * updateListViewSize here catches up on cart changes that arrived before a binding existed.
     */
    public void setBinding(MenuView binding) {
        this.binding = binding;
        bindData ( binding );
        updateListViewSize();
        recyclerView = binding.listContainer;

        if (filterBy != null && filterBy.get() != null && binding != null)
            filter(filterBy.get());
    }


    @Override
    public int getLayout() {
        return R.layout.menu_list;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // Exposes this presenter to the layout as the menuTabModel variable.
        binding.setVariable( BR.menuTabModel,this );

    }


    /**
     * Adds one unit of the given SKU through the cart service fragment, with this presenter as
     * callback. The loader shown here is hidden again in onSuccess or onError. This presenter is
     * also handed to the variant picker dialog as its CartAddHelper.
     */
    @Override
    public void addItem(ProductSkuList skuItem) {
        try {
            getActivity().showLoader();
            AddCartItem addCartItem = new AddCartItem(null,skuItem.getOutletProductSkuId());
            serviceFragmentHelper.getCartServiceFragment().addCartItem( false,addCartItem,this );
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }


    /**
     * Taps are dropped while a dialog is open. Unless the item's add-control state is 2, a product
     * with exactly one SKU and no addons is added directly, and any other product opens the
     * variant picker. In state 2 the matching cart lines are looked up: a single line is
     * decremented directly, and several lines open a removal dialog listing them.
     */
    @Override
    public void onItemClick(MenuViewModel item) {

        if (!showingFragment) {
        if (item.addItemViewModel.getLastState() != 2) {
            if (item!=null && item.getProductItem ()!=null && item.getProductItem ().getProductSkuList ()!=null) {
                if (item.getProductItem().getProductSkuList().size() == 1 && (item.getProductItem().getProductSkuList().get(0).getAddons() == null || item.getProductItem().getProductSkuList().get(0).getAddons().isEmpty())) {
                    addItem(item.getProductItem().getProductSkuList().get(0));
                } else {

                    VariantAddonPickerDialogFragment dialog = new VariantAddonPickerDialogFragment(item.getProductItem(), this,false ,"");
                    try {
                        dialog.show(getActivity().getSupportFragmentManager(), "checkout");
                        dialog.setHelperInterface(new FragmentHelperInterface() {
                            @Override
                            public void onClose() {
                                showingFragment=false;
                            }
                        });
                        // Cleared again by the dialog's onClose callback.
                        showingFragment=true;
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else {
            if (cartData != null && cartData.get() != null && item.getProductItem() != null) {
                // Cart lines belonging to this product, as selected by
                // RemoveMenuPresenter.getFilteredList.
                List<CartItem> cartItemList = RemoveMenuPresenter.getFilteredList(cartData.get(), item.getProductItem());
                if (cartItemList.size() == 1) {

                    try {
                        showLoader( true );
                        serviceFragmentHelper.getCartServiceFragment().subtractCartItem(false, cartItemList.get(0).getCartItemId(), this);
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        CustomDialogWithTitleSubtitleClose dialog = new CustomDialogWithTitleSubtitleClose(getActivity(), item.getProductItem().getProductName(), "Click item to remove", new RemoveMenuItemFragment(item));
                        dialog.show();
                        showingFragment = true;
                        dialog.setHelperInterface(new FragmentHelperInterface() {
                            @Override
                            public void onClose() {
                                showingFragment = false;
                            }
                        });
                    } catch (CustomException e) {
                        e.printStackTrace();
                    }
                }

            }
        }

    }}

    /**
     * Stores the returned cart in the cart service fragment, then hides the loader.
     */
    @Override
    public void onSuccess(CartWithLoyalty data) {
        try {
            serviceFragmentHelper.getCartServiceFragment().setCartData (data.getCart());
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Only hides the loader; the cart is not touched here.
     */
    @Override
    public void onError(CustomException error) {
        try {
            getActivity().hideLoader();
        } catch (CustomException e) {
            e.printStackTrace();
        }

    }

    /**
     * Callback the add and remove dialogs use to report that they closed, so showingFragment can
     * be cleared.
     */
    public interface FragmentHelperInterface{
        void onClose();
    }
}
