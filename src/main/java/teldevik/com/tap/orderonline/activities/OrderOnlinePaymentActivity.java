/*
 * Hosts the order summary screen and attaches the same view-less ServiceFragment under
 * MenuActivity's tag, exposing it to its fragments through ServiceFragmentHelper. Unlike
 * MenuActivity, it passes no cart or offers into the fragment.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;

public class OrderOnlinePaymentActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {

    public static final String ERROR_MSG_KEY = "message";
    public static final String ERROR_MSG_SHOW_RETRY = "retry";

    ServiceFragment cartServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // On recreation the restored fragment is found by tag instead of a duplicate being added.
        if (savedInstanceState != null) {
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag
                    (MenuActivity.CART_SERVICE_FRAGMENT);
        } else {
            cartServiceFragment = new ServiceFragment();
            FragmentTransaction getFragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(cartServiceFragment, MenuActivity.CART_SERVICE_FRAGMENT);

            // The commit goes through the Utils helper instead of calling commit directly on the
            // transaction.
            Utils.commitTransaction(getFragmentTransaction);
        }

        setContentViewBase(R.layout.order_online_payment_activity);
        setTitle(R.string.title_summary);
        disableScrollBehaviour();
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }
}
