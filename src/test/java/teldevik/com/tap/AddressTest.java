/*
 * Drives the delivery-address screens against the test server and checks what they show, what the
 * server then holds and what the stored order ends up with. Each test logs in through the profile
 * first. It then either stores an order's locality and opens ChooseAddressActivity with a bare
 * intent, or reaches the same list from the profile. Later screens come from next, which builds
 * each activity from the intent the one before it started. A result going back to the list must be
 * handed over with receiveResult before comeBackTo.
 */
package teldevik.com.tap;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.NewAddressActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.models.menumodels.OrderDetails;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Delivery addresses: choosing a saved one for the order, adding one for a locality that has none
 * (NewAddressActivity and its check), and the profile's My Addresses, which opens the same list.
 * Checkout opens the list once the order's locality is stored; here the order is stored as "Order
 * now" on the delivery tab stores it, and the list opened as checkout opens it.
 */
@Config(qualifiers = "w360dp-h760dp")
public class AddressTest extends AccountTestBase {

    /**
     * The address1 lines of the two addresses in the default seed. Both show in the list for
     * locality 11 and in My Addresses, and the address helper finds them on the server by this
     * exact text.
     */
    private static final String HOME_LINE = "Flat 4B, Lake View Apartments";
    private static final String WORK_LINE = "5th floor, Tower B, Embassy Tech Village";

    @Test
    public void aSavedAddressIsChosenForTheDelivery() throws Exception {
        // The seed edit runs before the app starts, so the extra address exists from the first
        // call. It goes into the first seeded user's addresses with locationId 11, the locality
        // the order below is delivered to, which gives the list three rows.
        restartServer(seed -> {
            JsonObject flat = new JsonObject();
            flat.addProperty("addressType", "OTHER");
            flat.addProperty("address1", "Flat 9, Sunrise Residency");
            flat.addProperty("locationId", "11");
            seed.getAsJsonArray("users").get(0).getAsJsonObject().getAsJsonArray("addresses").add(flat);
        });
        loggedInProfile();
        orderNowDeliveringTo(11, "Indiranagar");
        ActivityController<ChooseAddressActivity> choose = openChooseAddressAsCheckoutDoes();
        List<String> texts = visibleTexts(choose.get());
        // Passing the texts as the message shows what the list held when one of the three lines is
        // missing.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(HOME_LINE, "Flat 9, Sunrise Residency", WORK_LINE)));

        // clickText climbs from the label to its clickable row, so this selects the home address
        // rather than tapping a bare text view.
        clickText(choose.get().getWindow().getDecorView(), HOME_LINE);
        tapButton(choose.get(), "Next");
        settle();

        // Next starts the payment screen and writes the choice into the stored order. Both the
        // line and the server's id are checked, so a row bound to another address with the same
        // text would still fail.
        assertEquals(OrderOnlinePaymentActivity.class.getName(),
                shadowOf(choose.get()).getNextStartedActivity().getComponent().getClassName());
        assertEquals(HOME_LINE, orderDetails().getAddressResponseDTO().getAddress1());
        assertEquals(addressId(HOME_LINE), orderDetails().getAddressResponseDTO().getBrandUserAddressId());
    }

    @Test
    public void aNewAddressIsAddedWhereNoneIsSavedAndShowsChosenInTheList() {
        loggedInProfile();
        orderNowDeliveringTo(13, "HSR Layout");
        ActivityController<ChooseAddressActivity> choose = openChooseAddressAsCheckoutDoes();
        // Locality 13 has no saved address in the default seed, so opening the list raises this
        // dialog instead of rows.
        AlertDialog noAddress = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(noAddress.getWindow().getDecorView()).contains("No Address Found"));

        ActivityController<NewAddressActivity> add = next(choose.get(),
                () -> noAddress.getButton(DialogInterface.BUTTON_POSITIVE).performClick(), NewAddressActivity.class);
        List<EditText> f = fields(add.get());
        // Fields 3 and 4 come prefilled from the city and suggested location that
        // orderNowDeliveringTo stored.
        assertEquals("Bengaluru", f.get(3).getText().toString());
        assertEquals("HSR Layout", f.get(4).getText().toString());
        // Saving with the first line empty is refused in place: the field shows the error and the
        // server still holds the seed's 2 addresses, so nothing was posted.
        save(add.get());
        assertEquals("Please enter a valid address", error(f.get(0)));
        assertEquals(2, server.user(MOBILE).getAsJsonArray("brandUserAddresses").size());

        f.get(0).setText("12, Sector 2");
        f.get(1).setText("27th Main");
        f.get(2).setText("Opposite the park");
        // Work is chosen by its label. The server's addressType is upper-cased before comparing,
        // so either case passes.
        clickText(add.get().getWindow().getDecorView(), "Work");
        save(add.get());

