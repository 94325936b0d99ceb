/*
 * Walks the Delivery and Pickup tabs of the order-online screen against the test server. The
 * device location is either set with deviceAt before the screen opens or refused with
 * denyLocationRequest; the Delivery tab then shows the outlet that delivers there or asks for a
 * location. Choosing a location goes through a bottom sheet read with sheet(home). The sheet lists
 * cities, then localities, with a text filter, or it searches by pincode through searchPincode
 * unless pincodeSearchOff is called first. Order now and Order for later start the menu, and
 * startedMenu and cart read what was handed to it; settle follows every click so the app's calls
 * finish before anything is read.
 */
package teldevik.com.tap;

import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import teldevik.com.tap.commons.TabsFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.DeliveryFragment;
import teldevik.com.tap.orderonline.fragments.PickupFragment;
import teldevik.com.tap.orderonline.models.menumodels.MenuAggregatedDataModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Order online for delivery: the tab, the location (detected, or searched by city and locality or
 * by pincode), the outlet that delivers there, and ordering now or for a later slot.
 */
public class DeliveryTest extends LocationTestBase {

    /**
     * Shown as a toast and on the tab whenever no serving outlet is found for the device.
     */
    private static final String UNABLE_TO_LOCATE = "Unable to fetch your location. Please choose it manually.";

    @Test
    public void orderOnlineOpensOnDeliveryAndSwitchesToPickup() {
        HomeActivity home = openOrderOnline();
        denyLocationRequest(home);

        // Reads the tabs fragment to see which page its pager shows: 0 is Delivery, 1 is Pickup.
        TabsFragment tabs = (TabsFragment) home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
        assertTrue(visibleTexts(home).containsAll(List.of("Delivery", "Pickup")));
        assertEquals(0, tabs.getViewPager().getCurrentItem());
        assertTrue(visibleTexts(page(home, DeliveryFragment.class)).contains("Choose location"));

        clickText(home.getWindow().getDecorView(), "Pickup");
        settle();

        assertEquals(1, tabs.getViewPager().getCurrentItem());
        assertTrue(visibleTexts(page(home, PickupFragment.class)).containsAll(List.of("Tap Kitchen Indiranagar", "Tap Kitchen HSR Layout")));
    }

    @Test
    public void detectedLocationShowsItsOutletAndOrderNowOpensItsMenu() {
        // Set before the screen opens so the location is found on launch. This position lies in
        // the Indiranagar outlet's area.
        deviceAt(12.9719, 77.6412);
        HomeActivity home = openOrderOnline();
        View delivery = page(home, DeliveryFragment.class);
        assertTrue(visibleTexts(delivery).toString(), visibleTexts(delivery).containsAll(List.of("Indiranagar", "Order now")));

        clickText(delivery, "Order now");
        settle();

        MenuAggregatedDataModel menu = startedMenu(home);
        assertEquals("Tap Kitchen Indiranagar", menu.getOutlet().getOutletName());
        // The cart handed to the menu names outlet 1, location 11 and order type 2, with no
        // preorder.
        JsonObject cart = cart();
        assertEquals("1", cart.get("outletId").getAsString());
        assertEquals("11", cart.get("locationId").getAsString());
        assertEquals("2", cart.get("orderType").getAsString());
        assertFalse(cart.get("isPreorder").getAsBoolean());
    }

    @Test
    public void cityThenLocalitySearchFindsTheOutletThatDelivers() throws Exception {
        // Switches the sheet to city and locality search before the screen opens.
        pincodeSearchOff();
        HomeActivity home = openOrderOnline();
        denyLocationRequest(home);
        View delivery = page(home, DeliveryFragment.class);
        assertTrue(visibleTexts(delivery).contains(UNABLE_TO_LOCATE));

        clickText(delivery, "Choose location");
        settle();
        assertTrue(visibleTexts(sheet(home)).containsAll(List.of("Bengaluru", "Mumbai")));
        clickText(sheet(home), "Bengaluru");
        settle();
        assertTrue(visibleTexts(sheet(home)).containsAll(List.of("Indiranagar", "Koramangala", "HSR Layout")));
        // The locality list filters as the text changes: kora keeps Koramangala and drops HSR
        // Layout.
        viewsOf(sheet(home), EditText.class).get(0).setText("kora");
        settle();
        assertFalse(visibleTexts(sheet(home)).contains("HSR Layout"));
        clickText(sheet(home), "Koramangala");
        settle();

        // Picking a locality closes the sheet and fills the tab with it.
        assertNull(sheet(home));
        assertTrue(visibleTexts(delivery).toString(), visibleTexts(delivery).containsAll(List.of("Koramangala", "Order now")));
    }

