/*
 * Base fragment that inflates a fixed layout of toolbar, app bar, tab strip and ViewPager, then
 * lets subclasses hook in. onCreateView finds these views, runs onCustomCreateView, sets the
 * subclass adapter on the pager and links the tabs to it. setTabContentViewBase fills the stub
 * over the pager and reports the result through onChildLayoutInflated. The other methods show,
 * hide or read these views, and they work only after onCreateView has run.
 */
package teldevik.com.tap.commons;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import teldevik.com.tap.R;

/**
 * Fragment with its own toolbar, a tab strip and a pager of child fragments. Subclasses supply the
 * pager adapter and may inflate extra content (e.g. a cart bar) over the pager.
 */
public abstract class TabsFragment extends BaseFragment {

    public TabLayout tabLayout;
    public Toolbar toolbar;
    public AppBarLayout appBarLayout;
    /**
     * Package-private, unlike the other views; code elsewhere reaches it through getViewPager.
     */
    ViewPager viewPager;

    /**
     * Called after onCustomCreateView, so the subclass can set up what the adapter needs there.
     */
    public abstract FragmentPagerAdapter getAdapter() throws Exception;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Stored in the inherited view field, which setTabContentViewBase searches later.
        view = inflater.inflate(R.layout.fragment_tabs, container, false);
        toolbar = (Toolbar) view.findViewById(R.id.toolbar);
        appBarLayout = (AppBarLayout) view.findViewById(R.id.appbar_layout);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_layout);
        viewPager = (ViewPager) view.findViewById(R.id.view_pager);
        try {
            // Exceptions from subclass hooks are printed and do not stop view setup.
            onCustomCreateView(view);
            // If onCustomCreateView throws, this line and the tab linking are skipped, which
            // leaves an empty pager with no tabs.
            viewPager.setAdapter(getAdapter());
            // The tab titles come from the adapter's page titles.
            tabLayout.setupWithViewPager(viewPager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void onCustomCreateView(View view) throws Exception {

    }

    public void onChildLayoutInflated(View childLayout) {

    }

    /**
     * Inflates the layout over the pager. A stub inflates only once.
     */
    public ViewStub setTabContentViewBase(int childViewLayout) {
        childView = (ViewStub) view.findViewById(R.id.child_view);
        // The listener is set before inflate(), so onChildLayoutInflated receives the new layout.
        childView.setOnInflateListener(new ViewStub.OnInflateListener() {
            @Override
            public void onInflate(ViewStub stub, View inflated) {
                MyLogger.debug("inflated");
                onChildLayoutInflated(inflated);
            }
        });
        childView.setLayoutResource(childViewLayout);
        childView.inflate();
        return childView;
    }

    public void tooBarVisibility(boolean visible) {
        // Uses GONE rather than INVISIBLE, so the hidden toolbar gives up its space.
        toolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void showAppBar(boolean show) {
        appBarLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * TabLayout.MODE_FIXED or TabLayout.MODE_SCROLLABLE.
     */
    public void setTabMode(int mode) {
        tabLayout.setTabMode(mode);
    }

    public void setSelected(int tab) {
        viewPager.setCurrentItem(tab);
    }

    public Toolbar getToolbar() {
        return toolbar;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }
}
