/*
 * Runs a chain of start-up calls and shows content only after the chain finishes. startUp shows
 * the loader and begins with getSessionToken or getAppConfigurations; each success calls the next
 * step, ending in showSelectedItem. Any failure or thrown CustomException hides the loader and
 * stops the chain. The bar is rebuilt from the fetched configuration; its item ids are module ids,
 * with 0 for Home and -1 for More, and every selection goes through the listener set in onCreate.
 * selectedItemId and eventsTab, read from the intent, are applied only at the end of the chain.
 */
package teldevik.com.tap.orderonline.activities;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.Menu;
import android.view.MenuItem;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.ApiCallBack;
import teldevik.com.tap.commons.ApiOnUiCallback;
import teldevik.com.tap.commons.BaseBottomNavigationViewActivity;
import teldevik.com.tap.commons.RetryView;
import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.conveyor.manager.ConveyorManager;
import teldevik.com.tap.home.managers.HomeManager;
import teldevik.com.tap.home.models.appconfiguration.Configurations;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.orderonline.fragments.menu.ServiceFragment;
import teldevik.com.tap.orderonline.manager.OrderOnlineManager;
import teldevik.com.tap.orderonline.models.responsemodel.OrderStatesResponseModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

/**
 * The launcher: the bottom bar of configured modules, each opening its fragment, and the cart
 * service fragment that the order-online screens inside it use.
 * <p>
 * Extras: "selected" is the bar item to open (Home when absent); "show_fragment_key", sent by the
 * events payment result, is the events tab to open (0 all events, 1 my events); "Exit me" closes
 * the screen at once.
 */
public class HomeActivity extends BaseBottomNavigationViewActivity implements ServiceFragment.ServiceFragmentHelper {

    /**
     * Filled by getAppComponent().inject in onCreate, together with loginPresenter; both are null
     * before that call.
     */
    @Inject
    @Named("login_bottom_sheet")
    BottomSheetDialogFragment loginFragment;

    @Inject
    LoginPresenter loginPresenter;

    /**
     * Headless fragment under MenuActivity's tag, reused after recreation.
     */
    ServiceFragment cartServiceFragment;

    /**
     * The bar item opened once the start-up calls are done.
     */
    int selectedItemId = 0;

    /**
     * The events tab opened once the start-up calls are done, or -1 for none.
     */
    int eventsTab = -1;