    @Test
    public void pincodeFindsTheLocalityAndItsOutlet() {
        HomeActivity home = openOrderOnline();
        denyLocationRequest(home);
        View delivery = page(home, DeliveryFragment.class);

        clickText(delivery, "Choose location");
        settle();
        // A pincode in a served locality closes the sheet, just as picking the locality does.
        searchPincode(home, "560034");

        assertNull(sheet(home));
        assertTrue(visibleTexts(delivery).toString(), visibleTexts(delivery).containsAll(List.of("Koramangala", "Order now")));
    }

    @Test
    public void closedOutletTakesOrdersOnlyForItsLaterSlots() {
        HomeActivity home = openOrderOnline();
        denyLocationRequest(home);
        View delivery = page(home, DeliveryFragment.class);
        clickText(delivery, "Choose location");
        settle();
        // This pincode's outlet is closed today, so the tab offers only Order for later, with the
        // outlet's message.
        searchPincode(home, "400050");

        List<String> shown = visibleTexts(delivery);
        assertTrue(shown.toString(), shown.containsAll(List.of("Bandra West",
                "Closed today for a private event. Pre-order for tomorrow!", "Order for later")));
        assertFalse(shown.contains("Order now"));

        clickText(delivery, "Order for later");
        settle();
        assertTrue(visibleTexts(sheet(home)).contains("11:00 AM-12:00 PM"));
        // Chooses the 11:00 AM-12:00 PM slot on day 1 of the offered days.
        pickSlot(home, "11:00 AM-12:00 PM", 1);
        clickText(sheet(home), "Set delivery time");
        settle();

        assertEquals("Tap Kitchen Bandra", startedMenu(home).getOutlet().getOutletName());
        JsonObject cart = cart();
        assertEquals("3", cart.get("outletId").getAsString());
        assertTrue(cart.get("isPreorder").getAsBoolean());
        // The chosen slot is stored in the cart as preorderStartTime and must equal brandTime(1,
        // 12).
        assertEquals(brandTime(1, 12), cart.get("preorderStartTime").getAsLong());
    }

    @Test
    public void detectedLocationNoOutletDeliversToIsNotServiceable() {
        // A position no outlet delivers to is treated like a failed fix: the toast, the message
        // and Choose location, but no Order now.
        deviceAt(12.9698, 77.7500);
        HomeActivity home = openOrderOnline();

        View delivery = page(home, DeliveryFragment.class);
        assertEquals(UNABLE_TO_LOCATE, ShadowToast.getTextOfLatestToast());
        assertTrue(visibleTexts(delivery).toString(), visibleTexts(delivery).containsAll(List.of(UNABLE_TO_LOCATE, "Choose location")));
        assertFalse(visibleTexts(delivery).contains("Order now"));
    }

    @Test
    public void cityOrLocalitySearchWithoutMatchSaysNothingFound() throws Exception {
        pincodeSearchOff();
        HomeActivity home = openOrderOnline();
        denyLocationRequest(home);
        clickText(page(home, DeliveryFragment.class), "Choose location");
        settle();

        // At the first level the filter searches cities. With no match, a not-found line replaces
        // the list.
        viewsOf(sheet(home), EditText.class).get(0).setText("Chennai");
        settle();
        List<String> shown = visibleTexts(sheet(home));
        assertTrue(shown.toString(), shown.contains("No location found matching \"Chennai\""));
        assertFalse(shown.contains("Bengaluru"));

        // Clearing the filter brings the cities back so Bengaluru can be picked. The same field
        // then filters that city's localities.
        viewsOf(sheet(home), EditText.class).get(0).setText("");
        settle();
        clickText(sheet(home), "Bengaluru");
        settle();
        viewsOf(sheet(home), EditText.class).get(0).setText("Whitefield");
        settle();
        shown = visibleTexts(sheet(home));
        assertTrue(shown.toString(), shown.contains("No location found matching \"Whitefield\""));
        assertFalse(shown.contains("Indiranagar"));
    }

    @Test
    public void pincodeNoOutletDeliversToOrMistypedIsRefused() {
        HomeActivity home = openOrderOnline();
        denyLocationRequest(home);
        clickText(page(home, DeliveryFragment.class), "Choose location");
        settle();

        // A well-formed pincode that no outlet serves keeps the sheet open with this message.
        searchPincode(home, "560066");
        assertTrue(visibleTexts(sheet(home)).contains("We don’t deliver to this locality. Please enter another pincode"));

        // A code too short to be a pincode gets a different message. Neither search changes the
        // tab, which still shows the failed-location text.
        searchPincode(home, "5600");
        assertTrue(visibleTexts(sheet(home)).contains("Please ensure that you are using a valid pincode as input"));
        assertTrue(visibleTexts(page(home, DeliveryFragment.class)).contains(UNABLE_TO_LOCATE));
    }
}
