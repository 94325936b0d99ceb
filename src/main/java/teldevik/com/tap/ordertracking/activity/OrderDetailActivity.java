/*
 * startOrderDetailActivity puts the order id into the intent. onCreate first attaches or recovers
 * the cart ServiceFragment, then builds OrderDetailPresenter with that id and sets it as the
 * content. The fragment is in place before the presenter is built, so getCartServiceFragment
 * already returns it by then.
 */
package teldevik.com.tap.ordertracking.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.ordertracking.presenter.OrderDetailPresenter;

/**
 * One order in detail, opened with its order id under ORDER_ID_KEY. Holds the cart service
 * fragment because the cart list of the order needs one.
 */
public class OrderDetailActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {
    public static final String ORDER_ID_KEY = "orderid";

    OrderDetailPresenter presenter;
    ServiceFragment cartServiceFragment;

    public static void startOrderDetailActivity(BaseActivity activity, String ltOrderId) {
        Intent intent = new Intent(activity, OrderDetailActivity.class);
        intent.putExtra(ORDER_ID_KEY, ltOrderId);
        activity.startMyActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // After a recreation the framework has already restored the fragment, so it is looked up
        // by tag instead of adding a second copy.
        if (savedInstanceState != null) {
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag
                    (MenuActivity.CART_SERVICE_FRAGMENT);
        } else {
            cartServiceFragment = new ServiceFragment();
            FragmentTransaction getFragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(cartServiceFragment, MenuActivity.CART_SERVICE_FRAGMENT);

            // The fragment is added without a container view, so the tag is the only way to find
            // it again.
            Utils.commitTransaction(getFragmentTransaction);
        }

        // A missing extra gives the presenter a null order id.
        presenter = new OrderDetailPresenter(this, getIntent().getStringExtra(ORDER_ID_KEY));
        setContentViewBase(presenter);
        setTitle("Order Details");
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }
}
