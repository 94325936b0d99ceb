/*
 * Item view model for one menu offer, tracking whether its coupon is the one currently applied to
 * the cart. It reads the cart's observable data from the hosting activity and computes the applied
 * flag once at construction. It recomputes the flag on every change of that cart field, and
 * exposes the flag for binding along with an image check and click forwarding.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.databinding.Bindable;
import android.databinding.Observable;
import android.databinding.ObservableField;

import teldevik.com.tap.BR;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.MenuOffers;

public class MenuOfferViewModel extends BaseViewModel<MenuOffers> {

    SharedPreferenceUtil sharedPreferenceUtil;
    public ObservableField<Cart> cartData;

    public MenuOfferViewModel(MenuOffers offers, BaseActivity context) {
        super(offers, context);
        sharedPreferenceUtil = context.getSharedPreferenceUtil();
        // The activity passed in must also implement ServiceFragment.ServiceFragmentHelper, or
        // this cast fails.
        cartData= ((ServiceFragment.ServiceFragmentHelper) context).getCartServiceFragment().getCartData();
        // Runs once before the callback is registered, so the flag is correct even if the cart
        // never changes.
        update();
        cartData.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                update();
            }
        });
    }

    public boolean isCouponApplied = false;

    @Bindable
    public boolean isCouponApplied() {
        return isCouponApplied;
    }

    public void setCouponApplied(boolean couponApplied) {
        isCouponApplied = couponApplied;
        notifyPropertyChanged(BR.couponApplied);
    }

    public void update() {
        // With no cart or no offer on it, the flag is false. Otherwise it is true only when the
        // cart offer's coupon code matches this offer's, ignoring case, so "save10" matches
        // "SAVE10".
        if (cartData != null &&  cartData.get() != null && cartData.get().getOffers()!=null){
            if (cartData.get().getOffers().getCouponCode().equalsIgnoreCase(data.getCouponCode()))
                setCouponApplied(true);
            else
                setCouponApplied(false);
        }else setCouponApplied(false);
    }

    public boolean hasImage() {
        // True when Utils.checkNullOrEmpty does not reject the offer's image value.
        return !Utils.checkNullOrEmpty(data.getOfferImage());
    }

    public void onClick(ListViewModel.OnItemClickListener listener) {
        listener.onItemClick(this);
    }

    public MenuOffers getData() {
        return super.getData();
    }
}
