/*
 * Builds a bottom navigation bar from the modules saved in preferences, and maps a module id to a
 * menu icon, label and screen class. onCreate reads and sorts the modules, then adds a Home item
 * with id 0, up to three module items and a More item with id -1, and restyles the items through
 * reflection. Each menu item id is a module id, and that id is also the key for getNavigationIcon,
 * getNavigationText and getFragment. Subclasses put their layout below the bar through
 * setContentViewBase and open screens with startFragment, which replaces the fragment container.
 */
package teldevik.com.tap.commons;

import android.content.Context;
import android.os.Bundle;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewCompat;
import android.util.Log;
import android.view.Menu;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.R;
import teldevik.com.tap.aboutus.fragment.AboutUsFragment;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.gallery.fragment.GalleryFragment;
import teldevik.com.tap.gallery.fragment.GalleryOutletFragment;
import teldevik.com.tap.home.models.appconfiguration.Module;
import teldevik.com.tap.more.fragment.MoreFragment;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.fragments.HomeFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.storelocator.fragment.StoreLocatorFragment;
import teldevik.com.tap.tnc.fragment.TncFragment;

public class BaseBottomNavigationViewActivity extends BaseActivity {

    ViewStub bottomNavigationContent;

    BottomNavigationView bottomNavigationView;
    List<Module> modules = new ArrayList<>();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_bottom_navigation);
        bottomNavigationView = (BottomNavigationView) findViewById(R.id.bottom_navigation);
        Menu menu = bottomNavigationView.getMenu();
        // When the configuration or its module list is absent, modules stays empty, and the bar
        // then holds only Home and More.
        if (getSharedPreferenceUtil().getConfigurations() != null && getSharedPreferenceUtil().getConfigurations() != null && getSharedPreferenceUtil().getConfigurations().getModules() != null) {
            modules = getSharedPreferenceUtil().getConfigurations().getModules();
        }
        int totalSize;
        // totalSize is the index of the More item. With 5 modules it is 4, so indexes 1 to 3 take
        // the first three sorted modules. With 2 modules it is 3, so indexes 1 and 2 take both.
        // With none it is 1, so only Home and More are added.
        if (modules.size() > 3) {
            totalSize = 4;
        } else {
            totalSize = modules.size() + 1;
        }
        // This runs before the loop, so the order Utils.sortModules leaves decides which modules
        // fill the visible slots.
        Utils.sortModules(modules);

        int i = 0;


        // Home first, "More" last, configured modules in between
        for (i = 0; i <= totalSize; i++) {
            if (i == 0) {
                menu.add(Menu.NONE, 0, Menu.NONE, getNavigationText(0, this)).setIcon(getNavigationIcon(0));
            } else if (i == totalSize) {
                menu.add(Menu.NONE, -1, Menu.NONE, getNavigationText(-1, this)).setIcon(getNavigationIcon(-1));
            } else {
                menu.add(Menu.NONE, modules.get(i - 1).getModuleId(), Menu.NONE, getNavigationText(modules.get(i - 1).getModuleId(), this)).setIcon(getNavigationIcon(modules.get(i - 1).getModuleId()));
            }
        }

        // This must come after every item has been added, because it walks the item views that
        // exist when it is called.
        disableShiftMode(bottomNavigationView);
    }

    /**
     * Turns off shifting on the menu view by writing its private mShiftingMode field. It then
     * shrinks each item's icon to 70% and sets both labels to 10sp Roboto. The item loop is inside
     * the try, so if the field lookup fails the items keep their default styling and only an error
     * is logged.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Restores the field's access flag after the write.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
                ImageView mIcon = (ImageView) item.findViewById(R.id.icon);
                ViewCompat.setScaleX(mIcon, 0.7f);
                ViewCompat.setScaleY(mIcon, 0.7f);


                TextView smallLabel = (TextView) item.findViewById(R.id.smallLabel);
                smallLabel.setTextSize(10);
                Utils.setFont(smallLabel, R.string.font_roboto_regular_full);


                TextView largeLabel = (TextView) item.findViewById(R.id.largeLabel);
                largeLabel.setTextSize(10);
                Utils.setFont(largeLabel, R.string.font_roboto_regular_full);
            }
        } catch (NoSuchFieldException e) {
            Log.e("BNVHelper", "Unable to get shift mode field", e);
        } catch (IllegalAccessException e) {
            Log.e("BNVHelper", "Unable to change value of shift mode", e);
        }
    }


    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    /**
     * Inflates the subclass layout into the bottom_navigation_content stub and keeps the bar
     * layout set in onCreate, so call it after super.onCreate.
     */
    @Override
    public void setContentViewBase(int layoutID) {
        bottomNavigationContent = inflateViewStubById(R.id.bottom_navigation_content, layoutID);
    }

    /**
     * Any id not listed, 0 included, keeps home_icon; for example, id 3 returns home_icon. Ids -13
     * and -14 share one icon.
     */
    public static int getNavigationIcon(int position) {

        int drawable = R.drawable.home_icon;
        switch (position) {
            case 1:
                drawable = R.drawable.table_reservation;
                break;
            case 2:
                drawable = R.drawable.ic_store_locator_icon;
                break;
            case 9:
                drawable = R.drawable.events_sidebar;
                break;
            case 5:
                drawable = R.drawable.ic_gallery_icon;

                break;
            case 6:
                drawable = R.drawable.ic_about_us_icon;
                break;
            case -8:
                drawable = R.drawable.ic_call_white_24px;
                break;
            case -9:
                drawable = R.drawable.share_button;
                break;
            case -10:
                drawable = R.drawable.ic_star_rate_white_18dp;
                break;
            case -11:
                drawable = R.drawable.ic_history_white_24dp;
                break;
            case -13:
                drawable = R.drawable.ic_stars_white_24dp;
                break;
            case -14:
                drawable = R.drawable.ic_stars_white_24dp;
                break;
            case -15:
                drawable = R.drawable.ic_info_outline_white_24dp;
                break;
            case -7:
                drawable = R.drawable.dynamic_user_icon;
                break;
            case -1:
                drawable = R.drawable.ic_more_horiz_24px;
                break;
            case -16:
                drawable = R.drawable.referral_marketing;
                break;
            default:
                break;
        }

        return drawable;
    }


    /**
     * Returns null for ids not listed, such as 3 or -9. Id 5 picks the outlet gallery when
     * Constants.isOutletLevel is true at call time.
     */
    public static Class getFragment(int position) {


        Class fragmentClass = null;
        switch (position) {
            case 0:
                fragmentClass = HomeFragment.class;
                break;
            case 1:
                fragmentClass = LocationFragment.class;
                break;
            case 2:
                fragmentClass = StoreLocatorFragment.class;
                break;

            case 9:
                fragmentClass = EventActivity.class;
                break;
            case 5:
                fragmentClass = Constants.isOutletLevel ? GalleryOutletFragment.class : GalleryFragment.class;
                break;
            case -1:
                fragmentClass = MoreFragment.class;
                break;
            case 6:
                fragmentClass = AboutUsFragment.class;
                break;
            case -15:
                fragmentClass = TncFragment.class;
                break;
        }
        return fragmentClass;
    }


    /**
     * A failed analytics call is caught, so the screen still opens. The class is created through
     * its no-argument constructor and replaces the container's content under the tag moduleName;
     * if creation fails, the trace is printed and nothing is replaced.
     */
    public void startFragment(Class fragmentClass, String moduleName) {
        try {
            LogEvent.with(getApplicationContext())
                    .name("LT Module Opened")
                    .data("name", moduleName)
                    .submit();
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        try {
            transaction.replace(R.id.navigation_fragment_container, (Fragment) fragmentClass.newInstance(), moduleName);
            Utils.commitTransaction(transaction);

        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }


    }

    /**
     * Reads the modules from preferences again on each call. The first module whose id equals
     * position gives the label, even for 0 or -1. Otherwise the switch decides, and unlisted ids
     * such as 0 or 3 give "Home".
     */
    public static String getNavigationText(int position, Context context) {
        SharedPreferenceUtil sharedPreferenceUtil = SharedPreferenceUtil.getInstance(context);
        List<Module> modules = new ArrayList<>();
        if (sharedPreferenceUtil.getConfigurations() != null && sharedPreferenceUtil.getConfigurations().getModules() != null) {
            modules = sharedPreferenceUtil.getConfigurations().getModules();
        }

        // A configured module name takes precedence over the built-in defaults
        if (modules != null && !modules.isEmpty()) {
            for (Module module : modules) {
                if (module.getModuleId() == position)
                    return module.getModuleName();
            }
        }

        String name = "Home";
        switch (position) {
            case 2:
                name = "Store Locator";
                break;
            case 9:
                name = "Events";

                break;
            case -1:
                name = "More";
                break;
            case 6:
                name = "About Us";

                break;
            case -9:
                name = "Share";
                break;
            case -10:
                name = "Rate Us";

                break;
            case -15:
                name = "T&C";

                break;
            case -7:
                name = "My Profile";
                break;
            case -16:
                name = "Refer a friend";

                break;
            default:
                break;

        }
        return name;
    }

}
