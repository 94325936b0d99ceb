/*
 * Backs one row of the menu list, where the String data given to the base class picks the row
 * kind: sub-category header, category description, notification banner or single product. Product
 * rows listen to the cart of the hosting activity's cart service fragment and recompute their
 * quantity badge whenever that cart changes. Header rows collapse and expand by moving the product
 * rows that directly follow them in the shared observable items list into childItems and back. Row
 * clicks and add/subtract events go to the listener stored through setListener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.BR;
import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.ActivityContainer;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.Views.viewmodels.item.AddItemViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.loyalty.presenter.MenuNotificationPresenter;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ChildCategory;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;

public class MenuViewModel extends BaseViewModel<String> implements AddItemViewModel.OnItemChangeListener {


    /**
     * Product rows held out of items while the header is collapsed; non-empty means the next
     * header click inserts them back into the list.
     */
    public List<MenuViewModel> childItems = new ArrayList<>();
    public static final String MENU_TYPE_CATEGORY_DESCRIPTION = "menu_category_description";
    public static final String MENU_TYPE_SUB_CATEGORY = "menu_sub_category";

    public static final String MENU_TYPE_NON_CATEGORY = "menu_without_category";

    public static final String MENU_TYPE_NOTIFICATION = "menu_notification";

    public boolean showDescription = false;
    public boolean showItems = false;
    public boolean hasBothTypes = false;
    public String categoryDescription = "";
    private ChildCategory childCategory;
    private ActivityContainer container;
    private ProductItem productItem;
    private int count;
    public AddItemViewModel addItemViewModel;
    ListViewModel.OnItemClickListener listener;
    private int position=0;
    public boolean isNotification = false;
    public MenuNotificationPresenter notificationPresenter;
    public ObservableField<Cart> cartData;
    /**
     * Shared list of all rows in the adapter; only header rows get it, and addOrRemove edits it in
     * place.
     */
    public ObservableArrayList<MenuViewModel> items=null;
    private RecyclerView parentRecylerView;

    /**
     * Fills childItems with one product row per product of the category, so those rows start
     * outside items until the header is first clicked.
     */
    public MenuViewModel(ObservableArrayList<MenuViewModel> items, ChildCategory childCategory, BaseActivity context , ListViewModel.OnItemClickListener<MenuViewModel> listener, boolean hasBothTypes) {
        super(MENU_TYPE_SUB_CATEGORY, context);
        this.hasBothTypes = hasBothTypes;
        this.items = items;
        this.childCategory = childCategory;
        initItems(childCategory,context);
        container = new ActivityContainer(context);
    }

    public MenuViewModel(BaseActivity context, String desc) {
        super(MENU_TYPE_CATEGORY_DESCRIPTION, context);
        this.categoryDescription = desc;
    }

    public MenuViewModel(BaseActivity context, boolean isNotification) {
        super(MENU_TYPE_NOTIFICATION, context);
        this.isNotification = true;
        this.notificationPresenter = new MenuNotificationPresenter(context);
    }

    public MenuViewModel(ProductItem data, BaseActivity context) {
        super(MENU_TYPE_NON_CATEGORY, context);
        this.productItem = data;
        // Starts the add/remove control at zero; updateCount at the end of this constructor sets
        // the real cart quantity.
        addItemViewModel = new AddItemViewModel(new AddItemViewModel.AddItemModel(0), context, this);
        addItemViewModel.addOnNetworkUpdate = true;
        container = new ActivityContainer(context);
        // The context must implement ServiceFragment.ServiceFragmentHelper, otherwise this cast
        // throws ClassCastException.
        cartData = ((ServiceFragment.ServiceFragmentHelper)context).getCartServiceFragment().getCartData();
        // Any change to the cart field re-sums this product's quantity, so the badge follows cart
        // edits made anywhere.
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
            updateCount();
            }
        });
        updateCount();
    }

    /**
     * Hiding always applies, but showing is ignored when the description is null or blank. Passing
     * true needs a product row, because productItem is read before the flag is set.
     */
    public void setShowDescription(boolean showDescription) {
        if(showDescription && (productItem.getProductDescription() == null || productItem.getProductDescription().trim().isEmpty()))
            return;
        this.showDescription = showDescription;
        notifyPropertyChanged(BR.showDescription);
    }


    public void setPosition(int position) {
        this.position = position;
    }

    public void setParentRecylerView(RecyclerView parentRecylerView) {
        this.parentRecylerView = parentRecylerView;
    }

    public void setListener(ListViewModel.OnItemClickListener listener) {
        this.listener = listener;
    }

    @Bindable
    public String getCategoryDescription() {
        return categoryDescription;
    }

    @Bindable
    public boolean isVeg(){
        // The product type string must equal exactly "1" here and "2" in isNonVeg; any other value
        // makes both false.
        return productItem != null && productItem.getProductType() != null && productItem.getProductType().contentEquals(String.valueOf(1));
    }

    @Bindable
    public boolean isNonVeg(){
        return productItem != null && productItem.getProductType() != null && productItem.getProductType().contentEquals(String.valueOf(2));
    }

    @Bindable
    public boolean isShowDescription() {
        return showDescription;
    }

    @Bindable
    public MenuNotificationPresenter getNotificationPresenter() {
        return notificationPresenter;
    }

    public boolean isHasBothTypes() {
        return hasBothTypes;
    }

    /**
     * Falls back to true when reading the preference throws CustomException. Needs container,
     * which only header and product rows set.
     */
    public boolean hasImage(){
        try {
            return container.getActivity().getSharedPreferenceUtil().getImageIntensive();
        } catch (CustomException e) {
            return true;
        }
    }

    public String getImageUrl(){
        return getProductItem() !=null && getProductItem().getProductImageList() !=null && !getProductItem().getProductImageList().isEmpty() ? getProductItem().getProductImageList().get(0) : "";
    }
    /**
     * No SKU list, an empty one, or a minimum SKU price of 0 all give "Customizations Available".
     * With two or more SKUs the text is "Starting from " followed by Utils.getPriceText of the
     * value from Utils.getMinimumSkuPrice; a single SKU gets no prefix.
     */
    public String getPrice(){
        String price = "";
        if(getProductItem() == null || getProductItem().getProductSkuList()==null || getProductItem().getProductSkuList().isEmpty())
            price = "Customizations Available";
        else {
            Double d = Utils.getMinimumSkuPrice(productItem.getProductSkuList());
            if(d==0)
                price = "Customizations Available";
            else
                price = (getProductItem().getProductSkuList().size() > 1 ? "Starting from " : "") + Utils.getPriceText(getContext(),String.valueOf(d));
        }
        return price;
    }
    public String getProductDescription(){
        return productItem !=null && productItem.getProductDescription() != null ? productItem.getProductDescription() : "";
    }

    @Bindable
    public String getCount() {
        return String.valueOf(count);
    }

    /**
     * Only product rows create addItemViewModel, so this must not be called on other row kinds.
     */
    public void setCount(int count) {
        this.count = count;
        addItemViewModel.setCount(count);
        notifyPropertyChanged(BR.count);
    }

    public ProductItem getProductItem() {
        return productItem;
    }

    /**
     * Uses the listener field from setListener, not the parameter, and marks lastState 1 before
     * notifying.
     */
    public void onClick(View v, ListViewModel.OnItemClickListener listener) {
        addItemViewModel.lastState = 1;
        if(this.listener!=null)
            this.listener.onItemClick(this);
    }

    @Bindable
    public Float getMargin(){
        return (isHasBothTypes() && isShowItems()?-8f : 0f);
    }

    public void initItems(ChildCategory childCategory, BaseActivity activity){
        List<ProductItem> productItems = childCategory.getProductItem();
        for (ProductItem productItem : productItems) {
            childItems.add(new MenuViewModel(productItem,activity));
        }
    }

    public String getChildCategoryName() {
        return childCategory !=null ? childCategory.getCategoryName(): "";
    }

    public String getChildCategoryDescription() {
        return childCategory !=null && childCategory.getCategoryDescription() != null ? childCategory.getCategoryDescription(): "";
    }

    /**
     * The list is edited before showItems flips, so addOrRemove acts on childItems as it stood
     * before the click.
     */
    public void onCategoryNameClicked(View v) {
        addOrRemove();
        setShowItems(!isShowItems());
    }
    /**
     * Collapse happens when childItems is empty: each following product row is moved out until a
     * row of another kind or the list end. For items [H, P1, P2, H2] a click on H leaves [H, H2],
     * childItems [P1, P2] and count raised by 2. Otherwise the held rows are reinserted in their
     * order right after this header.
     */
    public void addOrRemove(){
        if(items!=null) {
            if (childItems.isEmpty()) {
                // If this header is not in items, indexOf gives -1 and the scan starts at index 0.
                int pos = items.indexOf(this);
                while (items.size()>pos+1 && items.get(pos + 1).getData().contentEquals(MENU_TYPE_NON_CATEGORY)) {
                    childItems.add(items.remove(pos+1));
                    count++;
                }
            } else {
                int pos = items.indexOf(this);
                int index = pos + 1;
                for (MenuViewModel i : childItems) {
                    items.add(index, i);
                    index++;
                }

                // Emptying childItems makes the next click a collapse.
                childItems = new ArrayList<>();
            }
        }
    }

    @Bindable
    public boolean isShowItems() {
        return showItems;
    }

    /**
     * Margin depends on showItems, so both bindings must refresh.
     */
    public void setShowItems(boolean showItems) {
        this.showItems = showItems;
        notifyPropertyChanged(BR.showItems);
        notifyPropertyChanged(BR.margin);
    }

    /**
     * Sums the quantities of every cart line whose brandProductId string equals this product's id;
     * a missing or empty cart gives 0. Two matching lines with quantities 2 and 1 give a badge of
     * 3.
     */
    public void updateCount(){
        int tempCount = 0;
        if(cartData!=null && cartData.get()!=null){
            Cart cart = cartData.get();
            if(cart.getCartItems()!=null && !cart.getCartItems().isEmpty()){
                for(CartItem c: cart.getCartItems()){
                    if(c.getBrandProductId()!= null && c.getBrandProductId().contentEquals(String.valueOf(productItem.getBrandProductId()))){
                        tempCount+=c.getItemQuantity();
                    }
                }
            }
        }
        setCount(tempCount);

    }
    @Override
    public void onAdd() {
        if(listener!=null)
            listener.onItemClick(this);

    }

    @Override
    public void onSubtract() {
        if(listener!=null)
            listener.onItemClick(this);

    }
}
