package teldevik.com.tap;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import teldevik.com.tap.feedback.activity.FeedbackActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rating the last order: once it is delivered, the home tab asks for it; the feedback form (the
 * brand's web page in FeedbackActivity) takes the rating and comment, and the app thanks the user
 * with the points the feedback earned.
 */
public class FeedbackTest extends CheckoutTestBase {

    @Test
    public void ratingTheDeliveredOrderFromTheHomePromptReachesTheServerAndShowsThePointsEarned() throws Exception {
        HomeActivity home = homeAfterTheOrderIsDelivered();
        String id = server.orders().get(0).get("ltOrderId").getAsString();
        List<String> prompt = visibleTexts(shownDialog(home));
        assertTrue(prompt.toString(), prompt.containsAll(List.of("Rate your order", "Earn 20 Tap Points by giving feedback")));
        tap(shownDialog(home), "Rate your order");
        Intent started = nextStarted(home, FeedbackActivity.class);
        FeedbackActivity form = Robolectric.buildActivity(FeedbackActivity.class, started).setup().get();

        String url = shadowOf(viewsOf(form.getWindow().getDecorView(), WebView.class).get(0)).getLastLoadedUrl();
        assertTrue(browse(url, null).contains("Rate order #" + id));
        browse(url, "rating=4&comment=Crisp+wings%2C+warm+fries");
        waitFor("the form to close", form::isFinishing);
        shadowOf(home).receiveResult(started, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        settle();

        JsonObject feedback = server.feedback().get(0);
        assertEquals(id, feedback.get("orderId").getAsString());
        assertEquals(4, feedback.get("rating").getAsInt());
        assertEquals("Crisp wings, warm fries", feedback.get("comment").getAsString());
        String thanked = String.join(" ", dialogTexts(home));
        assertTrue(thanked, thanked.contains("Thank you for your response.") && thanked.contains("You have earned 20 Tap Points."));
    }

    @Test
    public void thePromptStillShowsTheOrderWhenHomeIsRecreated() {
        HomeActivity home = homeAfterTheOrderIsDelivered();
        List<String> shown = visibleTexts(shownDialog(home));
        assertTrue(shown.toString(), shown.containsAll(List.of("Rate your order", "Chicken Wings", "Masala Fries")));

        List<String> prompt = dialogTexts(recreated(home));
        assertTrue(prompt.toString(), prompt.containsAll(List.of("Rate your order", "Chicken Wings", "Masala Fries")));
    }

    /** A cash order placed, then moved on by the kitchen until it is delivered: home, with its prompt. */
    private HomeActivity homeAfterTheOrderIsDelivered() {
        ThankYouActivity thanks = placeCashOrder();
        String id = server.orders().get(0).get("ltOrderId").getAsString();
        while (!server.advanceOrder(id).equals("DELIVERED")) {
            // the kitchen moves the order on until it is delivered
        }
        return backHome(thanks);
    }
}
