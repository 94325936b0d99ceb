/*
 * Follows a cash order placed through checkout into the tracking screens: the profile's My Orders
 * list, an order's detail page and the latest-order card on the home tab. Each screen is built
 * from the intent the previous one started. The server's advanceOrder moves the order's state, and
 * pausing and resuming the home activity shows whether the card follows it. Helpers read the step
 * view's states and turn the mm:ss countdown into seconds.
 */
package teldevik.com.tap;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.commons.Views.step.HorizontalStepView;
import teldevik.com.tap.commons.Views.step.StateModel;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;
import teldevik.com.tap.ordertracking.activity.OrderDetailActivity;
import teldevik.com.tap.ordertracking.activity.OrderTrackingActivity;
import teldevik.com.tap.profile.activity.ProfileActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Tracking a placed order: My Orders from the profile, an order's detail (items, totals, payment,
 * the state timeline and the countdown), and the home card of the latest order, which follows the
 * kitchen's state changes when the home tab is shown again.
 */
public class OrderTrackingTest extends CheckoutTestBase {

    @Test
    public void myOrdersListsTheOrderAndItsDetailShowsItemsTotalsPaymentTimelineAndCountdown() {
        HomeActivity home = backHome(placeCashOrder());
        String id = server.orders().get(0).get("ltOrderId").getAsString();
        ProfileActivity profile = profileFromIcon(home);
        tap(profile.getWindow().getDecorView(), "My Orders");
        OrderTrackingActivity orders = build(OrderTrackingActivity.class, profile);
        List<String> listed = visibleTexts(orders);
        // Rs 439.00 is the 380 subtotal, plus 19 in taxes at 5%, plus 40 delivery.
        assertTrue(listed.toString(), listed.containsAll(List.of("Pending", "Delivery", "2 Items", "Total : Rs 439.00")));

        tap(orders.getWindow().getDecorView(), "View details");
        OrderDetailActivity detail = build(OrderDetailActivity.class, orders);

        List<String> shown = visibleTexts(detail);
        assertTrue(shown.toString(), shown.containsAll(List.of(id, "Waiting for the restaurant to accept your order",
                "Payment: Cash on Delivery", "Chicken Wings", "Masala Fries", "Total ", rs(cartTotal), "Ring the bell twice")));
        // Only Pending is reached and selected; the later states are listed but not enabled.
        assertEquals(List.of("Pending (reached, shown)", "Accepted", "Dispatched", "Delivered"), timeline(detail));
        int left = secondsLeft(detail);
        // The estimate must lie in (2100, 2400] seconds, 35 to 40 minutes, leaving room for time
        // already spent in the test.
        assertTrue(left + " s left", left > 35 * 60 && left <= 40 * 60);
        sleepAndTick(2);
        // Two seconds of both real and looper time must lower the countdown.
        assertTrue(secondsLeft(detail) < left);
    }

    @Test
    public void homeCardShowsTheLatestOrderAndTheKitchensNextStateWhenShownAgain() {
        ThankYouActivity thanks = placeCashOrder();
        ActivityController<HomeActivity> home = next(thanks,
                () -> clickText(thanks.getWindow().getDecorView(), "Back to home"), HomeActivity.class);
        String id = server.orders().get(0).get("ltOrderId").getAsString();
        assertTrue(visibleTexts(home.get()).containsAll(List.of("Order Pending", "Waiting for the restaurant to accept your order",
                "Total : Rs 439.00", "View details")));

        // The server moves the order one state on, from Pending to Accepted.
        server.advanceOrder(id);
        // Pausing and resuming stands for showing the home tab again, which is when the card is
        // expected to read the order anew.
        home.pause().resume();
        settle();

        List<String> card = visibleTexts(home.get());
        assertTrue(card.toString(), card.containsAll(List.of("Order Accepted", "Your food is being prepared")));
        tap(home.get().getWindow().getDecorView(), "View details");
        // View details passes the order id in the ORDER_ID_KEY extra.
        assertEquals(id, nextStarted(home.get(), OrderDetailActivity.class).getStringExtra(OrderDetailActivity.ORDER_ID_KEY));
    }

    // region helpers

    /** The profile icon on the home tab's toolbar. */
    private ProfileActivity profileFromIcon(HomeActivity home) {
        Fragment homeTab = home.getSupportFragmentManager().findFragmentById(R.id.navigation_fragment_container);
        // Looks through every toolbar in the home tab for the one whose menu has action_user and
        // fires that action.
        for (Toolbar toolbar : viewsOf(homeTab.getView(), Toolbar.class)) {
            if (toolbar.getMenu().findItem(R.id.action_user) != null) {
                toolbar.getMenu().performIdentifierAction(R.id.action_user, 0);
                settle();
            }
        }
        return build(ProfileActivity.class, home);
    }

    /** The states the step view draws, with the reached and the shown one marked. */
    private static List<String> timeline(OrderDetailActivity detail) {
        List<String> steps = new ArrayList<>();
        for (StateModel state : viewsOf(detail.getWindow().getDecorView(), HorizontalStepView.class).get(0).states) {
            // Enabled marks a reached state and selected the shown one, so a step reads "Pending
            // (reached, shown)" or just "Accepted".
            steps.add(state.text + (state.isEnabled ? " (reached" + (state.isSelected ? ", shown)" : ")") : ""));
        }
        return steps;
    }

    /** The countdown next to "Estimated arrival", mm:ss, in seconds. */
    private static int secondsLeft(OrderDetailActivity detail) {
        List<String> shown = visibleTexts(detail);
        // The countdown is the text shown right after the Estimated arrival label; "37:05" gives
        // 37 * 60 + 5 = 2225.
        String[] time = shown.get(shown.indexOf("Estimated arrival") + 1).split(":");
        return Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1]);
    }

    /** Time passes for the app and its countdown ticks. */
    private void sleepAndTick(int seconds) {
        try {
            // The real sleep moves the wall clock; idleFor moves the main looper's clock so the
            // ticks scheduled on it run.
            Thread.sleep(seconds * 1000L);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    // endregion
}
