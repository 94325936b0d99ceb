/*
 * Shared steps that take the app from the menu to a placed order, for the tests that extend this
 * class. toPayment fills a delivery cart, checks out, logs in on the cart sheet and picks the home
 * address. It stores the server's payable amount in cartTotal before the payment screen is
 * created. placeCashOrder then pays in cash and answers the change prompt. Every move to another
 * screen goes through build, which creates the activity the last one started and lets its calls
 * settle.
 */
package teldevik.com.tap;

import android.widget.EditText;

import org.robolectric.Robolectric;


import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.orderonline.activities.ChooseAddressActivity;
import teldevik.com.tap.orderonline.activities.HomeActivity;
import teldevik.com.tap.orderonline.activities.MenuActivity;
import teldevik.com.tap.orderonline.activities.OrderOnlinePaymentActivity;
import teldevik.com.tap.orderonline.activities.ThankYouActivity;

/**
 * Reaches the payment screen from the launched app: a delivery cart above the outlet's minimum
 * (Chicken Wings and Masala Fries, Rs 439.00 with taxes and delivery), Checkout, Asha's login on the
 * sheet, Checkout again and her home address; then pays and places the order as a person does.
 */
public abstract class CheckoutTestBase extends MenuTestBase {

    /**
     * clickText finds the address row on the address screen by this exact text.
     */
    protected static final String HOME_ADDRESS = "Flat 4B, Lake View Apartments";

    /** The session cart's payable amount as the server held it before the order was placed. */
    protected double cartTotal;

    /** Delivery from the menu to the payment screen, logging in on the way. */
    protected OrderOnlinePaymentActivity toPayment() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Chicken Wings");
        tap(shownDialog(menu), "Add to cart");
        addItem(page(menu), "Masala Fries");
        tap(openCart(menu), "Checkout");
        logInOnSheet(menu);
        tap(shownDialog(menu), "Checkout");
        ChooseAddressActivity choose = build(ChooseAddressActivity.class, menu);
        clickText(choose.getWindow().getDecorView(), HOME_ADDRESS);
        tap(choose.getWindow().getDecorView(), "Next");
        // Read before the payment screen exists, so tests can compare the placed order with the
        // cart as it stood at checkout.
        cartTotal = serverCart().get("payableAmount").getAsDouble();
        return build(OrderOnlinePaymentActivity.class, choose);
    }

    /** Opens a payment category (Pay Online, Pay in Cash) and picks its mode. */
    protected void choosePayment(OrderOnlinePaymentActivity pay, String category, String mode) {
        tap(pay.getWindow().getDecorView(), category);
        tap(pay.getWindow().getDecorView(), mode);
    }

    /** A cash on delivery order with a note, asking change for Rs 500: the thank-you screen. */
    protected ThankYouActivity placeCashOrder() {
        return placeCashOrder(toPayment());
    }

    protected ThankYouActivity placeCashOrder(OrderOnlinePaymentActivity pay) {
        choosePayment(pay, "Pay in Cash", "Cash on Delivery");
        // The first text field on the payment screen holds the order note.
        viewsOf(pay.getWindow().getDecorView(), EditText.class).get(0).setText("Ring the bell twice");
        tap(pay.getWindow().getDecorView(), "Place order");
        // Choosing Rs 500.00 in the change prompt places the order with changeFor 500.
        tap(shownDialog(pay), "Rs 500.00");
        return build(ThankYouActivity.class, pay);
    }

    /** "Back to home" on the thank-you screen: the home tab with its cards. */
    protected HomeActivity backHome(ThankYouActivity thanks) {
        tap(thanks.getWindow().getDecorView(), "Back to home");
        return build(HomeActivity.class, thanks);
    }

    /** Creates the screen the activity started last, of this type, and lets its calls settle. */
    protected <T extends BaseActivity> T build(Class<T> type, BaseActivity from) {
        // nextStarted gives the intent that from started for this type. setup takes the new
        // activity through creation to a resumed, visible state.
        T next = Robolectric.buildActivity(type, nextStarted(from, type)).setup().get();
        settle();
        return next;
    }

}
