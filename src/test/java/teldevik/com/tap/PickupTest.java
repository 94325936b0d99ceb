/*
 * Drives the pickup tab of order-online through HomeActivity against the test server. openPickup
 * opens the tab with location denied, the city sheet switches the outlet list, tapping an outlet
 * opens a sheet for now or later, and confirming starts the menu and writes a cart. Each test
 * seeds or restarts the server first. It then reads results from three places: the visible texts,
 * the PickupFragment presenter's list model via outletsListed, and the cart JSON. shownAs and
 * brandTime express epoch seconds in BRAND_ZONE, so the slot the sheet shows can be compared with
 * the stored preorderStartTime.
 */
package teldevik.com.tap;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.google.gson.JsonObject;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.viewmodels.item.OutletViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Order online for pickup: the city, its outlets (list with a map each), the chosen outlet, and
 * picking up now or in a later slot.
 */
public class PickupTest extends LocationTestBase {

    @Test
    public void outletOfTheChosenCityOpensItsMenuForPickupNow() throws Exception {
        pincodeSearchOff();
        HomeActivity home = openPickup();
        View pickup = page(home, PickupFragment.class);
        assertTrue(visibleTexts(pickup).contains("Tap Kitchen Indiranagar"));
        // Each outlet row carries a map, so at least one MapView must be laid out on the page.
        assertFalse(viewsOf(pickup, MapView.class).isEmpty());

        clickText(pickup, "Choose location");
        settle();
        clickText(sheet(home), "Mumbai");
        settle();

        // Picking a city closes its sheet, and the list then holds only that city's two outlets,
        // in the order the presenter keeps them.
        assertNull(sheet(home));
        assertEquals(List.of("Tap Kitchen Bandra", "Tap Kitchen Powai"), outletsListed(home));
        clickText(pickup, "Tap Kitchen Powai");
        settle();
        assertTrue(visibleTexts(sheet(home)).contains("Pick up now"));
        clickText(sheet(home), "Pick up now");
        settle();

        assertEquals("Tap Kitchen Powai", startedMenu(home).getOutlet().getOutletName());
        JsonObject cart = cart();
        // The cart records the chosen outlet's id, order type 1 for this pickup flow and no
        // preorder, since pick up now was chosen.
        assertEquals("4", cart.get("outletId").getAsString());
        assertEquals("1", cart.get("orderType").getAsString());
        assertFalse(cart.get("isPreorder").getAsBoolean());
    }

    @Test
    public void pickupLaterOrdersForTheChosenSlot() {
        HomeActivity home = openPickup();
        clickText(page(home, PickupFragment.class), "Tap Kitchen Indiranagar");
        settle();
        clickText(sheet(home), "Pick up later");
        settle();

        List<String> shown = visibleTexts(sheet(home));
        assertTrue(shown.toString(), shown.containsAll(List.of("Pick up later", "Set pickup time")));
        // The later sheet shows its default slot as a date and a start joined by " at ". That text
        // is kept here to compare with the cart after confirming, without changing the slot.
        String slot = shown.stream().filter(text -> text.contains(" at ")).findFirst().get();
        clickText(sheet(home), "Set pickup time");
        settle();

        assertEquals("Tap Kitchen Indiranagar", startedMenu(home).getOutlet().getOutletName());
        JsonObject cart = cart();
        assertEquals("1", cart.get("orderType").getAsString());
        assertTrue(cart.get("isPreorder").getAsBoolean());
        // The check is startsWith because shownAs yields only the date and start, such as "dd MMM
        // yyyy at 11:00 AM", while the shown text may go on after it.
        assertTrue(slot + " is not the cart's slot", slot.startsWith(shownAs(cart.get("preorderStartTime").getAsLong())));
    }

    @Test
    public void closedOutletOffersOnlyItsLaterSlotsOrItsClosedMessage() throws Exception {
        restartServer(seed -> {
            seed.getAsJsonObject("config").getAsJsonObject("dashboardKeys").addProperty("v6_pincode_enabled", false);
            // Pincode search is turned off so the list is reached through the city sheet, and the
            // fourth seeded outlet is marked closed.
            seed.getAsJsonArray("outlets").get(3).getAsJsonObject().addProperty("closed", true);
        });
        HomeActivity home = openPickup();
        View pickup = page(home, PickupFragment.class);
        clickText(pickup, "Choose location");
        settle();
        clickText(sheet(home), "Mumbai");
        settle();

        List<String> shown = visibleTexts(pickup);
        // A closed outlet is listed with a PRE-ORDER tag and a message starting with the closed
        // text.
        assertTrue(shown.toString(), shown.contains("PRE-ORDER"));
        assertTrue(shown.toString(), shown.stream().anyMatch(text -> text.startsWith("We are closed right now")));
        clickText(pickup, "Tap Kitchen Powai");
        settle();
        // Tapping the Powai outlet opens no sheet, while Bandra, below, offers later slots but no
        // pick up now.
        assertNull(sheet(home));

        clickText(pickup, "Tap Kitchen Bandra");
        settle();
        shown = visibleTexts(sheet(home));
        assertTrue(shown.toString(), shown.containsAll(List.of("Pick up later", "11:00 AM-12:00 PM")));
        assertFalse(shown.contains("Pick up now"));
        clickText(sheet(home), "Set pickup time");
        settle();

        assertEquals("Tap Kitchen Bandra", startedMenu(home).getOutlet().getOutletName());
        // The cart's start must equal brandTime(1, 11), and its 11 matches the 11:00 AM slot
        // shown.
        assertEquals(brandTime(1, 11), cart().get("preorderStartTime").getAsLong());
    }

