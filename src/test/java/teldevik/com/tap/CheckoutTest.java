package teldevik.com.tap;

import android.widget.ImageButton;

import com.google.gson.JsonObject;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Checkout from the cart: address or outlet, time, note, payment mode, the order the server
 * places and the thank-you screen; orders the server refuses.
 */
public class CheckoutTest extends CheckoutTestBase {

    @Test
    public void cashOrderIsPlacedWithTheCartsTotalAndThankYouShowsIt() {
        OrderOnlinePaymentActivity pay = toPayment();
        tap(pay.getWindow().getDecorView(), "Show summary");
        List<String> summary = dialogTexts(pay);
        assertTrue(summary.toString(), summary.containsAll(Arrays.asList("Chicken Wings", "Masala Fries", rs(439),
                HOME_ADDRESS + " HAL 2nd Stage")));
        viewsOf(shownDialog(pay), ImageButton.class).get(0).performClick();
        settle();
        assertFalse(dialogTexts(pay).contains("Summary"));
        ThankYouActivity thanks = placeCashOrder(pay);

        assertEquals(1, server.orders().size());
        JsonObject order = server.orders().get(0);
        assertEquals(cartTotal, order.get("payableAmount").getAsDouble(), 0.001);
        assertEquals(439.0, cartTotal, 0.001);
        assertEquals("Ring the bell twice", order.get("orderComment").getAsString());
        assertEquals("500", order.get("changeFor").getAsString());
        assertEquals(HOME_ADDRESS, order.getAsJsonObject("customer").get("address1").getAsString());
        assertEquals("CASH", order.getAsJsonArray("orderPayments").get(0).getAsJsonObject().get("paymentStatus").getAsString());
        assertTrue(serverCart().getAsJsonArray("cartItems").isEmpty());
        List<String> shown = visibleTexts(thanks);
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("Thank you! Your order has been placed.",
                "You have earned " + order.get("earnedLoyaltyPoints").getAsInt() + " Tap Points on this order. Get 20 more "
                        + "points by giving feedback.", "Chicken Wings", "Masala Fries", "Total ", rs(cartTotal),
                HOME_ADDRESS + " HAL 2nd Stage")));
    }

    @Test
    public void returningToThePaymentScreenListsEachCategoryOnce() {
        OrderOnlinePaymentActivity pay = toPayment();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(pay);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(pay);
        settle();
        List<String> shown = visibleTexts(pay);
        assertEquals(shown.toString(), 1, Collections.frequency(shown, "Pay in Cash"));
    }

    @Test
    public void pickupLaterIsOrderedForTheChosenSlotWithoutAnAddress() {
        home = launch();
        home.getBottomNavigationView().setSelectedItemId(1);
        settle();
        tap(home.getWindow().getDecorView(), "Pickup");
        tap(home.getWindow().getDecorView(), "Tap Kitchen Indiranagar");
        tap(shownDialog(home), "Pick up later");
        tap(shownDialog(home), "Set pickup time");
        MenuActivity menu = build(MenuActivity.class, home);
        long slot = serverCart().get("preorderStartTime").getAsLong();
        addItem(page(menu), "Masala Fries");
        tap(openCart(menu), "Checkout");
        logInOnSheet(menu);
        tap(shownDialog(menu), "Checkout");
        double total = serverCart().get("payableAmount").getAsDouble();
        OrderOnlinePaymentActivity pay = build(OrderOnlinePaymentActivity.class, menu);
        choosePayment(pay, "Pay in Cash", "Cash on Delivery");
        tap(pay.getWindow().getDecorView(), "Place order");
        tap(shownDialog(pay), "Skip");
        ThankYouActivity thanks = build(ThankYouActivity.class, pay);

        JsonObject order = server.orders().get(0);
        assertEquals(1, order.get("orderTypeId").getAsInt());
        assertTrue(order.get("isPreorder").getAsBoolean());
        assertEquals(slot, order.get("preorderStartTime").getAsLong());
        assertEquals(total, order.get("payableAmount").getAsDouble(), 0.001);
        assertEquals(0, order.getAsJsonObject("orderCustomer").get("brandUserAddressId").getAsLong());
        assertTrue(order.get("changeFor") == null || order.get("changeFor").isJsonNull());
        List<String> shown = visibleTexts(thanks);
        ZonedDateTime start = Instant.ofEpochSecond(slot).atZone(ZoneId.of("Asia/Kolkata"));
        assertEquals(shown.toString(), DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.getDefault()).format(start),
                shown.get(shown.indexOf("Pickup time") + 1));
        assertTrue(shown.get(shown.indexOf("Pickup time") + 2).startsWith(
                DateTimeFormatter.ofPattern("hh:mm a-", Locale.getDefault()).format(start)));
    }

    @Test
    public void outletClosedBeforeTheOrderIsPlacedSendsBackToChooseTheLocation() {
        OrderOnlinePaymentActivity pay = toPayment();
        server.closeOutlet(1);
        choosePayment(pay, "Pay in Cash", "Cash on Delivery");
        tap(pay.getWindow().getDecorView(), "Place order");
        tap(shownDialog(pay), "Skip");

        assertTrue(server.orders().isEmpty());
        assertTrue(pay.isFinishing());
        HomeActivity back = build(HomeActivity.class, pay);
        assertEquals(1, back.getBottomNavigationView().getSelectedItemId());
        assertTrue(visibleTexts(back).toString(), visibleTexts(back).contains("Choose location"));
    }
}
