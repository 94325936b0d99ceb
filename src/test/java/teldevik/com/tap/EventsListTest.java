/*
 * Drives the events tab and an event's details screen against the test server's events, reaching
 * them through openEvents and openEvent. Lists are checked through their visible texts, so the
 * order of entries is compared by index. The paging test reseeds the server with eight more events
 * before it launches. The details tests read the calendar and map intents the screen starts from
 * the activity's shadow.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.provider.CalendarContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.events.activities.EventsDetailsActivity;
import teldevik.com.tap.events.activities.EventsGalleryActivity;
import teldevik.com.tap.events.activities.FAQEventsActivity;
import teldevik.com.tap.events.activities.TermsAndConditions;
import teldevik.com.tap.events.fragments.AllEventsItemFragment;
import teldevik.com.tap.events.fragments.MyEventsFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The events tab (More → Events): upcoming events page by page, My events behind a login, and an
 * event's details with its calendar and map links and its sheet (T&C, FAQ, gallery).
 */
@Config(qualifiers = "w360dp-h1200dp")
public class EventsListTest extends EventsTestBase {

    @Test
    public void eventsTabListsUpcomingEventsAndMyEventsAfterLogin() {
        openEvents();
        List<String> all = visibleTexts(tab(AllEventsItemFragment.class));
        List<String> names = Arrays.asList("Kids Pizza Workshop", JAZZ, "Wine Pairing Dinner", "Chef's Table: Coastal Flavours");
        assertTrue(all.toString(), all.containsAll(names));
        // Only the order within each pair is checked, not across pairs; the last check names an
        // event that the list must leave out.
        assertTrue(all.indexOf(names.get(0)) < all.indexOf(names.get(1)) && all.indexOf(names.get(2)) < all.indexOf(names.get(3)));
        assertFalse(all.contains("Diwali Brunch"));

        assertTrue(visibleTexts(tab(MyEventsFragment.class)).contains("Log in to see your bookings"));
        clickText(tab(MyEventsFragment.class), "Log in");
        settle();
        // Logging in from home refreshes My events in place, and the tab then holds only the
        // empty-state text.
        logIn(home, MOBILE, PASSWORD);
        assertEquals(Arrays.asList("You have no upcoming bookings"), visibleTexts(tab(MyEventsFragment.class)));
    }

    @Test
    public void allEventsLoadTheNextPageOnScroll() throws Exception {
        // Adds eight copies of the first event with ids 101 to 108, names Open Mic 1 to 8 and
        // starts 21 to 28 days away, so there is more than one page.
        restartServer(seed -> {
            JsonArray events = seed.getAsJsonArray("events");
            for (int i = 1; i <= 8; i++) {
                JsonObject more = events.get(0).getAsJsonObject().deepCopy();
                more.addProperty("id", 100 + i);
                more.addProperty("name", "Open Mic " + i);
                more.addProperty("startsInDays", 20 + i);
                events.add(more);
            }
        });
        openEvents();
        RecyclerView list = tab(AllEventsItemFragment.class).findViewById(R.id.list);
        // The first page holds ten rows, and scrolling to the last of them loads the next page.
        assertEquals(10, list.getAdapter().getItemCount());

        list.scrollToPosition(9);
        settle();

        // The next page added two rows; Open Mic 8 has to be reachable at the end of the longer
        // list.
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollToPosition(11);
        settle();
        assertTrue(visibleTexts(list).toString(), visibleTexts(list).contains("Open Mic 8"));
    }

    @Test
    public void eventDetailsShowPriceTimeAndPlaceAndLinkToCalendarAndMaps() {
        EventsDetailsActivity details = openEvent(JAZZ);
        List<String> texts = visibleTexts(details);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(JAZZ, "Rs 499.00",
                "12, 100 Feet Road, Indiranagar, Bengaluru 560038", "Book now")));
        assertTrue(texts.stream().anyMatch(t -> t.endsWith("7:30 PM")));

        // Each icon first shows a dialog whose OK starts the intent, so the dialog is accepted
        // before the next started activity is read.
        tapIcon(root(details), "Add to calendar");
        clickText(dialog(), "OK");
        settle();
        Intent calendar = shadowOf(details).getNextStartedActivity();
        // Seven days from today at 19:30 in the Asia/Kolkata zone, in epoch milliseconds; this is
        // the 7:30 PM the screen shows.
        long start = LocalDate.now(ZoneId.of("Asia/Kolkata")).plusDays(7).atTime(LocalTime.of(19, 30))
                .atZone(ZoneId.of("Asia/Kolkata")).toEpochSecond() * 1000;
        assertEquals(Intent.ACTION_INSERT, calendar.getAction());
        assertEquals(start, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        // The end is exactly three hours later: 3 × 3600 × 1000 = 10,800,000 ms.
        assertEquals(start + 3 * 3600 * 1000, calendar.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        assertEquals(JAZZ, calendar.getStringExtra(CalendarContract.Events.TITLE));

        tapIcon(root(details), "Directions");
        clickText(dialog(), "OK");
        settle();
        Intent map = shadowOf(details).getNextStartedActivity();
        // The coordinates are in both the path and the query, with the label percent-encoded (a
        // space as %20, the comma as %2C).
        assertEquals("geo:12.9716,77.6408?q=12.9716%2C77.6408(Jazz%20Night%20on%20the%20Terrace)", map.getDataString());
        // The intent names the maps app's package explicitly.
        assertEquals("com.google.android.apps.maps", map.getPackage());
    }

    @Test
    public void detailsSheetOpensTermsFaqAndTheEventGallery() {
        EventsDetailsActivity details = openEvent(JAZZ);
        tapIcon(root(details), "More");
        // The same sheet view is reused for all three taps below.
        View sheet = dialog();

        TermsAndConditions terms = startNext(details, () -> tapIcon(sheet, "Terms and conditions"), TermsAndConditions.class);
        assertTrue(visibleTexts(terms).contains("Tickets can be cancelled up to 24 hours before the event. Seating is first come, first served."));

        FAQEventsActivity faq = startNext(details, () -> tapIcon(sheet, "FAQ"), FAQEventsActivity.class);
        clickText(root(faq), "Is there parking?");
        settle();
        // An FAQ answer opens in a dialog, not inline.
        assertTrue(visibleTexts(dialog()).contains("Valet parking is available at the entrance."));

        // Kept as a controller so the gallery's lifecycle can be driven below.
        ActivityController<EventsGalleryActivity> gallery = next(details, () -> tapIcon(sheet, "Gallery"), EventsGalleryActivity.class);
        RecyclerView grid = gallery.get().findViewById(R.id.recycler_view);
        assertEquals(2, grid.getAdapter().getItemCount());
        // A full stop and restart; one item decoration afterwards shows the restart did not add a
        // second one.
        gallery.pause().stop().restart().start().resume();
        settle();
        assertEquals(1, grid.getItemDecorationCount());
    }
}
