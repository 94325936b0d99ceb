/*
 * Checks the home tab's content from the test server: three banners, the welcome card, four
 * timeline posts in order and the toolbar's user action, plus an empty timeline and order-state
 * texts picked up after a restart. The home fragment's data binding is found through the banner
 * pager view, so the test reads the binding's fields directly. The last test launches again after
 * reseeding the server, showing that the order states are loaded again on each start.
 */
package teldevik.com.tap;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

import teldevik.com.tap.mydatabinding.HomeFragmentView;
import teldevik.com.tap.orderonline.Constants;
import teldevik.com.tap.orderonline.OrderStates;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: banners, the cards and the timeline from the server, and the toolbar's user icon.
 */
@Config(qualifiers = "w360dp-h760dp")
public class HomeTabTest extends AppTestBase {

    @Test
    public void homeShowsBannersCardsAndTimelineAndUserIconOpensProfile() {
        HomeActivity home = launch();
        HomeFragmentView binding = homeBinding(home);
        List<String> texts = visibleTexts(home);

        // The counts come from the adapters, so banners and posts that are off screen are counted
        // too.
        assertEquals(3, binding.pager.getAdapter().getCount());
        assertTrue(texts.toString(), texts.contains("Welcome to Tap Kitchen"));
        assertEquals(4, binding.timeLineContainerView.timelineRv.getAdapter().getItemCount());
        // The timeline keeps the server's order, checked here by the position of this pair.
        assertTrue(texts.toString(), texts.indexOf("Monsoon menu is here") < texts.indexOf("Double Tap Points weekend"));
        assertEquals("What's cooking at Tap Kitchen", binding.timelineHeading.getText().toString());

        Toolbar toolbar = binding.toolbar;
        // performIdentifierAction returns true only if the menu handled the id; the started
        // activity shows that it opened the profile.
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_user, 0));
        assertEquals(ProfileActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyTimelineShowsNoPostsAndTheRestOfHome() throws Exception {
        restartServer(seed -> seed.add("timeline", new JsonArray()));
        HomeActivity home = launch();
        HomeFragmentView binding = homeBinding(home);

        assertEquals(0, binding.timeLineContainerView.timelineRv.getAdapter().getItemCount());
        // The heading still shows even with no posts under it.
        assertTrue(binding.timelineHeading.isShown());
        assertTrue(visibleTexts(home).contains("Welcome to Tap Kitchen"));
    }

    @Test
    public void orderStatesChangedOnServerReachCardsOnNextStart() throws Exception {
        HomeActivity first = launch();
        assertEquals("Your order is on its way", dispatchedText(first));

        // Changes one text of the DISPATCHED delivery state and leaves the rest of the seed as it
        // was.
        restartServer(seed -> seed.getAsJsonObject("orderStates").getAsJsonObject("orderTrackingDelivery")
                .getAsJsonObject("DISPATCHED").addProperty("headerSubText", "Out with our rider"));
        HomeActivity again = launch();

        assertEquals("Out with our rider", dispatchedText(again));
    }

    private static String dispatchedText(HomeActivity home) throws Exception {
        // Reads through the OrderStates singleton, so the second launch must have replaced the
        // states the first launch loaded.
        return OrderStates.getInstance(home).get(Constants.SERVICE_TYPE_DELIVERY, "DISPATCHED", false).getHeaderSubText();
    }

    private static HomeFragmentView homeBinding(HomeActivity home) {
        // findBinding walks up from this view to the root of its binding, which is the home
        // fragment's layout.
        View bannerPager = home.findViewById(R.id.banner_pager);
        return DataBindingUtil.findBinding(bannerPager);
    }
}