        // A successful save finishes the editor and logs the add event. The new entry is found on
        // the server by its first line and must carry the order's locality 13.
        assertTrue(add.get().isFinishing());
        assertTrue(eventLogged("LT Add Address"));
        JsonObject saved = address("12, Sector 2");
        assertEquals("13", saved.get("locationId").getAsString());
        assertEquals("WORK", saved.get("addressType").getAsString().toUpperCase());
        assertEquals("Opposite the park", saved.get("landmark").getAsString());
        // Robolectric does not route the editor's result back by itself, so it is handed to the
        // list here before the list resumes.
        shadowOf(choose.get()).receiveResult(add.get().getIntent(), shadowOf(add.get()).getResultCode(),
                shadowOf(add.get()).getResultIntent());
        comeBackTo(choose);
        assertTrue(visibleTexts(choose.get()).toString(), visibleTexts(choose.get()).contains("12, Sector 2"));

        // The new address is never tapped; Next alone stores it as the chosen one, which the id
        // check proves.
        tapButton(choose.get(), "Next");
        settle();
        assertEquals(addressId("12, Sector 2"), orderDetails().getAddressResponseDTO().getBrandUserAddressId());
    }

    @Test
    public void myAddressesFromTheProfileListsThemAndAnEditShowsThere() {
        ActivityController<ProfileActivity> profile = loggedInProfile();
        // The same ChooseAddressActivity, reached from the profile's My Addresses label, must
        // carry that title and list both seeded addresses.
        ActivityController<ChooseAddressActivity> mine = next(profile.get(),
                () -> clickText(profile.get().getWindow().getDecorView(), "My Addresses"), ChooseAddressActivity.class);
        assertEquals("My Addresses", String.valueOf(mine.get().getToolbar().getTitle()));
        assertTrue(visibleTexts(mine.get()).containsAll(Arrays.asList(HOME_LINE, WORK_LINE)));

        // Each row's edit icon is told apart by the texts of its parent row; the loop keeps the
        // last icon whose row shows the work line.
        View editWork = null;
        for (View row : viewsOf(mine.get().getWindow().getDecorView(), View.class)) {
            if (row.getId() == R.id.edit_icon && visibleTexts((View) row.getParent()).contains(WORK_LINE)) {
                editWork = row;
            }
        }
        View edit = editWork;
        ActivityController<NewAddressActivity> editor = next(mine.get(), edit::performClick, NewAddressActivity.class);
        List<EditText> f = fields(editor.get());
        // The editor opens with the address filled in. Only the second line changes, so the server
        // entry keeps the first line that address looks it up by.
        assertEquals(WORK_LINE, f.get(0).getText().toString());
        f.get(1).setText("Outer Ring Road");
        save(editor.get());

        assertTrue(editor.get().isFinishing());
        // An edit logs its own event, distinct from the add event above, and the list shows the
        // new second line after coming back.
        assertTrue(eventLogged("LT Edit Address"));
        assertEquals("Outer Ring Road", address(WORK_LINE).get("address2").getAsString());
        comeBackTo(mine);
        assertTrue(visibleTexts(mine.get()).toString(), visibleTexts(mine.get()).contains("Outer Ring Road"));
    }

    // region helpers

    /** What "Order now" on the delivery tab stores for the order: delivery (2) from outlet 1 to a locality. */
    private void orderNowDeliveringTo(int locationId, String locality) {
        // The city and locality set here are what the new-address form prefills, and the
        // locationId decides which saved addresses the list offers.
        OrderDetails details = new OrderDetails(2, 1, locationId, false);
        details.setCity("Bengaluru");
        details.setSuggestedLocations(locality);
        SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).setLastOrderDetails(details);
    }

    /** The address list as checkout opens it for a delivery order. */
    private ActivityController<ChooseAddressActivity> openChooseAddressAsCheckoutDoes() {
        // No extras are passed; the list reads the order from preferences, so orderNowDeliveringTo
        // must run first. settle lets the address call answer, so a no-address dialog is already
        // up when this returns.
        ActivityController<ChooseAddressActivity> choose = Robolectric.buildActivity(ChooseAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ChooseAddressActivity.class)).setup();
        settle();
        return choose;
    }

    private static OrderDetails orderDetails() {
        // Read anew on each call, since Next rewrites the stored order with the chosen address.
        return SharedPreferenceUtil.getInstance(RuntimeEnvironment.getApplication()).getLastOrderDetails();
    }

    /** The address toolbar's save item, as a person taps it. */
    private void save(NewAddressActivity activity) {
        // performIdentifierAction runs the menu item's handler as a tap would; settle then waits
        // for the save call to answer.
        activity.getToolbar().getMenu().performIdentifierAction(R.id.action_add, 0);
        settle();
    }

    /** An analytics event the app submitted (LogEvent logs each one it sends). */
    private static boolean eventLogged(String name) {
        // ShadowLog holds every log of the current test, so an event logged at any earlier step
        // counts.
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.endsWith("Event ---> " + name));
    }

    private JsonObject address(String line) {
        // Looks the address up by exact first line and returns the first match; the failure
        // message lists all of the user's addresses.
        JsonArray addresses = server.user(MOBILE).getAsJsonArray("brandUserAddresses");
        for (int i = 0; i < addresses.size(); i++) {
            if (line.equals(addresses.get(i).getAsJsonObject().get("address1").getAsString())) {
                return addresses.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("the server holds no address " + line + ": " + addresses);
    }

    private long addressId(String line) {
        // The server-assigned id, compared with what the stored order holds after Next.
        return address(line).get("brandUserAddressId").getAsLong();
    }

    // endregion
}