    /**
     * A retry during start-up runs the whole start-up again.
     */
    private final RetryView.RetryInterfaceHandler startUpRetry = new RetryView.RetryInterfaceHandler() {
        @Override
        public void onRetryClicked() {
            // startUp shows the loader again and re-checks the stored token. A retry after a
            // failed token call asks for a token again, while a retry after a later failure reuses
            // the stored one.
            startUp();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A back-press exit elsewhere restarts this screen on top with this extra, so the task
        // closes.
        if (getIntent().getBooleanExtra("Exit me", false)) {
            // Finishing before injection and fragment setup means nothing is built for a screen
            // that closes at once.
            finish();
            return;
        }

        getAppComponent().inject(this);

        // After recreation the FragmentManager has restored the fragment, so it is found rather
        // than added a second time.
        if (savedInstanceState != null) {
            cartServiceFragment = (ServiceFragment) getSupportFragmentManager().findFragmentByTag
                    (MenuActivity.CART_SERVICE_FRAGMENT);
        } else {
            cartServiceFragment = new ServiceFragment();
            FragmentTransaction getFragmentTransaction = getSupportFragmentManager()
                    .beginTransaction()
                    .add(cartServiceFragment, MenuActivity.CART_SERVICE_FRAGMENT);

            Utils.commitTransaction(getFragmentTransaction);
        }

        // 0 is Home's item id.
        selectedItemId = getIntent().getIntExtra("selected", 0);
        // -1 means no events tab was requested.
        eventsTab = getIntent().getIntExtra("show_fragment_key", -1);

        // The item id is the module id, so it maps straight to the module's fragment.
        getBottomNavigationView().setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // Runs both on taps and on setSelectedItemId calls; returning true marks the item
                // as selected.
                startFragment(getFragment(item.getItemId()), item.getTitle().toString());
                return true;
            }
        });

        // Runs on every creation, including recreation, so the bar and the shown fragment are
        // rebuilt each time.
        startUp();
    }

    /**
     * Start-up, in order: the session token when none is stored yet (every later call sends it,
     * and the server keeps the login and the cart under it, so a stored one is kept); the app
     * configuration, from which the bar is built again; the order states, which the home cards
     * need before any card is shown; then the selected item opens. The loader covers the screen
     * meanwhile.
     */
    public void startUp() {
        showLoader();
        // An empty stored config means no token has been obtained yet.
        if (getSharedPreferenceUtil().getConfig().isEmpty()) {
            getSessionToken();
        } else {
            getAppConfigurations();
        }
    }

    void getSessionToken() {
        try {
            OrderOnlineManager.getInstance(this).getConfigurations(new ApiCallBack<String, CustomException>() {
                @Override
                public void onSuccess(String data) {
                    getAppConfigurations();
                }

                @Override
                public void onError(CustomException error) {
                    // The manager offers the retry view while no session is stored.
                    hideLoader();
                }
            }, startUpRetry);
        } catch (CustomException e) {
            // A thrown CustomException ends start-up with the loader hidden; no retry is offered
            // from this step.
            e.printStackTrace();
            hideLoader();
        }
    }

    void getAppConfigurations() {
        try {
            // The success path rebuilds the bar menu, a view, so the callback is wrapped in
            // ApiOnUiCallback.
            HomeManager.with(this).getConfigurations(new ApiOnUiCallback<>(new ApiCallBack<Configurations, CustomException>() {
                @Override
                public void onSuccess(Configurations data) {
                    // Started before the bar is built; its failure does not stop start-up.
                    syncDevice();
                    // After a failed call with a cached configuration, data is the cached one.
                    buildBottomNavigation(data);
                    // The loader stays up until the order states arrive.
                    getOrderStates();
                }

                @Override
                public void onError(CustomException error) {
                    hideLoader();
                }
            }), startUpRetry);
        } catch (CustomException e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    void getOrderStates() {
        try {
            HomeManager.with(this).getOrderStates(new ApiOnUiCallback<>(new ApiCallBack<OrderStatesResponseModel, CustomException>() {
                @Override
                public void onSuccess(OrderStatesResponseModel data) {
                    // Only this success opens an item; every earlier stop leaves the bar with
                    // nothing selected by start-up.
                    hideLoader();
                    showSelectedItem();
                }

                @Override
                public void onError(CustomException error) {
                    hideLoader();
                }
            }), startUpRetry);
        } catch (CustomException e) {
            e.printStackTrace();
            hideLoader();
        }
    }

    /**
     * Sends this device's push token when it changed since the last sync.
     */
    void syncDevice() {
        try {
            ConveyorManager.with(this).syncToken();
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * The bar as BaseBottomNavigationViewActivity builds it in onCreate (Home, up to three
     * configured modules, More), from the given configuration rather than the one cached before
     * this start, which on a first run is none.
     */
    void buildBottomNavigation(Configurations configurations) {
        // With no configuration the list stays empty and the bar holds only Home and More.
        List<Module> modules = new ArrayList<>();
        if (configurations != null && configurations.getModules() != null) {
            modules = configurations.getModules();
        }
        int totalSize;
        // totalSize is More's index. With 5 modules it is 4: Home at 0, three modules at 1 to 3,
        // More at 4. With 2 modules it is 3: Home, two modules, More. With none it is 1: Home,
        // More.
        if (modules.size() > 3) {
            totalSize = 4;
        } else {
            totalSize = modules.size() + 1;
        }
        // Called before the first three modules are taken, so any reordering it makes decides
        // which modules reach the bar.
        Utils.sortModules(modules);

        Menu menu = getBottomNavigationView().getMenu();
        // Cleared so a retry or a restart does not add items twice.
        menu.clear();
        for (int i = 0; i <= totalSize; i++) {
            int id;
            if (i == 0) {
                id = 0;
            } else if (i == totalSize) {
                id = -1;
            } else {
                id = modules.get(i - 1).getModuleId();
            }
            // Menu.NONE as the order keeps items in insertion order.
            menu.add(Menu.NONE, id, Menu.NONE, getNavigationText(id, this)).setIcon(getNavigationIcon(id));
        }

        disableShiftMode(getBottomNavigationView());
    }

    /**
     * Opens the requested item through the selection listener; an item the bar does not have
     * falls back to Home.
     */
    void showSelectedItem() {
        // A requested events tab takes precedence over selectedItemId.
        if (eventsTab >= 0) {
            showEventsTab(eventsTab);
            return;
        }
        // A module that is absent from the configuration, or that falls past the first three, has
        // no item here.
        if (getBottomNavigationView().getMenu().findItem(selectedItemId) == null) {
            selectedItemId = 0;
        }
        getBottomNavigationView().setSelectedItemId(selectedItemId);
    }

    /**
     * Opens the events module (9) on the given tab: through its bar item, or, when the bar has
     * none, in place of More, as the More list opens it.
     */
    void showEventsTab(int tab) {
        if (getBottomNavigationView().getMenu().findItem(9) != null) {
            // Item ids are module ids, so the events item is selected directly and the listener
            // opens it.
            getBottomNavigationView().setSelectedItemId(9);
        } else {
            // Selecting -1 marks More and opens its fragment through the listener; startFragment
            // then opens the events fragment.
            getBottomNavigationView().setSelectedItemId(-1);
            startFragment(getFragment(9), getNavigationText(9, this));
        }
        // Runs the pending transactions now, so findFragmentById returns the fragment just opened
        // instead of the previous one.
        getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
        // Only a TabsFragment has tabs to select; for any other fragment the tab is ignored.
        if (fragment instanceof TabsFragment) {
            ((TabsFragment) fragment).setSelected(tab);
        }
    }

    @Override
    public ServiceFragment getCartServiceFragment() {
        return cartServiceFragment;
    }
}
