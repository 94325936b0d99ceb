/*
 * Drives HomeActivity under Robolectric to the store locator by selecting bottom-bar item 2, then
 * reads what the fragment in navigation_fragment_container shows. Where a test sets the device
 * position through deviceAt, it does so before the screen opens; the refused case instead denies
 * the location request once the screen is open. deviceAt, launch, settle, denyLocationRequest and
 * the view-search helpers come from LocationTestBase. shown, list and action look their views up
 * again on every call, so each check reads the fragment and rows displayed at that moment.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.orderonline.activities.HomeActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The store locator (bottom-bar item 2): the brand's outlets nearest first from where the device
 * is, or all of them when the location is refused; the city search; each outlet's call and
 * directions.
 */
public class StoreLocatorTest extends LocationTestBase {

    @Test
    public void outletsNearestFirstWithCallAndDirections() {
        deviceAt(19.06, 72.83);
        HomeActivity home = openStoreLocator();

        // Only the header and the first two rows are compared: at 19.06, 72.83 Bandra, 0.7 km
        // away, sorts ahead of Powai, 10.3 km away.
        assertEquals(Arrays.asList("Store Locator", "Tap Kitchen Bandra", "0.7 Kms away", "Tap Kitchen Powai", "10.3 Kms away"),
                visibleTexts(shown(home).getView()).subList(0, 5));
        // The adapter holds four outlets although only two rows are checked above; the other two
        // are the Bengaluru outlets the refused-location test lists.
        assertEquals(4, list(home).getAdapter().getItemCount());

        // Child 0 is the first row laid out, which is Bandra given the order asserted above.
        View bandra = list(home).getChildAt(0);
        action(bandra, R.string.action_call_us).performClick();
        // getNextStartedActivity takes the intent off the shadow's queue, so the directions check
        // below sees only the intent started by its own click.
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+912240003333", call.getDataString());

        action(bandra, R.string.action_directions).performClick();
        // The outlet name in the query is percent-encoded, so its spaces appear as %20.
        assertEquals("geo:19.0553,72.834?q=19.0553,72.834(Tap%20Kitchen%20Bandra)", shadowOf(home).getNextStartedActivity().getDataString());

        clickText(bandra, "Tap Kitchen Bandra");
        // The address is read only after settling, once the click on the name has taken effect.
        settle();
        assertTrue(visibleTexts(bandra).contains("Hill Road, Bandra West, Mumbai 400050"));
    }

    /** Location access refused: every outlet, by city, with no distance. */
    @Test
    public void refusedLocationListsEveryOutletWithoutDistances() {
        HomeActivity home = openStoreLocator();
        // No position is set in this test, and the denial is given only after the screen is open.
        denyLocationRequest(home);

        List<String> texts = visibleTexts(shown(home).getView());
        assertEquals(Arrays.asList("Store Locator", "Tap Kitchen Indiranagar", "Tap Kitchen HSR Layout"), texts.subList(0, 3));
        // The list of texts is the failure message, so any stray distance line shows up in the
        // report.
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.endsWith("Kms away")));
    }

    @Test
    public void citySearchShowsThatCitysOutletsOnly() {
        // A Bengaluru position means the Mumbai rows checked below can come only from the city
        // filter, not from distance order.
        deviceAt(12.97, 77.64);
        HomeActivity home = openStoreLocator();
        Toolbar toolbar = viewsOf(shown(home).getView(), Toolbar.class).get(0);
        // performIdentifierAction fires the search item the way a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.search, 0);
        settle();

        clickText(shown(home).getView(), "Mumbai");
        settle();
        assertEquals(2, list(home).getAdapter().getItemCount());
        List<String> texts = visibleTexts(shown(home).getView());
        // Distance lines are dropped so the check does not depend on distances from Bengaluru;
        // removeIf needs visibleTexts to return a modifiable list.
        texts.removeIf(t -> t.endsWith("Kms away"));
        assertEquals(Arrays.asList("Store Locator", "Tap Kitchen Bandra", "Tap Kitchen Powai"), texts.subList(0, 3));
    }

    private HomeActivity openStoreLocator() {
        HomeActivity home = launch();
        // settle lets the work started by the selection finish before callers look for the
        // fragment.
        home.getBottomNavigationView().setSelectedItemId(2);
        settle();
        return home;
    }

    private static Fragment shown(HomeActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }

    private static RecyclerView list(HomeActivity home) {
        return viewsOf(shown(home).getView(), RecyclerView.class).get(0);
    }

    /** An outlet row's action button, by what it says to a screen reader. */
    private static View action(View row, int description) {
        String label = row.getContext().getString(description);
        // String.valueOf turns a missing description into "null", so views without one are passed
        // over instead of failing; get() throws if no view carries the label.
        return viewsOf(row, View.class).stream().filter(v -> label.contentEquals(String.valueOf(v.getContentDescription())))
                .findFirst().get();
    }
}
