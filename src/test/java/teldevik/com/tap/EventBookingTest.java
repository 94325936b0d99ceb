/*
 * Books events through the events screens against the test server. The shadow WebView stands in
 * for the billing page, and a tall screen is configured. Each test opens an event, picks ticket
 * types and counts with chooseTickets, logs in on the way to the pay screen with payNowLoggedIn,
 * and confirms with confirmBooking. For a paid booking, payOnPage runs the billing page with an
 * action in between, which is where a test marks the bill paid; result then builds the complete or
 * failed screen. booking() reads the server's record at each step, and restartServer changes the
 * seeded events before the app opens.
 */
package teldevik.com.tap;

import android.content.Intent;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.EventsPaymentCompleteFailedActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;
import teldevik.com.tap.events.fragments.MyEventsFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Booking an event: tickets within what the server has left, payment with the vendors it lists for
 * events (the billing page answers unpaid unless the test pays the bill), free bookings without a
 * payment, and invite-only events.
 */
@Config(qualifiers = "w360dp-h1200dp", shadows = AppTestBase.PostingWebView.class)
public class EventBookingTest extends EventsTestBase {

    @Test
    public void paidCardBookingShowsItsTicketsAndMyEventsListsIt() throws Exception {
        // Two Early Bird and one Regular come to Rs 1797.00: 998 for the pair plus 799.
        EventsPayNowActivity pay = payNowLoggedIn(chooseTickets(openEvent(JAZZ), "Early Bird", 2, "Regular", 1));
        List<String> texts = visibleTexts(pay);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Rs 1797.00", "Credit / Debit Card", "UPI", "Pay at the venue")));
        // Only the vendors the server lists for events are offered, so Cash on Delivery is absent.
        assertFalse(texts.contains("Cash on Delivery"));
        confirmBooking(pay, "Credit / Debit Card", "Pay Now");

        // The booking's transaction is marked paid while the billing page is open, so the page
        // answers paid.
        payOnPage(pay, () -> assertTrue(server.markPaid(booking().get("transactionId").getAsString())));

        EventsPaymentCompleteFailedActivity done = result(pay);
        assertTrue(visibleTexts(done).toString(), visibleTexts(done).containsAll(Arrays.asList("Asha Rao", "Early Bird",
                "Rs 998.00", "2 ticket(s)", "Regular", "Rs 799.00", "1 ticket(s)", "3 ticket(s)", "Rs 1797.00")));
        // status 2 and paymentStatus 1 are the values a paid booking ends with. The failed test
        // expects 3 and 0.
        assertEquals(2, booking().get("status").getAsInt());
        assertEquals(1, booking().get("paymentStatus").getAsInt());
        assertEquals("1797.00", booking().get("amount").getAsString());
        // Back to home starts the home screen, where the My events tab lists the booking with its
        // ticket count.
        home = startNext(done, () -> clickText(root(done), "Back to home"), HomeActivity.class);
        assertTrue(visibleTexts(tab(MyEventsFragment.class)).containsAll(Arrays.asList(JAZZ, "3 Tickets Booked")));
    }

    @Test
    public void unpaidBookingShowsTheFailedScreenAndGivesTheTicketsBack() throws Exception {
        EventsPayNowActivity pay = payNowLoggedIn(chooseTickets(openEvent(JAZZ), "Early Bird", 2));
        confirmBooking(pay, "UPI", "Pay Now");

        // An empty action leaves the bill unpaid, so the page answers unpaid.
        payOnPage(pay, () -> { });

        EventsPaymentCompleteFailedActivity failed = result(pay);
        assertTrue(visibleTexts(failed).toString(), visibleTexts(failed).containsAll(Arrays.asList("Booking failed", "Retry")));
        assertEquals(3, booking().get("status").getAsInt());
        assertEquals(0, booking().get("paymentStatus").getAsInt());
        // The two Early Bird tickets are given back, so booked(0) is zero again.
        assertEquals(0, booked(0));
        // Retry finishes only the failed screen, and the pay screen stays open for another try.
        clickText(root(failed), "Retry");
        assertTrue(failed.isFinishing());
        assertFalse(pay.isFinishing());
    }

    @Test
    public void freeBookingIsConfirmedWithoutAPayment() {
        EventsPayNowActivity pay = payNowLoggedIn(chooseTickets(openEvent("Kids Pizza Workshop"), "Child", 2));
        // A free event shows no payment choice, so confirmBooking gets null for the mode and taps
        // Book Now.
        assertFalse(visibleTexts(pay).contains("Choose payment"));

        confirmBooking(pay, null, "Book Now");

        EventsPaymentCompleteFailedActivity done = result(pay);
        assertTrue(visibleTexts(done).toString(), visibleTexts(done).containsAll(Arrays.asList("Child", "2 ticket(s)", "Rs 0.00")));
        assertEquals(2, booking().get("status").getAsInt());
        assertEquals("0.00", booking().get("amount").getAsString());
        // A free booking stores no payment vendor.
        assertNull(booking().get("paymentVendorId"));
    }

    @Test
    public void ticketCountStopsAtTheTicketsTheServerHasLeft() throws Exception {
        // Marks one ticket of the first type of events[3] as already booked before the app starts.
        restartServer(seed -> seed.getAsJsonArray("events").get(3).getAsJsonObject().getAsJsonArray("ticketTypes")
                .get(0).getAsJsonObject().addProperty("booked", 1));

        TicketsSelectionActivity tickets = chooseTickets(openEvent("Wine Pairing Dinner"), "Seat", 2);

        // Asking for two when one is left caps the count at 1 with a toast, and the price shown is
        // for that single ticket.
        assertEquals("Only 1 ticket(s) are available", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleTexts(tickets).toString(), visibleTexts(tickets).containsAll(Arrays.asList("1 ticket(s)", "Rs 1999.00")));
    }

    @Test
    public void inviteOnlyEventRefusesAnUninvitedGuestRightAfterLogin() throws Exception {
        // Gives events[1] an invitee list with a single number before the app starts.
        restartServer(seed -> {
            JsonArray invitees = new JsonArray();
            invitees.add("9000000001");
            seed.getAsJsonArray("events").get(1).getAsJsonObject().add("invitees", invitees);
        });
        EventsDetailsActivity details = openEvent("Chef's Table: Coastal Flavours");
        assertTrue(visibleTexts(details).contains("Invite only"));

        clickText(root(details), "Book now");
        settle();
        logIn(details, MOBILE, PASSWORD);

        // Right after login the event refuses the booking with a dialog.
        assertTrue(visibleTexts(dialog()).contains("Sorry, this event is for members only. Contact the event authorities for more details"));
        // Drains every intent the details screen started. Each must lack a component, so no other
        // screen was opened.
        for (Intent started; (started = shadowOf(details).getNextStartedActivity()) != null; ) {
            assertNull(started.getComponent());
        }
        // The server never received a booking.
        assertTrue(server.bookings().isEmpty());
    }
}
