/*
 * Navigation and booking helpers for the events tests, all driven through the real screens of a
 * launched home activity. The home field carries state between helpers: openEvents launches it
 * once, and myTickets replaces it with the home screen started from a result screen. Most helpers
 * go through startNext, passing the activity that starts the next screen and the action that
 * starts it, so a booking runs openEvent → chooseTickets → payNowLoggedIn → confirmBooking →
 * result. booking() and booked() read the server's stored booking back to check what the screens
 * did.
 */
package teldevik.com.tap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;

import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsPayNowActivity;
import teldevik.com.tap.events.activities.EventsPaymentCompleteFailedActivity;
import teldevik.com.tap.events.activities.MyEventsDetailsActivity;
import teldevik.com.tap.events.activities.TicketsSelectionActivity;
import teldevik.com.tap.events.fragments.AllEventsItemFragment;
import teldevik.com.tap.events.fragments.MyEventsFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Helpers for the events tests from the launched app: More → Events, an event's details, its tickets,
 * the pay-now screen with Asha's login, and the billing page (the test plays its WebView, which
 * loads nothing under Robolectric).
 */
public abstract class EventsTestBase extends AppTestBase {

    /**
     * The login that every events test uses on the test server.
     */
    protected static final String MOBILE = "9876543210";
    protected static final String PASSWORD = "secret123";
    protected static final String JAZZ = "Jazz Night on the Terrace";

    /**
     * Shared by the helpers within one test; null until openEvents launches the app or myTickets
     * sets it.
     */
    protected HomeActivity home;

    /** More → Events, from the launched app (launched on the first call): the All events tab. */
    protected EventActivity openEvents() {
        if (home == null) {
            home = launch();
        }
        // The id -1 is how this helper reaches the More page, whose Events entry is tapped next;
        // the cast holds only if the container then shows the events screen.
        home.getBottomNavigationView().setSelectedItemId(-1);
        settle();
        clickText(shown().getView(), "Events");
        settle();
        return (EventActivity) shown();
    }

