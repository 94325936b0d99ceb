/*
 * Builds the presenter when the view is created and gives it the toolbar before adding the search
 * item. The toolbar's item clicks are then routed to the presenter's search, and the presenter's
 * layout becomes the fragment content last.
 */
package teldevik.com.tap.storelocator.fragment;

import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.BaseNavCenteredTitle;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.storelocator.presentor.StoreLocatorPresenter;

/**
 * The store locator tab of the bottom bar; the toolbar's search item opens the city search.
 */
public class StoreLocatorFragment extends BaseNavCenteredTitle {
    StoreLocatorPresenter presenter;

    public StoreLocatorFragment() {
    }

    @Override
    public void onCustomViewCreated(View view) throws Exception {
        super.onCustomViewCreated(view);
        setTitle(BaseBottomNavigationViewActivity.getNavigationText(Constants.Modules.STORE_LOCATOR, getContext()));
        presenter = new StoreLocatorPresenter(getParentActivity(), this);
        presenter.setToolbar(toolbar);
        // The search item is added in code each time the view is created, with R.id.search as its
        // id, which the listener below matches.
        MenuItem search = toolbar.getMenu().add(Menu.NONE, R.id.search, Menu.NONE, R.string.title_search_city);
        search.setIcon(android.R.drawable.ic_menu_search);
        search.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        toolbar.setOnMenuItemClickListener(new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (item.getItemId() == R.id.search) {
                    presenter.showSearch();
                    return true;
                }
                // Returning false leaves any other toolbar item unhandled by this listener.
                return false;
            }
        });
        setContentViewBase(presenter);
    }
}
