/*
 * Shows the online-order menu for menu data that the caller puts in a static field before launch,
 * not in the intent. startMenuActivity stores that data, pushes its loyalty config and starts the
 * screen. onCreate then attaches a view-less ServiceFragment, reusing it by tag after recreation,
 * and fills it with the data's offers and cart. Child fragments reach both through getData and
 * getCartServiceFragment. A login snapshot taken at create is compared in onResume so the cart
 * reloads after a logout. Back first closes an open search view.
 */
package teldevik.com.tap.orderonline.activities;

import android.app.SearchManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.google.gson.Gson;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.SearchFragment;
import teldevik.com.tap.loyalty.LoyaltyUtils;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;

public class MenuActivity extends BaseActivity implements MenuTabsContainerFragment.MenuHelper,
        ServiceFragment.ServiceFragmentHelper {

    public static final String MENU_DATA_KEY = "menu_data";
    public static final String CART_SERVICE_FRAGMENT = "cart_service_fragment";

    /**
     * Shared by every instance for the life of the process and set only by startMenuActivity, so a
     * launch that bypasses that method finds it null or holding an earlier menu.
     */
    public static MenuAggregatedDataModel data;

    /**
     * Data is assigned before the activity starts so onCreate can read it; a CustomException from
     * the loyalty update is only printed, and the launch still goes ahead.
     */
    public static void startMenuActivity(BaseActivity context, MenuAggregatedDataModel objectList) {
        Intent i = new Intent(context, MenuActivity.class);

        data = objectList;
        try {
            LoyaltyUtils.getInstance(context).updateLoyaltyConfig(objectList.getLoyaltyConfig());
        } catch (CustomException e) {
            e.printStackTrace();
        }

        context.startMyActivity(i);

    }

    /**
     * Holds cart and offer state; it is added without a view under CART_SERVICE_FRAGMENT, and the
     * payment and thank-you screens reuse that tag.
     */
    ServiceFragment cartServiceFragment;
    private Gson gson = new Gson();
    /**
     * Static snapshot of the login state, taken in onCreate and onResume and compared on the next
     * resume.
     */
    public static boolean isUserLoggedIn=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Set ahead of super.onCreate, so any read of the flag during the base setup already sees
        // true.
        isTabFragmentActivity = true;

        super.onCreate(savedInstanceState);

        if (data == null) {
            finish();
        }

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by tag; adding again would create a second instance.
        if (savedInstanceState != null) {
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag
                    (CART_SERVICE_FRAGMENT);
        } else {
            cartServiceFragment = new ServiceFragment();
            getSupportFragmentManager().beginTransaction().add(cartServiceFragment,
                    CART_SERVICE_FRAGMENT).commit();
        }

        // Runs on both the new and the restored path, so the fragment is always handed the current
        // activity instance.
        cartServiceFragment.setActivity(this);

        if (data != null) {
            cartServiceFragment.setOffers(data.getOffers());
            cartServiceFragment.
                    setCartData(data.getCart());
        } else {
            finish();
        }

        MyLogger.debug("oncreate");

        isUserLoggedIn= getSharedPreferenceUtil().isUserLoggedIn();

        setContentView(R.layout.content_menu);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.debug("on resume");


        // user logged out while away: reload the cart
        if(isUserLoggedIn!=getSharedPreferenceUtil().isUserLoggedIn() && !getSharedPreferenceUtil().isUserLoggedIn()){
            cartServiceFragment.getCart(true);
        }


        // Refreshed after the check so each resume compares against the last state seen; e.g.
        // logged in at create and out now gives one reload, then the stored false stops a repeat.
        isUserLoggedIn= getSharedPreferenceUtil().isUserLoggedIn();

    }


    @Override
    protected void onPause() {
        super.onPause();
        MyLogger.debug("on pause");
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLogger.debug("on stop");
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyLogger.debug("on Start");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MyLogger.debug("on destroy");
    }

    @Override
    public void onBackPressed() {


        // When the tab container is visible and its child fragment tagged "searchView" is showing,
        // back removes the search instead of leaving the screen.
        MenuTabsContainerFragment fragment = (MenuTabsContainerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);

        if (fragment != null && fragment.isVisible()) {
            SearchFragment searchFragment = (SearchFragment) fragment.getChildFragmentManager()
                    .findFragmentByTag("searchView");
            if (searchFragment != null && searchFragment.isVisible()) {
                searchFragment.searchHelper.remove();
            } else {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        MyLogger.debug("config changed");
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }


    @Override
    public MenuAggregatedDataModel getData() {
        // Returns the shared static data, not a per-instance copy.
        return data;
    }

    @Override
    public void onNewIntent(Intent intent) {

        // Replaces the stored intent so later getIntent calls return this newest one.
        setIntent(intent);

        if (Intent.ACTION_SEARCH.equals(intent.getAction())) {
            String query = intent.getStringExtra(SearchManager.QUERY);
        }
    }

}
