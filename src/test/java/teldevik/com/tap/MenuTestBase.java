/*
 * Drives the app from launch to an open menu and gives menu and cart tests their shared steps:
 * finding the shown pager page, the cart bar, the cart sheet, dialogs, item cards and buttons near
 * a label. openMenu must run first. It stores the launched HomeActivity in home and returns a
 * MenuActivity built from the intent the home screen started. Every tapping helper calls settle
 * afterwards, so the screen and the server calls finish before the next lookup. The static finders
 * fail the test through JUnit instead of handing back null.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.commons.BaseCardView;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.fragments.menu.MenuTabsContainerFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Reaches the menu from the launched app: Order Online, a delivery locality found by its pincode,
 * then Order now.
 */
@Config(qualifiers = "w360dp-h2400dp")
public abstract class MenuTestBase extends AppTestBase {

    /** Indiranagar, served by Tap Kitchen Indiranagar (outlet 1). */
    protected static final String PINCODE = "560038";

    /**
     * Set by each openMenu call and null before the first one; subclasses reach the home screen
     * through it.
     */
    protected HomeActivity home;

    protected MenuActivity openMenu() {
        // Uses the pincode of the default locality.
        return openMenu(PINCODE);
    }

    protected MenuActivity openMenu(String pincode) {
        // Each step settles before the next lookup, because the location sheet, the search result
        // and the Order now button only appear once the previous tap's work has run.
        home = launch();
        home.getBottomNavigationView().setSelectedItemId(1);
        settle();
        clickText(home.getWindow().getDecorView(), "Choose location");
        settle();
        View sheet = shownDialog(home);
        // The pincode goes into the first EditText of the last shown sheet.
        viewsOf(sheet, EditText.class).get(0).setText(pincode);
        clickText(sheet, "Search");
        settle();
        clickText(home.getWindow().getDecorView(), "Order now");
        settle();
        // The menu is not opened for us: the started intent is taken from the queue, skipping any
        // other activity started on the way.
        Intent intent = nextStarted(home, MenuActivity.class);
        // setup() runs create, start, resume and the first layout, so the menu's fragments exist
        // before the activity is returned.
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, intent).setup().get();
        settle();
        return menu;
    }

    protected static MenuTabsContainerFragment tabs(MenuActivity menu) {
        // The cast fails with ClassCastException if R.id.fragment holds anything other than the
        // tab container.
        return (MenuTabsContainerFragment) menu.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Taps the menu's tab with this title. */
    protected void showTab(MenuActivity menu, String title) {
        // The search stays inside the tab layout, so a category title shown elsewhere on the page
        // is not tapped instead.
        clickText(tabs(menu).getView().findViewById(R.id.tab_layout), title);
        settle();
    }

    /** The shown page of the menu's pager (a category or the offers). */
    protected static View page(MenuActivity menu) {
        // A pager keeps neighbouring pages alive with views. Only the current page has both the
        // user-visible hint and menu visibility set, so checking the view alone could return an
        // off-screen page.
        for (Fragment fragment : tabs(menu).getChildFragmentManager().getFragments()) {
            if (fragment.getUserVisibleHint() && fragment.getView() != null && fragment.isMenuVisible()) {
                return fragment.getView();
            }
        }
        // fail throws an AssertionError, so the null return is never reached.
        fail("no page shown");
        return null;
    }

    /** The cart bar at the foot of the menu. */
    protected static View cartBar(MenuActivity menu) {
        // Starts from the count text inside the bar and climbs to the first BaseCardView ancestor,
        // which is the whole bar.
        View view = tabs(menu).getView().findViewById(R.id.cart_bar_count);
        while (!(view instanceof BaseCardView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The cart bar tapped: the cart sheet (My cart) with the lines, the offer field and the totals. */
    protected View openCart(MenuActivity menu) {
        clickText(cartBar(menu), "Checkout");
        settle();
        View sheet = shownDialog(menu);
        // The sheet's texts are the assertion message, so a failure shows what the sheet held
        // instead.
        assertTrue(visibleTexts(sheet).toString(), visibleTexts(sheet).contains("My cart"));
        return sheet;
    }

    /** The login sheet on top (mobile number, then password) filled in with Asha's account. */
    protected void logInOnSheet(FragmentActivity activity) {
        View sheet = shownDialog(activity);
        assertTrue(visibleTexts(sheet).toString(), visibleTexts(sheet).contains("Log in or sign up"));
        // Both fields are collected before the first Next, so the password field must already be
        // in the sheet's hierarchy while the number is entered.
        List<EditText> fields = viewsOf(sheet, EditText.class);
        // The first field takes the mobile number and the second the password. Each Next settles
        // so the server answers before the next step.
        fields.get(0).setText("9876543210");
        tap(sheet, "Next");
        fields.get(1).setText("secret123");
        tap(sheet, "Next");
    }

    /** The session's cart as the server holds it. */
    protected JsonObject serverCart() {
        // The server keys the cart by the config saved in shared preferences, so this reads the
        // same session the app is using.
        return server.cart(SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getConfig());
    }

    /** Money as the app shows it, e.g. "Rs 412.50". */
    protected static String rs(double amount) {
        // Locale.US keeps the dot as decimal separator whatever the default locale: rs(380) gives
        // "Rs 380.00" and rs(412.5) gives "Rs 412.50".
        return String.format(Locale.US, "Rs %.2f", amount);
    }

    /** The next started activity of the type, skipping others (a permission request). */
    protected static Intent nextStarted(FragmentActivity from, Class<?> type) {
        Intent intent;
        // Each call removes one intent from the queue, so the non-matching intents skipped here
        // are gone for later checks.
        while ((intent = shadowOf(from).getNextStartedActivity()) != null) {
            // Intents without a component, such as implicit ones, are skipped.
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        fail("no " + type.getSimpleName() + " started");
        return null;
    }

    /** The window of the last shown dialog fragment (a sheet, the picker) of the activity. */
    protected static View shownDialog(FragmentActivity activity) {
        View shown = null;
        // shown keeps being overwritten, so when several dialogs are showing, the one last in the
        // fragment manager's list wins.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                shown = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        if (shown == null) {
            fail("no dialog shown on " + activity);
        }
        return shown;
    }

    /** The texts of every shown dialog fragment (sheets, the picker) of the activity. */
    protected static List<String> dialogTexts(FragmentActivity activity) {
        List<String> texts = new ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                // Texts of all showing dialogs are joined in fragment order.
                texts.addAll(visibleTexts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
            }
        }
        return texts;
    }

    /** The card of the menu item shown with this name. */
    protected static View itemCard(View root, String name) {
        // Takes the first shown TextView with exactly this text that sits inside a BaseCardView. A
        // match outside any card is skipped rather than failing the test.
        for (TextView view : viewsOf(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(name)) {
                ViewParent parent = view.getParent();
                while (parent != null && !(parent instanceof BaseCardView)) {
                    parent = parent.getParent();
                }
                if (parent != null) {
                    return (View) parent;
                }
            }
        }
        fail("no item \"" + name + "\": " + visibleTexts(root));
        return null;
    }

    /** Taps the Add button of the item. */
    protected void addItem(View root, String name) {
        // Only a shown button on that card whose text is exactly Add is tapped, and the first such
        // button wins.
        for (Button button : viewsOf(itemCard(root, name), Button.class)) {
            if (button.isShown() && button.getText().toString().equals("Add")) {
                button.performClick();
                settle();
                return;
            }
        }
        fail("no Add on " + name);
    }

    /** Taps the view showing the text, then lets the screen and the calls settle. */
    protected void tap(View root, String text) {
        clickText(root, text);
        settle();
    }

    /** Taps the view showing text nearest to anchor, then lets the screen and the calls settle. */
    protected void tapNear(View root, String anchor, String text) {
        clickNear(root, anchor, text);
        settle();
    }

    /** Taps the view showing text nearest to the view showing anchor (a button on a card or row). */
    protected static void clickNear(View root, String anchor, String text) {
        // Widens the search one ancestor at a time from each anchor and clicks in the smallest
        // container that also shows the text. With "Use code FLAT50" and "Apply", this picks the
        // Apply on that offer's row and not another offer's.
        for (TextView view : viewsOf(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(anchor)) {
                for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    if (visibleTexts((View) parent).contains(text)) {
                        clickText((View) parent, text);
                        return;
                    }
                }
            }
        }
        // Reached only when no anchor has an ancestor showing the text; the message lists
        // everything visible.
        fail("nothing shows \"" + text + "\" near \"" + anchor + "\": " + visibleTexts(root));
    }
}
