/*
 * Places a SearchFragment into a given container as a back-stack entry and takes it off again,
 * telling the SearchFragmentHelper after each step.
 */
package teldevik.com.tap.commons;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

public class SearchHelper {
    FragmentManager fragmentManager;
    SearchFragment searchFragment;
    SearchFragment.SearchFragmentHelper helper;
    int frameLayoutId;

    public SearchHelper(int frameLayoutId, FragmentManager fragmentManager, SearchFragment.SearchFragmentHelper helper) {
        this.fragmentManager = fragmentManager;
        this.frameLayoutId = frameLayoutId;
        this.helper = helper;
    }

    public void inflate() {
        searchFragment = new SearchFragment();
        searchFragment.setSearchHelper(this);
        searchFragment.setBindingHelper(helper);
        // Any exception from the transaction is printed and swallowed, so onAdded runs only when
        // commit returns normally.
        try {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(frameLayoutId, searchFragment, "searchView");
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.commit();
            helper.onAdded();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean remove() {
        // Pops whatever entry is on top, immediately; onRemoved fires only when an entry was
        // actually removed, and that result is returned to the caller.
        boolean val = fragmentManager.popBackStackImmediate();
        if (val) {
            helper.onRemoved();
        }
        return val;
    }

}