    @Test
    public void slotPickerReopenedOnAnotherDateConfirmsThatDatesCheckedSlot() throws Exception {
        pincodeSearchOff();
        HomeActivity home = openPickup();
        clickText(page(home, PickupFragment.class), "Choose location");
        settle();
        clickText(sheet(home), "Mumbai");
        settle();
        clickText(page(home, PickupFragment.class), "Tap Kitchen Bandra");
        settle();
        pickSlot(home, "11:00 AM-12:00 PM", 2);

        // The date button opens the date dialog, where the day after is picked.
        ((ViewGroup) sheet(home).findViewById(R.id.ll2)).getChildAt(1).performClick();
        settle();
        DatePickerDialog dates = (DatePickerDialog) home.getFragmentManager().findFragmentByTag("DatePicker");
        // The day is taken two days ahead in the brand's zone, so it does not depend on the
        // machine's zone. The month is passed zero-based, hence the minus one.
        LocalDate later = LocalDate.now(BRAND_ZONE).plusDays(2);
        dates.onDayOfMonthSelected(later.getYear(), later.getMonthValue() - 1, later.getDayOfMonth());
        dates.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        settle();
        clickText(sheet(home), "11:00 AM-12:00 PM");
        settle();
        AlertDialog slots = (AlertDialog) ShadowDialog.getLatestDialog();
        // Reopened after the date change, the slot list has its first item checked, and confirming
        // it keeps the 11:00 AM slot for the new date.
        assertEquals(0, slots.getListView().getCheckedItemPosition());
        slots.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        clickText(sheet(home), "Set pickup time");
        settle();

        // The 2 matches plusDays(2) above, and the 11 matches the slot's 11:00 AM start.
        assertEquals(brandTime(2, 11), cart().get("preorderStartTime").getAsLong());
    }

    @Test
    public void pickupCitySheetOfClosedBrandSaysClosedForPickup() throws Exception {
        restartServer(seed -> {
            seed.getAsJsonObject("config").getAsJsonObject("dashboardKeys").addProperty("v6_pincode_enabled", false);
            seed.addProperty("brandClosed", true);
            // With no closure message in the seed, the app shows its own pickup-closed text. It is
            // asserted twice: when the tab opens and again when a city is to be chosen.
            seed.remove("brandClosureMessage");
        });
        HomeActivity home = openPickup();
        assertEquals("Sorry, the outlet is closed for pickup right now.", alertMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        clickText(page(home, PickupFragment.class), "Choose location");
        settle();

        assertEquals("Sorry, the outlet is closed for pickup right now.", alertMessage());
    }

    @Test
    public void outletsAreListedNearestFirstAndThoseOfUnknownDistanceLast() throws Exception {
        restartServer(seed -> {
            // The third seeded outlet loses its coordinates, so its distance is unknown.
            JsonObject bandra = seed.getAsJsonArray("outlets").get(2).getAsJsonObject();
            bandra.remove("latitude");
            bandra.remove("longitude");
        });
        deviceAt(19.1176, 72.9060);
        HomeActivity home = openPickup();

        // From these device coordinates the outlets with coordinates are ordered by distance, and
        // the one without coordinates comes last.
        assertEquals(List.of("Tap Kitchen Powai", "Tap Kitchen Indiranagar", "Tap Kitchen HSR Layout", "Tap Kitchen Bandra"),
                outletsListed(home));
    }

    /** Order online, location not allowed, then the Pickup tab. */
    private HomeActivity openPickup() {
        HomeActivity home = openOrderOnline();
        // A denial is only attempted when a permission was requested, since otherwise there is no
        // prompt to answer.
        if (shadowOf(home).getLastRequestedPermission() != null) {
            denyLocationRequest(home);
        }
        clickText(home.getWindow().getDecorView(), "Pickup");
        settle();
        return home;
    }

    /** The outlets of the pickup list, in the order it lists them. */
    private static List<String> outletsListed(HomeActivity home) {
        // The pickup page is a child fragment of the navigation container's fragment. Names come
        // from the presenter's list model rather than from views, so the order is the one the
        // presenter holds.
        PickupFragment pickup = (PickupFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.navigation_fragment_container).getChildFragmentManager().getFragments().stream()
                .filter(PickupFragment.class::isInstance).findFirst().get();
        List<String> names = new ArrayList<>();
        for (OutletViewModel outlet : pickup.pickupPresenter.listViewModel.items) {
            names.add(outlet.getData().getOutletName());
        }
        return names;
    }

    /** How the slot sheet shows a slot starting at this time: date and start. */
    private static String shownAs(long epochSeconds) {
        // Formatting uses BRAND_ZONE with the default locale, and the 12-hour hh with a gives text
        // such as 11:00 AM.
        return DateTimeFormatter.ofPattern("dd MMM yyyy 'at' hh:mm a", Locale.getDefault())
                .format(Instant.ofEpochSecond(epochSeconds).atZone(BRAND_ZONE));
    }
}
