/*
 * Tab container for events: TabsFragment asks getAdapter for the pager adapter, and the adapter
 * builds one fragment per tab through the child fragment manager. Position 0 yields the all-events
 * list and every other position yields the user's bookings, each with a matching title.
 */
package teldevik.com.tap.events.activities;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.View;

import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.events.fragments.AllEventsItemFragment;
import teldevik.com.tap.events.fragments.MyEventsFragment;

/**
 * Events module of the bottom navigation (module 9). Despite its name it is a fragment: the
 * navigation creates it with the no-arg constructor. Two tabs: all events (0) and the user's
 * bookings (1).
 */
public class EventActivity extends TabsFragment {

    public EventActivity() {

    }

    @Override
    public FragmentPagerAdapter getAdapter() {
        // The child fragment manager is used because the tab fragments live inside this fragment,
        // not directly in the activity.
        return new EventsTabsAdapter(getChildFragmentManager());
    }

    @Override
    public void onCustomCreateView(View view) throws Exception {
        super.onCustomCreateView(view);
    }

    /**
     * Tab order: all events is 0, my events is 1.
     */
    public class EventsTabsAdapter extends FragmentPagerAdapter {

        public EventsTabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = AllEventsItemFragment.newInstance(1);
                    break;
                // Any position other than 0 falls through to the bookings tab; with getCount at 2,
                // that is only position 1.
                default:
                    fragment = MyEventsFragment.newInstance(1);
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // This count must agree with both switches: raising it without adding a case repeats
            // the My Events tab.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            String title;
            switch (position) {
                case 0:
                    title = "All Events";
                    break;
                // Titles follow the same rule as getItem, so every position other than 0 is titled
                // My Events.
                default:
                    title = "My Events";
                    break;
            }
            return title;
        }
    }
}
