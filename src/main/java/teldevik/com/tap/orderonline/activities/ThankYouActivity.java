/*
 * Final screen after an order is placed. A "cart" parcelable in the intent marks success, and its
 * absence is what hasError reports as failure. On success, the loyalty points and amount earned,
 * taken from the last stored order response, are copied into the cart and a revenue event is
 * logged; otherwise a failure event is logged. The cart then goes into the shared view-less
 * ServiceFragment. On success, leaving needs two back presses within three seconds.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import java.math.BigDecimal;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.Cart;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.orderonline.models.responsemodel.CreateOrderResponseModel;
import teldevik.com.tap.orderonline.presentor.ThankYouPresenter;

public class ThankYouActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper,
        ThankYouPresenter.ThankyouHelper {

    /**
     * Starts at 0, so the first press always shows the toast, since the current time minus 0
     * exceeds 3000.
     */
    private long onRecentBackPressedTime;
    ServiceFragment cartServiceFragment;
    Cart cart = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so it is already in place during the base setup.
        showBackNavigation=false;
        super.onCreate(savedInstanceState);


        if (getIntent().hasExtra("cart")) {
            cart = getIntent().getParcelableExtra("cart");



            /*
            Point: update the points earned from order to cart object.
           The earned points is for thank you page only
           */

            OrderDetails orderDetails = getSharedPreferenceUtil().getLastOrderDetails();
            // getLastOrderDetails() is dereferenced directly, so stored order details must exist
            // whenever a cart is passed.
            CreateOrderResponseModel orderResponse = orderDetails.getCreateOrderResponseModel();

            if (orderResponse != null && orderResponse.getOrder() != null) {
                int loyaltyEarnedPoints  = orderResponse.getOrder().getLoyaltyPoints();
                BigDecimal loyaltyEarnedAmount   = orderResponse.getOrder().getLoyaltyAmount();

                // Copied only when the response and its order exist; otherwise the cart keeps the
                // loyalty values it was parceled with.
                cart.setLoyaltyDiscountPoint(loyaltyEarnedPoints);
                cart.setLoyaltyDiscountAmount(loyaltyEarnedAmount.doubleValue());
            }

            try {
                 // Wrapped in try/catch so a logging failure never stops the screen from opening.
                 LogEvent.with(this).name("LT Thank you").data("amount",String.valueOf(cart.getPayableAmount()))
                         .logRevenue(cart)
                     .data("orderId",String.valueOf(cart.getOrderId())).data("success","true").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else{
            try {
                LogEvent.with(this).name("LT Order Failure").data("success","false").submit();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (savedInstanceState != null) {
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag
                    (MenuActivity.CART_SERVICE_FRAGMENT);
            // The intent still carries the cart after recreation, so the restored fragment is
            // given it again.
            if(cart!=null){
                cartServiceFragment.setCartData(cart);
            }
        } else {
            cartServiceFragment = new ServiceFragment();
            if(cart!=null){
                // The cart is set on the new fragment before the transaction adding it is
                // committed.
                cartServiceFragment.setCartData(cart);
            }
            FragmentTransaction getFragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(cartServiceFragment, MenuActivity.CART_SERVICE_FRAGMENT);

            Utils.commitTransaction(getFragmentTransaction);
        }

        setContentViewBase(R.layout.activity_thankyou);
        // The toolbar is hidden entirely on this screen.
        getToolbar().setVisibility(View.GONE);
        setStatusBarColor(R.color.light_status_bar_color);
    }


    /**
     * Example: presses at 10000 ms and 11500 ms differ by 1500, which is not over 3000, so the
     * second one exits. A press at 15000 ms after the first would show the toast again. On
     * failure, one press exits.
     */
    @Override
    public void onBackPressed() {

        // on success, a second press within 3 seconds is needed to leave
        if (!hasError() && System.currentTimeMillis() - onRecentBackPressedTime > 3000) {
            onRecentBackPressedTime = System.currentTimeMillis();
            Utils.toast(this, "Please press again to exit");
        } else {
            try {
                LogEvent.with(this).name("LT App Killed").submit();
            }
            catch (Exception e){
                e.printStackTrace();
            }
            super.onBackPressed();
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }

    @Override
    public boolean hasError() {
        // Failure is derived only from whether the "cart" extra is present, not from its value.
        return !getIntent().hasExtra("cart");
    }
}
