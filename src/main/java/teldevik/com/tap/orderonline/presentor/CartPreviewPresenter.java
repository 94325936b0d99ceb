/*
 * Builds the order summary bottom sheet from child presenters for taxes, cart items, customer
 * details, outlet address and pickup time. The taxes and cart list presenters share the cart field
 * from the activity's cart service fragment. A change callback on that field pushes each new cart
 * to both. Details of the last order, read from shared preferences, feed the take-away flag and
 * the payment label.
 */
package teldevik.com.tap.orderonline.presentor;

import android.databinding.Observable;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BottomSheetWithActionBarPresentor;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.ordertracking.models.OrderPayment;

public class CartPreviewPresenter extends BottomSheetWithActionBarPresentor {
    OrderDetails details;
    public TaxesLayoutPresenter taxesLayoutPresenter;
    public CartListPresenter cartListPresenter;
    public CustomerDetailsPresenter customerDetailsPresenter;
    public OutletAddressPresenter outletAddressPresenter;
    public PickupTimeViewPresenter pickupTimeViewPresenter;

    ServiceFragment.ServiceFragmentHelper serviceFragmentHelper;
    ObservableField<Cart> cart;

    @Override
    public void onClose() {

    }

    public CartPreviewPresenter(BaseActivity context) {
        super(context);
        // May be null when no last order is stored; both getters below check for that.
        details = context.getSharedPreferenceUtil().getLastOrderDetails();
        serviceFragmentHelper = ((ServiceFragment.ServiceFragmentHelper) context);

        cart = serviceFragmentHelper.getCartServiceFragment().getCartData();
        taxesLayoutPresenter = new TaxesLayoutPresenter(context,cart);
        cartListPresenter = new CartListPresenter(context,cart);
        // Passes the preview flag on to the cart list's view model.
        cartListPresenter.setPreview(true);
        customerDetailsPresenter = new CustomerDetailsPresenter(context);
        outletAddressPresenter = new OutletAddressPresenter(context);
        pickupTimeViewPresenter = new PickupTimeViewPresenter(context);
        // Registered after both child presenters exist, since the callback calls into each of
        // them.
        cart.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                taxesLayoutPresenter.updateCart(cart.get());
                cartListPresenter.updateCart(cart.get());
            }
        });
    }

    @Override
    public String getTitle() {
        return Utils.getString(getContext(), R.string.title_summary);

    }

    public boolean isTakeAway() {
        // True only when last order details exist and their service id equals 1.
        return details != null ? (details.getServiceId() == 1) : false;
    }

    public String getCartLabel() {
        // The label comes from the first payment of the stored order; a missing link anywhere in
        // that chain, or an empty payment list, gives an empty string.
        return details != null && details.getCreateOrderResponseModel()!=null && details.getCreateOrderResponseModel().getOrder()!=null && details.getCreateOrderResponseModel().getOrder().getOrderPayments()!= null &&
                !details.getCreateOrderResponseModel().getOrder().getOrderPayments().isEmpty()
                ? Utils.getCartLabel((OrderPayment) details.getCreateOrderResponseModel().getOrder().getOrderPayments().get(0)) : "";
    }

    @Override
    public int getLayout() {
        return R.layout.cart_preview;
    }

    @Override
    public void bindData(ViewDataBinding binding) {
        binding.setVariable(BR.cartPreviewModel, this);
    }
}
