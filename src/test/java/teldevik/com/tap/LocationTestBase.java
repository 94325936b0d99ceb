/*
 * Shared setup and lookups for order-online tab tests, all run on a fixed 360x760dp screen. Tests
 * first stage the device (location permission and a last GPS fix) and the fake server's seed, then
 * launch the home screen on its order-online item. They then read the page, bottom sheet, alert or
 * started menu to assert on. Most UI steps end with settle() before the next lookup, and the
 * lookups go back to the fragment manager or ShadowDialog each time instead of holding on to
 * views. brandTime builds epoch seconds in the brand zone, so tests can compare them with outlet
 * hours and slot starts.
 */
package teldevik.com.tap;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The order-online tab (bottom bar item 1): where the device is, the delivery and pickup pages,
 * their sheets, and the menu they open.
 */
@Config(qualifiers = "w360dp-h760dp")
public abstract class LocationTestBase extends AppTestBase {

    /** The brand's time zone (seed config), in which outlets open and pre-order slots start. */
    protected static final ZoneId BRAND_ZONE = ZoneId.of("Asia/Kolkata");

    /** Location allowed for the app, with the device's last GPS fix at this place. */
    protected static void deviceAt(double latitude, double longitude) {
        // Both fine and coarse are granted, so the app finds location allowed whichever permission
        // it checks.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // The fix is stamped with the current time rather than left at zero.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The location manager's shadow returns this fix from getLastKnownLocation for the GPS
        // provider only; no other provider gets a fix.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** Turns down the app's request for location access, as a person would in the system dialog. */
    protected void denyLocationRequest(HomeActivity home) {
        ShadowActivity.PermissionsRequest request = shadowOf(home).getLastRequestedPermission();
        // Fails the test if the activity never recorded a permission request, so a deny can't pass
        // silently.
        assertNotNull("a location access request", request);
        // One DENIED result per requested permission keeps the two arrays the same length, as the
        // system callback delivers them.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        // Delivered straight to the activity with the request's own code, so the app's
        // request-code check matches.
        home.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        settle();
    }

    /** The brand's dashboard setting that opens the pincode sheet instead of the city list is off. */
    protected void pincodeSearchOff() throws IOException {
        // Changes only the seed that the restarted server serves: config.dashboardKeys gets the
        // pincode flag set to false.
        restartServer(seed -> seed.getAsJsonObject("config").getAsJsonObject("dashboardKeys")
                .addProperty("v6_pincode_enabled", false));
    }

    /** Launches the app and taps the bar's Order Online item. */
    protected HomeActivity openOrderOnline() {
        HomeActivity home = launch();
        // Item id 1 is the Order Online item; setSelectedItemId runs the same selection listener a
        // tap would.
        home.getBottomNavigationView().setSelectedItemId(1);
        settle();
        return home;
    }

    /** The view of the order-online tab's page of this type (DeliveryFragment or PickupFragment). */
    protected static View page(HomeActivity home, Class<? extends Fragment> type) {
        // The tab container sits in the navigation container; the delivery and pickup pages are
        // its child fragments.
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
        for (Fragment page : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                // The first child of the requested class wins.
                return page.getView();
            }
        }
        // Throws AssertionError rather than returning null, so a missing page fails with the page
        // type's name.
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /** The bottom sheet shown last (a search sheet, the pickup sheet, the slot sheet), or null. */
    protected static View sheet(HomeActivity home) {
        View shown = null;
        // The loop keeps overwriting, so the last showing dialog fragment in manager order is
        // returned, or null if none is showing.
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                // The decor view is returned so that searches cover the whole dialog window.
                shown = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
            }
        }
        return shown;
    }

    /** The message of the alert shown last, if it is still showing. */
    protected static String alertMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("an alert", dialog);
        // Null both when the latest dialog is no longer showing (no stale text) and when it has no
        // standard message view.
        TextView message = dialog.isShowing() ? (TextView) dialog.findViewById(android.R.id.message) : null;
        return message == null ? null : message.getText().toString();
    }

    /** Types a pincode into the pincode sheet and searches. */
    protected void searchPincode(HomeActivity home, String pincode) {
        // The first EditText in the sheet is taken as the pincode field; the sheet is looked up
        // again for the click.
        viewsOf(sheet(home), EditText.class).get(0).setText(pincode);
        clickText(sheet(home), "Search");
        settle();
    }

    /** In the slot sheet, taps the time slot, picks the one at this position in the list and confirms. */
    protected void pickSlot(HomeActivity home, String shownSlot, int position) {
        // Tapping the shown slot label opens an AlertDialog with a list; position is the
        // zero-based row in that list.
        clickText(sheet(home), shownSlot);
        settle();
        AlertDialog slots = (AlertDialog) ShadowDialog.getLatestDialog();
        shadowOf(slots.getListView()).performItemClick(position);
        // The positive button confirms the pick; the list click alone does not.
        slots.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    /** The menu screen the last tap started, with the menu data it was given. */
    protected static MenuAggregatedDataModel startedMenu(HomeActivity home) {
        // getNextStartedActivity removes the intent from the shadow's queue, so each started
        // screen can be checked once.
        Intent next = shadowOf(home).getNextStartedActivity();
        // A null intent is compared as null, so "nothing started" fails as an assertion rather
        // than a NullPointerException.
        assertEquals(MenuActivity.class.getName(), next == null ? null : next.getComponent().getClassName());
        // The menu data is read from MenuActivity's static field, not from the intent's extras.
        return MenuActivity.data;
    }

    /** The one cart the server holds (the app's session's). */
    protected JsonObject cart() {
        List<JsonObject> carts = server.carts();
        // Exactly one cart must exist; a second cart or none fails here.
        assertEquals(1, carts.size());
        return carts.get(0);
    }

    /** Epoch seconds of a time of day, days from today, in the brand's time zone. */
    protected static long brandTime(int daysFromToday, int hour) {
        // Today is taken in the brand zone, not the JVM default. Example: brandTime(1, 18) gives
        // tomorrow's 18:00 brand time as epoch seconds.
        return LocalDate.now(BRAND_ZONE).plusDays(daysFromToday).atTime(LocalTime.of(hour, 0)).atZone(BRAND_ZONE).toEpochSecond();
    }
}
