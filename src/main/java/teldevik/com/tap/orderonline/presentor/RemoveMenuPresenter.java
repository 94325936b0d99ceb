/*
 * Lists the cart lines that belong to one menu product and lets the user remove one of them. The
 * cart is shared through the activity's cart service fragment, and a property-changed callback on
 * it re-runs filterData, so the list follows every cart update. A click asks the cart fragment to
 * subtract that line, with this presenter as the callback. On success the returned cart is written
 * back into the shared field, which triggers another filtering, and the dialog given through
 * setDialog is dismissed. bindData attaches this presenter to the layout and runs the first
 * filtering.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.BasePresenterFragment;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.Views.CustomDialogWithTitleSubtitleClose;
import teldevik.com.tap.mydatabinding.FragmentRemoveMenu;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.CartItem;
import teldevik.com.tap.orderonline.models.menumodels.ProductItem;
import teldevik.com.tap.orderonline.models.responsemodel.CartWithLoyalty;
import teldevik.com.tap.orderonline.viewmodels.item.MenuViewModel;
import teldevik.com.tap.orderonline.viewmodels.item.RemoveMenuItemModel;
import teldevik.com.tap.orderonline.viewmodels.list.RemoveMenuItemListViewModel;

public class RemoveMenuPresenter extends BasePresenterFragment implements ApiCallBack<CartWithLoyalty,CustomException>,ListViewModel.OnItemClickListener<RemoveMenuItemModel> {

    FragmentRemoveMenu binding;
    /**
     * Reused across filterData calls and cleared each time, so it only ever holds lines for the
     * current product.
     */
    List<CartItem> cartItems=new ArrayList<>();
    public RemoveMenuItemListViewModel listViewModel;
    CustomDialogWithTitleSubtitleClose dialog;
    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;

    MenuViewModel menuViewModel;
    public ObservableField<Cart> cartData;

    public RemoveMenuPresenter(BaseActivity baseActivity,BaseFragment baseFragment,MenuViewModel menuViewModel){
        super(baseActivity, baseFragment);
        listViewModel=new RemoveMenuItemListViewModel(this,baseActivity);
        this.menuViewModel=menuViewModel;
        // The hosting activity must implement ServiceFragment.ServiceFragmentHelper, or this cast
        // throws ClassCastException during construction.
        serviceFragmentHelper= (ServiceFragment.ServiceFragmentHelper) baseActivity;
        cartData=serviceFragmentHelper.getCartServiceFragment().getCartData();
        // Any replacement of the shared cart, including the one made in onSuccess, rebuilds this
        // list without an explicit refresh call.
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                filterData();
            }
        });
    }

    @Override
    public void onInit() throws CustomException {
        super.onInit();
        filterData();
    }

    /**
     * The list is cleared even when the guard fails, so a missing cart or product shows an empty
     * list rather than stale rows.
     */
    public void filterData(){
        cartItems.clear();
        if (cartData!=null&&menuViewModel!=null&&menuViewModel.getProductItem()!=null)
        cartItems.addAll(getFilteredList(cartData.get(),menuViewModel.getProductItem()));
        listViewModel.clear();
        listViewModel.addList(cartItems,this.menuViewModel);
    }

    /**
     * Matches each line's brandProductId string against the product's id turned into a string; for
     * example product id 42 matches a line holding "42". Lines with a null id are skipped, and a
     * null or empty cart gives a new empty list. productItem must not be null when the cart has
     * items.
     */
    public static List<CartItem> getFilteredList(Cart cart,ProductItem productItem){
        List<CartItem> cartItems=new ArrayList<>();
        if (cart!=null&&cart.getCartItems()!=null&&!cart.getCartItems().isEmpty())
        for (CartItem c:cart.getCartItems()){
            if (c.getBrandProductId()!=null&&c.getBrandProductId().contentEquals(String.valueOf(productItem.getBrandProductId()))){
                cartItems.add(c);
            }
        }
        return cartItems;
    }

    public void setDialog(CustomDialogWithTitleSubtitleClose dialog) {
        this.dialog = dialog;
    }

    /**
     * Dismissal failures are swallowed, so closing from a callback after the dialog is gone does
     * not crash.
     */
    public void close(){
        try {
            if (dialog!=null){
                dialog.dismiss();
            }
        }catch (Exception ignored){

        }

    }
    @Override
    public int getLayout() {
        return R.layout.fragment_remove_menu_item;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        // The layout's binding must be a FragmentRemoveMenu for this cast to succeed.
        this.binding= (FragmentRemoveMenu) binding;
        this.binding.setRemoveMenuModel(this);
        try {
            // The first filtering happens here, and a failing onInit is only printed.
            onInit();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemClick(RemoveMenuItemModel item) {
        MyLogger.debug("on clicked "+item.data.getItemTotalPrice());
        showLoader(true);
        try {
            // The result comes back through this presenter's onSuccess or onError, and a
            // CustomException thrown right away is sent to onError so the loader is still hidden.
            serviceFragmentHelper.getCartServiceFragment().subtractCartItem(false,item.data.getCartItemId(),this);
        } catch (CustomException e) {
            e.printStackTrace();
            onError(e);
        }
    }

    @Override
    public void onSuccess(CartWithLoyalty data) {
        // Setting the new cart fires the callback from the constructor, so the list is rebuilt
        // before the dialog closes.
        serviceFragmentHelper.getCartServiceFragment().setCartData(data.getCart());
        showLoader(false);
        close();
    }

    @Override
    public void onError(CustomException error) {
        // Only the loader is hidden, and the dialog stays open with the list unchanged.
        showLoader(false);
    }
}
