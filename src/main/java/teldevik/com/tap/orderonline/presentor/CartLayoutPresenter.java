/*
 * Drives the cart bar through data binding: each setter stores a value and calls
 * notifyPropertyChanged so the view re-reads the matching @Bindable getter. The constructor takes
 * the shared cart field from the activity and then inflates the given stub, whose inflate listener
 * binds the view. A click on the bar goes to the registered listener, with this presenter as the
 * item. hasMinAmount comes from comparing the cart subtotal with minAmount in the static check. It
 * is recomputed on every cart change once setHasMinAmount has run while a cart is present.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewStub;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BasePresentor;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.databinding.CartView;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;

public class CartLayoutPresenter extends BasePresentor {
    public boolean showCartIcon = true;
    public String minAmount ="";
    public boolean hasMinAmount=false;
    public int count;
    public String total, actionMessage, actionType;
    ListViewModel.OnItemClickListener<CartLayoutPresenter> listener;
    /**
     * Cart field shared with the cart service fragment; null until the constructor assigns it.
     */
    ObservableField<Cart> cart;
    CartView cartView;
    public void setShowCartIcon(boolean showCartIcon) {
        this.showCartIcon = showCartIcon;
        notifyPropertyChanged(BR.showCartIcon);
    }

    @Bindable
    public boolean isShowCartIcon() {
        return showCartIcon;
    }

    public void setListener(ListViewModel.OnItemClickListener<CartLayoutPresenter> listener) {
        this.listener = listener;
    }

    @Bindable
    public String getCount() {
        // Bound as text, so the int count is converted here; a count of 3 becomes "3".
        return String.valueOf(count);
    }

    public void setCount(int count) {
        this.count = count;
        notifyPropertyChanged(BR.count);
    }

    public void setHasMinAmount(boolean hasMinAmount) {
        this.hasMinAmount = hasMinAmount;
        // Registers a callback so every later cart change recomputes hasMinAmount; each call to
        // this setter adds one more callback.
        if (cart != null) {
            cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    hideOnMinimumAmountReached();
                }
            });
        }
        notifyPropertyChanged(BR.hasMinAmount);
        // The value just passed in is immediately replaced by the result computed from the cart.
        hideOnMinimumAmountReached();
    }

    public void hideOnMinimumAmountReached(){
        // With minAmount "10" and a subtotal of 12.5 the check passes and hasMinAmount becomes
        // false; a missing cart, a subtotal under 10 or an unparsable amount gives true.
        if(cart != null && hideOnMinimumAmountReached(getMinAmount(),cart.get())){
            this.hasMinAmount = false;
        }else{
            this.hasMinAmount = true;
        }
        notifyPropertyChanged(BR.hasMinAmount);
    }

    @Bindable
    public boolean isHasMinAmount() {
        return hasMinAmount;
    }

    @Override
    public int getLayout() {
        return R.layout.cart_layout;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.cartModel, ( CartLayoutPresenter)this);
        cartView = (CartView) binding;
    }

    public CartLayoutPresenter(BaseActivity context, ViewStub childView) {
        super(context);
        // The context must implement ServiceFragmentHelper, otherwise this cast throws
        // ClassCastException.
        cart = ((ServiceFragment.ServiceFragmentHelper)context).getCartServiceFragment().getCartData();
        childView.setLayoutResource(getLayout());
        // The listener is set before inflate() so the inflated view reaches bindToStub during that
        // same call.
        childView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub viewStub, View view) {
                bindToStub(view);
            }
        });

        childView.inflate();
    }

    /**
     * Returns true only when the relevant subtotal is at least minAmount; a null or empty
     * minAmount is compared as "0".
     */
    public static boolean hideOnMinimumAmountReached(String minAmount,Cart cart){
        boolean check=true;
        boolean checkNullOrEmpty=false;

        checkNullOrEmpty = Utils.checkNullOrEmpty(minAmount);

        try{
            if(checkNullOrEmpty){
                minAmount="0";
            }
            // Without a subtotal the cart cannot be measured, so the check fails.
            if(cart==null || cart.getSubTotal() == null){
                check = false;
            }else {
                // Tax-inclusive carts are compared by their tax-inclusive subtotal, all others by
                // the plain subtotal.
                if (cart.isTaxInclusive()) {
                    if (cart.getTaxInclusiveSubTotal()>=Double.parseDouble(minAmount) )
                        check = true;
                    else
                        check = false;
                } else {
                    if (cart.getSubTotal()>=Double.parseDouble(minAmount) )
                        check = true;
                    else
                        check = false;
                }
            }

        }catch (Exception e){
            // A NumberFormatException from parsing minAmount, or any other failure in the block,
            // lands here and yields false.
            check = false;
        }


        return check;
    }

    public void setMinAmount(String minAmount) {
        // Null or empty input is stored as "0", so after this call getMinAmount returns "0" rather
        // than an empty value.
        this.minAmount = Utils.checkNullOrEmpty(minAmount)?"0":minAmount;
        notifyPropertyChanged(BR.minAmount);
    }

    @Bindable
    public String getMinAmount() {
        return minAmount;
    }

    public void updateBlur(ViewPager pager) throws Exception {

    }

    public void onClick() {
        if (listener != null)
            listener.onItemClick(this);
    }

    @Bindable
    public String getTotal() {
        // String.valueOf on a null total yields the text "null".
        return String.valueOf(total);
    }

    public void setTotal(String total) {
        this.total = total;
        notifyPropertyChanged(BR.total);
    }

    @Bindable
    public String getActionMessage() {
        return actionMessage;
    }

    public void setActionMessage(String actionMessage) {
        this.actionMessage = actionMessage;
        notifyPropertyChanged(BR.actionMessage);
    }

    @Bindable
    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
        notifyPropertyChanged(BR.actionType);
    }

    public ListViewModel.OnItemClickListener<CartLayoutPresenter> getListener() {
        return listener;
    }
}
