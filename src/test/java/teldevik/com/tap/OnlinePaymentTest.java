/*
 * Covers the online card payment from checkout to the result screen. payOnline places the order
 * and builds PayserveActivity from its intent. It then sends what the shadowed WebView posted on
 * to the test server to get the billing page. returnFromPaymentPage follows the page's return link
 * and hands PayserveActivity's result back to the payment activity, then builds the screen that
 * activity started. The paid test marks the order paid on the server in between, which decides
 * which screen appears.
 */
package teldevik.com.tap;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.util.List;

import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.activities.PayserveActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying online: the order is placed, PayserveActivity opens the billing service's page (the test
 * plays its WebView, which loads nothing under Robolectric), and the return to the app ends on the
 * thank-you screen when paid, or on the failure screen when not.
 */
@Config(shadows = AppTestBase.PostingWebView.class)
public class OnlinePaymentTest extends CheckoutTestBase {

    /**
     * Set by payOnline and read by the return step, so every test calls payOnline first.
     */
    private PayserveActivity payserve;
    /**
     * Kept so the result can be delivered back as the answer to this same request.
     */
    private Intent payserveIntent;
    /** The billing page as the WebView got it. */
    private String page;

    @Test
    public void unpaidOnlinePaymentShowsTheFailureAndLeavesTheOrderUnpaid() throws Exception {
        OrderOnlinePaymentActivity pay = payOnline();
        // The order already exists on the server before payment, with its first payment record
        // unpaid.
        String order = server.orders().get(0).get("ltOrderId").getAsString();

        ThankYouActivity shown = returnFromPaymentPage(pay);

        assertEquals("Payment not completed", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleTexts(shown).contains("Sorry, your order could not be placed. Please try again."));
        assertEquals("UNPAID", payment(server.order(order)).get("paymentStatus").getAsString());
    }

    @Test
    public void paidOnlinePaymentReachesThankYou() throws Exception {
        OrderOnlinePaymentActivity pay = payOnline();
        String order = server.orders().get(0).get("ltOrderId").getAsString();
        // Marks the payment on the server only; the app finds out when it comes back from the
        // billing page.
        assertTrue(server.markPaid(order));

        ThankYouActivity shown = returnFromPaymentPage(pay);

        List<String> texts = visibleTexts(shown);
        assertTrue(texts.toString(), texts.containsAll(List.of("Thank you! Your order has been placed.", rs(cartTotal),
                "Payment: Credit / Debit Card")));
        JsonObject paid = payment(server.order(order));
        assertEquals("PAID", paid.get("paymentStatus").getAsString());
        assertEquals("Credit / Debit Card", paid.get("paymentVendorName").getAsString());
    }

    // region helpers

    /** The card payment chosen and the order placed: the billing page is open. */
    private OrderOnlinePaymentActivity payOnline() throws Exception {
        OrderOnlinePaymentActivity pay = toPayment();
        choosePayment(pay, "Pay Online", "Credit / Debit Card");
        tap(pay.getWindow().getDecorView(), "Place order");
        // Skips any other started activity and takes the Payserve intent.
        payserveIntent = nextStarted(pay, PayserveActivity.class);
        payserve = Robolectric.buildActivity(PayserveActivity.class, payserveIntent).setup().get();
        // The shadow recorded the URL and body the activity posted; these are sent on through
        // browse to obtain the page's HTML.
        PostingWebView web = Shadow.extract(webView());
        page = browse(web.postedUrl, new String(web.posted, StandardCharsets.UTF_8));
        assertTrue(page, page.contains("unpaid, waiting for payment"));
        // Exactly one order exists after placing and opening the billing page.
        assertEquals(1, server.orders().size());
        return pay;
    }

    /**
     * "Return to the app" on the billing page; the result goes back to the payment screen, which
     * opens the next one.
     */
    private ThankYouActivity returnFromPaymentPage(OrderOnlinePaymentActivity pay) throws Exception {
        returnToApp(webView(), page);
        // The return link makes PayserveActivity finish. Its result code and intent are then
        // handed to the payment activity with receiveResult.
        assertTrue(payserve.isFinishing());
        shadowOf(pay).receiveResult(payserveIntent, shadowOf(payserve).getResultCode(), shadowOf(payserve).getResultIntent());
        settle();
        return build(ThankYouActivity.class, pay);
    }

    private WebView webView() {
        return viewsOf(payserve.getWindow().getDecorView(), WebView.class).get(0);
    }

    private static JsonObject payment(JsonObject order) {
        // The first payment record of the order.
        return order.getAsJsonArray("orderPayments").get(0).getAsJsonObject();
    }

    // endregion
}
