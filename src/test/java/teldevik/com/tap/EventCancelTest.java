/*
 * Books two Regular tickets to pay at the venue, goes through My events to the cancel screen, and
 * checks both the screens and the booking the test server stored. Both tests start from
 * bookAtVenue and myTickets, so the booking is first in the server's list, which booking() and
 * booked() read. The second test runs the cancel flow twice on the same details screen and expects
 * the second cancel to be refused.
 */
package teldevik.com.tap;

import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.Arrays;

import teldevik.com.tap.events.activities.CancelEventActivity;
import teldevik.com.tap.events.activities.EventsPaymentCompleteFailedActivity;
import teldevik.com.tap.events.activities.MyEventsDetailsActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * A booking from My events: its tickets, and cancelling it with the server's cancellation
 * questions; a cancelled booking can't be cancelled again.
 */
@Config(qualifiers = "w360dp-h1200dp")
public class EventCancelTest extends EventsTestBase {

    @Test
    public void cancellingWithAReasonShowsTheBookingCancelled() {
        MyEventsDetailsActivity tickets = myTickets(bookAtVenue("Regular", 2), "2 Tickets Booked");
        // The message lists every visible text, so a failure shows what the screen held; Rs
        // 1598.00 is the total the screen prints for the two tickets.
        assertTrue(visibleTexts(tickets).toString(), visibleTexts(tickets).containsAll(Arrays.asList("Regular", "Rs 1598.00", "2 ticket(s)")));
        CancelEventActivity cancel = startNext(tickets, () -> clickText(root(tickets), "Cancel booking"), CancelEventActivity.class);
        assertTrue(visibleTexts(cancel).containsAll(Arrays.asList("Why are you cancelling?", "Change of plans", "Booked by mistake",
                "Anything you'd like to tell us?")));

        // The reason is picked and settled first, so the free-text field found next is the one
        // that is shown then.
        clickText(root(cancel), "Booked by mistake");
        settle();
        viewsOf(root(cancel), EditText.class).stream().filter(View::isShown).findFirst().get().setText("Plans changed");
        clickText(root(cancel), "Cancel booking");
        // The confirm dialog has to be accepted before anything is sent; settle() then lets the
        // request finish and the result screen start.
        clickText(dialog(), "OK");
        settle();

        EventsPaymentCompleteFailedActivity cancelled = result(cancel);
        assertTrue(visibleTexts(cancelled).containsAll(Arrays.asList("Booking cancelled", "Regular", "2 ticket(s)")));
        // Status 5 and reason code 2 are what the server stores for a cancel with the second
        // listed reason, Booked by mistake.
        assertEquals(5, booking().get("status").getAsInt());
        assertEquals(2, booking().get("cancelReasonCode").getAsInt());
        assertEquals("Plans changed", booking().get("cancelReasonOther").getAsString());
        // The booked type's count is back at 0, so both seats were released.
        assertEquals(0, booked(1));
        // Reopening from the cancelled result shows the details now read the new status: the label
        // changes and the cancel button is gone.
        MyEventsDetailsActivity again = myTickets(cancelled, "Booking Cancelled");
        assertTrue(visibleTexts(again).contains("This booking has been cancelled"));
        assertFalse(visibleTexts(again).contains("Cancel booking"));
    }

    @Test
    public void cancellingTwiceIsRefusedAndTheTicketsGoBackOnce() {
        MyEventsDetailsActivity tickets = myTickets(bookAtVenue("Regular", 2), "2 Tickets Booked");
        // Each round reopens the cancel screen from the same details; the second round asks to
        // cancel a booking that is already cancelled.
        for (int i = 0; i < 2; i++) {
            CancelEventActivity cancel = startNext(tickets, () -> clickText(root(tickets), "Cancel booking"), CancelEventActivity.class);
            clickText(root(cancel), "Change of plans");
            clickText(root(cancel), "Cancel booking");
            clickText(dialog(), "OK");
            settle();
        }

        // Only the error dialog shows, and the status and count match the first cancel, so the
        // tickets went back just once.
        assertEquals(Arrays.asList("Oops Something went wrong.", "OK"), visibleTexts(dialog()));
        assertEquals(5, booking().get("status").getAsInt());
        assertEquals(0, booked(1));
    }
}
