/*
 * Checks the bottom bar the app builds from server configuration: what each item opens, which tab
 * a launch intent's extras select, and how the bar behaves when the configuration call fails, with
 * and without an earlier successful start. Launches use the real launcher intent with extras
 * added. The shown screen is whatever fragment sits in the navigation container.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.commons.RetryFragment;
import teldevik.com.tap.events.activities.EventActivity;
import teldevik.com.tap.gallery.fragment.GalleryFragment;
import teldevik.com.tap.more.fragment.MoreFragment;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.fragments.HomeFragment;
import teldevik.com.tap.orderonline.fragments.LocationFragment;
import teldevik.com.tap.storelocator.fragment.StoreLocatorFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The bottom bar built from the server's configuration: each item opens its screen, the tab asked
 * for by an intent opens, and the bar survives a failed configuration call.
 */
@Config(qualifiers = "w360dp-h760dp")
public class BottomBarTest extends AppTestBase {

    /**
     * Item titles of the default seed's configuration, in bar order.
     */
    private static final List<String> CONFIGURED_BAR = Arrays.asList("Home", "Order Online", "Store Locator", "Gallery", "More");

    @Test
    public void eachBarItemOpensItsScreen() {
        HomeActivity home = launch();
        assertEquals(CONFIGURED_BAR, barTitles(home));

        // Item ids paired by index with the fragment each must show; 0 comes last, so the bar
        // returns to home after visiting the rest.
        int[] ids = {1, 2, 5, -1, 0};
        Class<?>[] screens = {LocationFragment.class, StoreLocatorFragment.class, GalleryFragment.class, MoreFragment.class, HomeFragment.class};
        for (int i = 0; i < ids.length; i++) {
            // Selecting by id fires the bar's listener as a tap would; settle lets the new
            // fragment commit.
            home.getBottomNavigationView().setSelectedItemId(ids[i]);
            settle();
            assertEquals(screens[i], shown(home).getClass());
        }
    }

    @Test
    public void selectedExtraOpensOrderOnline() {
        // The selected extra picks item 1, the same screen the loop's first id opens.
        HomeActivity home = launch(new Intent().putExtra("selected", 1));

        assertEquals(1, home.getBottomNavigationView().getSelectedItemId());
        assertTrue(shown(home) instanceof LocationFragment);
    }

    @Test
    public void eventsPaymentResultOpensMyEventsTab() {
        HomeActivity home = launch(new Intent().putExtra("show_fragment_key", 1));

        // Events is not in the seed's bar, so it opens in place of More.
        assertEquals(-1, home.getBottomNavigationView().getSelectedItemId());
        assertTrue(shown(home) instanceof EventActivity);
        assertEquals(1, ((EventActivity) shown(home)).getViewPager().getCurrentItem());
    }

    @Test
    public void firstStartWithServerDownOffersRetryThatStartsTheApp() throws Exception {
        // Stopped before launch, so the very first configuration call fails with nothing cached,
        // and the bar falls back to Home and More.
        server.stop();
        HomeActivity home = launch();

        RetryFragment retry = (RetryFragment) home.getSupportFragmentManager().findFragmentByTag("retry_fm");
        assertNotNull("retry view", retry);
        assertEquals(Arrays.asList("Home", "More"), barTitles(home));

        // A no-op edit brings the default seed back on the same port, for the retry to reach.
        restartServer(seed -> { });
        retry.getView().findViewById(R.id.retry_button).performClick();
        // Advances the main looper's clock by 3 seconds, so work the retry posts with a delay up
        // to that runs; waitFor then gives the network calls time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        waitFor("the configured bar", () -> barTitles(home).equals(CONFIGURED_BAR));
        settle();
        assertTrue(shown(home) instanceof HomeFragment);
    }

    @Test
    public void failedConfigCallWithCachedConfigKeepsConfiguredBar() {
        // The first launch stores the configuration. Preferences are only reset between tests, so
        // the second launch still finds it after the server is stopped.
        launch();
        server.stop();
        HomeActivity again = launch();

        assertEquals(CONFIGURED_BAR, barTitles(again));
        assertTrue(shown(again) instanceof HomeFragment);
    }

    private HomeActivity launch(Intent extras) {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // putExtras copies the given extras onto the launcher intent, keeping its action and
        // component.
        intent.putExtras(extras);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    private static Fragment shown(HomeActivity home) {
        // The fragment in the navigation container, the one the bar's selection swaps.
        return home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
    }
}
