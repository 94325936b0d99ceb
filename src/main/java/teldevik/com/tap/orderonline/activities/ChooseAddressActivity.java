/*
 * Hosts the address list and owns the headless ServiceFragment that the list's presenter reaches
 * through getCartServiceFragment. onCreate creates that fragment once, or finds it again by tag
 * after recreation, before it inflates the layout. When NewAddressActivity reports a new address,
 * onActivityResult drops the passed-in addresses and flags every live list presenter, so the next
 * onResume fetches the list again. The inner fragment builds its presenter in onCreateView, lets
 * it inflate and bind the layout, and forwards onResume to it.
 */
package teldevik.com.tap.orderonline.activities;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.presentor.ChooseAddressPresenter;

/**
 * Lists the user's addresses: to pick the delivery address of the order, or with "isMyaddresses"
 * only to show them (profile). The addresses come from "my_addresses_data" when checkout passes
 * them, otherwise from the server through the cart service fragment. The layout holds a static
 * ChooseAddressFragment.
 */
public class ChooseAddressActivity extends BaseActivity implements ServiceFragment.ServiceFragmentHelper {

    /**
     * Headless fragment stored under MenuActivity's tag, so a recreated activity reuses the
     * instance the FragmentManager kept.
     */
    ServiceFragment cartServiceFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The service fragment is added before the layout, so the address fragment's presenter
        // finds it on its first resume.
        if (savedInstanceState != null) {
            // After recreation the FragmentManager has already restored the fragment, so adding a
            // new one would leave two.
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag
                    (MenuActivity.CART_SERVICE_FRAGMENT);
        } else {
            cartServiceFragment = new ServiceFragment();
            FragmentTransaction getFragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(cartServiceFragment, MenuActivity.CART_SERVICE_FRAGMENT);

            Utils.commitTransaction(getFragmentTransaction);
        }

        setContentViewBase(R.layout.content_choose_address);
        // This flag only chooses the title here.
        if (getIntent().getBooleanExtra("isMyaddresses", false)) {
            setTitle("My Addresses");
        } else {
            setTitle(R.string.title_choose_address);
        }
        disableScrollBehaviour();
    }

    /**
     * NewAddressActivity, started by the presenter with request code 1, answers result code 1
     * with "ADDED_ADDRESS" after a new address was saved. The addresses passed in the intent are
     * then out of date, so they are dropped and the list is fetched again on resume, with the new
     * address selected.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1 && data != null && data.getBooleanExtra("ADDED_ADDRESS", false)) {
            // This changes the activity's own intent, so later reads, including on the next
            // resume, find no passed-in list.
            getIntent().removeExtra("my_addresses_data");
            // getFragments also returns the service fragment. Only address fragments whose
            // presenter exists are flagged; the presenter stays null until onCreateView runs.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof ChooseAddressFragment && ((ChooseAddressFragment) fragment).presenter != null) {
                    ((ChooseAddressFragment) fragment).presenter.setHasNewlyAddedAddress(true);
                }
            }
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        // Lets fragments hosted here reach the cart service without knowing the activity's type.
        return cartServiceFragment;
    }

    /**
     * The address list (fragment_choose_address). Its presenter needs the fragment for alerts and
     * reloads the addresses on every resume.
     */
    public static class ChooseAddressFragment extends BaseFragment {

        /**
         * Package-visible so the activity can flag it; null until onCreateView runs.
         */
        ChooseAddressPresenter presenter;

        /**
         * An empty public constructor lets the framework recreate the fragment from the static
         * layout.
         */
        public ChooseAddressFragment() {
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // A new presenter is built with each view, and the activity flags whichever presenter
            // is current.
            presenter = new ChooseAddressPresenter((BaseActivity) getActivity(), this);
            // The presenter names the layout. attachToRoot is false because the fragment returns
            // the root and the framework attaches it.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, presenter.getLayout(), container, false);
            presenter.bindData(binding);
            return binding.getRoot();
        }

        @Override
        public void onResume() {
            super.onResume();
            // Called after super, on every return to the screen, including the return from
            // NewAddressActivity that sets the reload flag.
            presenter.onResume();
        }
    }
}