    protected Fragment shown() {
        // Looked up again on each call, because the container's fragment changes as the user moves
        // around.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }

    /** A tab's page of the events screen (AllEventsItemFragment, MyEventsFragment). */
    protected View tab(Class<? extends Fragment> type) {
        // The tabs are child fragments of the events fragment, so they are searched there; the
        // first fragment of the requested type is used.
        for (Fragment page : shown().getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                return page.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " tab");
    }

    /** The event tapped in the All events list. */
    protected EventsDetailsActivity openEvent(String name) {
        openEvents();
        View list = tab(AllEventsItemFragment.class);
        // Started from home, because the list is in a fragment of the home activity.
        return startNext(home, () -> clickText(list, name), EventsDetailsActivity.class);
    }

    /** Book now on the details, then the given count of + on each named ticket type. */
    protected TicketsSelectionActivity chooseTickets(EventsDetailsActivity details, Object... typeAndCount) {
        TicketsSelectionActivity tickets = startNext(details, () -> clickText(root(details), "Book now"), TicketsSelectionActivity.class);
        // The arguments pair a type name with an Integer count, e.g. ("Regular", 2) taps + twice
        // on the Regular row; an odd length or a count that is not an Integer throws.
        for (int i = 0; i < typeAndCount.length; i += 2) {
            for (int n = 0; n < (Integer) typeAndCount[i + 1]; n++) {
                tapNear(root(tickets), (String) typeAndCount[i], "+");
            }
        }
        return tickets;
    }

    /** Book now on the tickets, Asha's login on the sheet: the pay-now screen. */
    protected EventsPayNowActivity payNowLoggedIn(TicketsSelectionActivity tickets) {
        EventsPayNowActivity pay = startNext(tickets, () -> clickText(root(tickets), "Book now"), EventsPayNowActivity.class);
        // The login on the pay screen has to happen before confirmBooking, which works on that
        // logged-in screen.
        logIn(pay, MOBILE, PASSWORD);
        return pay;
    }

    /** Picks the vendor (none for a free booking), taps the pay button and confirms. */
    protected void confirmBooking(EventsPayNowActivity pay, String vendor, String button) {
        // A null vendor skips choosing, for bookings that need no payment method.
        if (vendor != null) {
            clickText(root(pay), vendor);
            settle();
        }
        clickText(root(pay), button);
        settle();
        // The pay button brings up a confirm dialog, and its OK sends the booking.
        clickText(dialog(), "OK");
        settle();
    }

    /** Asha books tickets of Jazz Night to pay at the venue: the result screen. */
    protected EventsPaymentCompleteFailedActivity bookAtVenue(String type, int count) {
        EventsPayNowActivity pay = payNowLoggedIn(chooseTickets(openEvent(JAZZ), type, count));
        confirmBooking(pay, "Pay at the venue", "Book Now");
        // The pay screen itself started the result screen.
        return result(pay);
    }

    /** Back to home from a result screen (it opens My events), then the booking's tickets. */
    protected MyEventsDetailsActivity myTickets(Activity result, String booked) {
        // home is replaced by the new home activity so that later tab() calls read that one.
        home = startNext(result, () -> clickText(root(result), "Back to home"), HomeActivity.class);
        View mine = tab(MyEventsFragment.class);
        EventsDetailsActivity details = startNext(home, () -> clickText(mine, JAZZ), EventsDetailsActivity.class);
        // booked is the label of the booking's row on the details, such as 2 Tickets Booked.
        return startNext(details, () -> clickText(root(details), booked), MyEventsDetailsActivity.class);
    }

    /** The server's first booking. */
    protected JsonObject booking() {
        // Only the first booking is read, so a test that makes two bookings checks the earlier
        // one.
        return server.bookings().get(0);
    }

    /** How many tickets of a type of the booked event the server holds as booked. */
    protected int booked(int typeIndex) {
        // typeIndex counts the stored event's ticket types from 0; an index past the list throws.
        return booking().getAsJsonObject("eventDetails").getAsJsonArray("ticketTypes").get(typeIndex)
                .getAsJsonObject().get("ticketBooked").getAsInt();
    }

    /** The result screen the pay-now screen opened. */
    protected EventsPaymentCompleteFailedActivity result(Activity from) {
        // The action does nothing, so from must already have started the result screen.
        return startNext(from, () -> { }, EventsPaymentCompleteFailedActivity.class);
    }

    /**
     * The billing page opened for the booking, then its "Return to the app"; the result goes back
     * to the pay-now screen. Before the return, paid() may pay the bill.
     */
    protected void payOnPage(EventsPayNowActivity pay, Runnable paid) throws Exception {
        // The pay screen must already have started the billing activity; its intent is used to
        // build a real PayserveActivity here.
        Intent started = shadowOf(pay).getNextStartedActivity();
        PayserveActivity payserve = Robolectric.buildActivity(PayserveActivity.class, started).setup().get();
        WebView web = viewsOf(payserve.getWindow().getDecorView(), WebView.class).get(0);
        // The shadow keeps the URL and body the activity posted; the body is decoded as UTF-8 and
        // replayed through browse to get the page.
        PostingWebView posting = Shadow.extract(web);
        String page = browse(posting.postedUrl, new String(posting.posted, StandardCharsets.UTF_8));
        // The bill is still unpaid before paid runs, so any payment comes from paid.
        assertTrue(page, page.contains("unpaid, waiting for payment"));
        paid.run();
        returnToApp(web, page);
        // The billing activity's result is handed to the pay screen by hand through receiveResult.
        shadowOf(pay).receiveResult(started, shadowOf(payserve).getResultCode(), shadowOf(payserve).getResultIntent());
        settle();
    }

    protected static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    protected static View dialog() {
        // The latest dialog shown, which need not still be open; if none was ever shown, getWindow
        // is called on null and throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.getWindow().getDecorView();
    }

    /** Taps the view showing text nearest to the one showing anchor (a row's button). */
    protected void tapNear(View root, String anchor, String text) {
        for (TextView view : viewsOf(root, TextView.class)) {
            if (view.isShown() && view.getText().toString().equals(anchor)) {
                // Walks up from the anchor to the first ancestor that shows the text, so the
                // nearest row's button is tapped and not one in another row with the same text.
                for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
                    if (visibleTexts((View) parent).contains(text)) {
                        clickText((View) parent, text);
                        settle();
                        return;
                    }
                }
            }
        }
        // Reached only when no shown anchor has such an ancestor; the message lists the texts that
        // are shown.
        fail("nothing shows \"" + text + "\" near \"" + anchor + "\": " + visibleTexts(root));
    }

    /** Taps the shown view with the given content description (an icon). */
    protected void tapIcon(View root, String description) {
        for (View view : viewsOf(root, View.class)) {
            // String.valueOf turns a missing description into a string, so views without one are
            // compared instead of throwing.
            if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) {
                view.performClick();
                settle();
                return;
            }
        }
        fail("no icon " + description);
    }
}
