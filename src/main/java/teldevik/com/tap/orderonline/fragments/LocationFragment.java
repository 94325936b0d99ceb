/*
 * Presents delivery and pickup as tabs, with the number of tabs taken from the stored
 * configuration. onCustomCreateView injects the two page fragments, links each of them back to
 * this fragment, and hides the tab indicator unless both modes are enabled. The inner adapter then
 * maps pager positions to those same injected instances. The setup code and the adapter both read
 * the configuration through SharedPreferenceUtil, so they agree on whether there are one or two
 * pages.
 */
package teldevik.com.tap.orderonline.fragments;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import javax.inject.Inject;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.LocationHelper;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;

public class LocationFragment extends TabsFragment {

    @Inject
    DeliveryFragment deliveryFragment;

    @Inject
    PickupFragment pickupFragment;

    @Inject
    CustomAlertDialogBuilder builder;

    OrderOnlineManager orderOnlineManager;

    boolean mLocationFetched = false;
    protected LocationHelper locationHelper;
    protected Location mLocation = null;

    public LocationFragment() {

    }

    @Override
    public FragmentPagerAdapter getAdapter() {
        // Uses the child fragment manager because the pages live inside this fragment.
        return new LocationFragmentAdapter(getContext(), getChildFragmentManager());
    }

    @Override
    public void onCustomCreateView(View view) throws Exception {
        super.onCustomCreateView(view);
        tooBarVisibility(false);

        // Injection must come before the attach calls, which would otherwise run on null
        // fragments.
        getAppComponent().inject(this);
        deliveryFragment.attachParentFragment(this);
        pickupFragment.attachParentFragment(this);

        orderOnlineManager = OrderOnlineManager.getInstance(getParentActivity());

        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(getContext());
        // When only one page exists, the tab indicator has nothing to mark, so its height is set
        // to zero.
        if (!(sharedPreferenceUtil.getConfigurations().isDeliveryEnabled() && sharedPreferenceUtil.getConfigurations().isTakeawayEnabled()))
            tabLayout.setSelectedTabIndicatorHeight(0);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLogger.debug("activity result called");
    }

    /**
     * Maps pager positions to the injected fragments and their titles, reading the configuration
     * again on every call.
     */
    public class LocationFragmentAdapter extends FragmentPagerAdapter {

        SharedPreferenceUtil util;

        public LocationFragmentAdapter(Context context, FragmentManager fm) {
            super(fm);
            util = SharedPreferenceUtil.getInstance(context);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            // With one page, pickup is shown whenever takeaway is enabled; otherwise delivery is
            // shown, even if delivery is also disabled. Example: with delivery on and takeaway
            // off, the count is 1 and getItem(0) returns deliveryFragment.
            if (getCount() == 1) {
                fragment = util.getConfigurations().isTakeawayEnabled() ? pickupFragment : deliveryFragment;
            } else {
                switch (position) {
                    case 0:
                        fragment = deliveryFragment;
                        break;
                    // Position 1, the only other position when getCount() is 2, shows pickup.
                    default:
                        fragment = pickupFragment;
                        break;
                }
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return util.getConfigurations().isDeliveryEnabled() && util.getConfigurations().isTakeawayEnabled() ? 2 : 1;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title = null;
            // Titles follow the same rule as getItem, so the title of a single page matches its
            // fragment.
            if (getCount() == 1) {
                title = util.getConfigurations().isTakeawayEnabled() ? getString(R.string.title_pickup) : getString(R.string.title_delivery);
            } else {
                switch (position) {
                    case 0:
                        title = getString(R.string.title_delivery);
                        break;
                    case 1:
                        title = getString(R.string.title_pickup);
                        break;
                }
            }
            return title;
        }
    }
}
