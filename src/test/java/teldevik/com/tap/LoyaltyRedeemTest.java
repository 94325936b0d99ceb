/*
 * Toggles the cart sheet's points checkbox and checks each step against both the server's cart and
 * the sheet's texts. Each test builds a cart from the menu tabs, then logs in from Checkout, which
 * makes the sheet offer points. Points and a coupon never stay on the cart together: an
 * "Attention!" dialog asks first, and confirming it keeps the newer discount and drops the other.
 * Undoing the redemption leaves the user's stored points unchanged.
 */
package teldevik.com.tap;

import android.app.Dialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.orderonline.activities.MenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Redeeming loyalty points in the cart sheet (Asha, logged in through the checkout's login sheet,
 * has 500 Tap Points; 200 at most an order, worth Rs 0.50 each, on orders of Rs 200 or more) and
 * undoing it.
 */
public class LoyaltyRedeemTest extends MenuTestBase {

    /**
     * Must match the sheet exactly: 200 points at Rs 0.50 each is Rs 100.00 off.
     */
    private static final String USE_POINTS = "Use 200 Tap Points to get Rs 100.00 Off";

    @Test
    public void redeemedPointsComeOffTheTotalAndUndoingPutsThemBack() {
        MenuActivity menu = openMenu();
        View sheet = loggedInCart(menu, "Veg Biryani", "Masala Fries");
        assertTrue(visibleTexts(sheet).toString(), visibleTexts(sheet).contains(USE_POINTS));

        pointsBox(sheet).performClick();
        settle();

        // The summary alert reads 200 redeemed, Rs 100.00 off, and 500 - 200 = 300 left.
        List<String> alert = visibleTexts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(alert.toString(), alert.containsAll(Arrays.asList("Points redeemed", "200", "Discount availed", "Rs 100.00",
                "Balance points", "300")));
        JsonObject cart = serverCart();
        assertEquals(200, cart.get("loyaltyDiscountPoint").getAsInt());
        // Payable is the 399 pre-discount amount minus 100, plus tax, plus the fixed 40; with tax
        // 14.95 that gives 353.95.
        assertEquals(399 - 100 + cart.get("totalTaxAmount").getAsDouble() + 40, cart.get("payableAmount").getAsDouble(), 0.001);
        // Tax is 5% of the discounted amount, 299 * 0.05 = 14.95; the 0.011 tolerance allows
        // rounding to paisa.
        assertEquals((399 - 100) * 0.05, cart.get("totalTaxAmount").getAsDouble(), 0.011);
        assertTrue(pointsBox(sheet).isChecked());
        // The label keeps its trailing space; rs() formats the payable the way the sheet shows
        // money.
        assertTrue(visibleTexts(sheet).containsAll(Arrays.asList("Loyalty Discount ", "Rs -100.00", rs(cart.get("payableAmount").getAsDouble()))));

        // A second click undoes the redemption.
        pointsBox(sheet).performClick();
        settle();

        cart = serverCart();
        assertEquals(0, cart.get("loyaltyDiscountPoint").getAsInt());
        assertFalse(pointsBox(sheet).isChecked());
        assertFalse(visibleTexts(sheet).contains("Loyalty Discount "));
        assertTrue(visibleTexts(sheet).contains(rs(cart.get("payableAmount").getAsDouble())));
        // After undoing, the server still holds all 500 points for the user.
        assertEquals(500, server.user("9876543210").get("points").getAsInt());
    }

    @Test
    public void pointsOnAnOrderBelowTheLoyaltyMinimumAreRefused() {
        MenuActivity menu = openMenu();
        // Fries go in first, so the minus beside the biryani leaves only fries, below the Rs 200
        // minimum.
        View sheet = loggedInCart(menu, "Masala Fries", "Veg Biryani");
        tapNear(sheet, "Veg Biryani", "-");

        pointsBox(sheet).performClick();
        settle();

        // The refusal comes as a toast; the box stays unchecked and the server cart is untouched.
        assertEquals("The minimum order amount to redeem Tap Points is Rs 200.00", ShadowToast.getTextOfLatestToast());
        assertFalse(pointsBox(sheet).isChecked());
        assertEquals(0, serverCart().get("loyaltyDiscountPoint").getAsInt());
    }

    @Test
    public void redeemingPointsOverAnOfferAsksFirstThenReplacesTheOffer() {
        MenuActivity menu = openMenu();
        View sheet = loggedInCart(menu, "Veg Biryani", "Masala Fries");
        tap(sheet, "Check Offers");
        // Applies the coupon from the offers dialog before points are tried.
        tapNear(shownDialog(menu), "Use code FLAT50", "Apply");

        pointsBox(sheet).performClick();
        settle();
        AlertDialog attention = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(attention.getWindow().getDecorView()).contains("Attention!"));
        // The coupon is still on the server while the dialog waits, so nothing changes before the
        // user confirms.
        assertEquals("FLAT50", serverCart().getAsJsonObject("offers").get("couponCode").getAsString());
        attention.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        JsonObject cart = serverCart();
        // After removal the offers field may be absent or JSON null; both count as no offer.
        assertTrue(cart.get("offers") == null || cart.get("offers").isJsonNull());
        assertEquals(200, cart.get("loyaltyDiscountPoint").getAsInt());
        assertTrue(pointsBox(sheet).isChecked());
        assertTrue(visibleTexts(sheet).contains("Loyalty Discount "));
        assertFalse(visibleTexts(sheet).contains("Coupon Discount "));
    }

    @Test
    public void offerOverRedeemedPointsAsksFirstThenTakesThePointsOff() {
        MenuActivity menu = openMenu();
        View sheet = loggedInCart(menu, "Veg Biryani", "Masala Fries");
        pointsBox(sheet).performClick();
        settle();
        // Closes the redemption summary alert before opening the offers.
        dismissLatestDialog();

        tap(sheet, "Check Offers");
        tapNear(shownDialog(menu), "Use code FLAT50", "Apply");
        AlertDialog attention = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(visibleTexts(attention.getWindow().getDecorView()).contains("Attention!"));
        // The points are still redeemed while the warning is up.
        assertEquals(200, serverCart().get("loyaltyDiscountPoint").getAsInt());
        attention.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();

        JsonObject cart = serverCart();
        assertEquals("FLAT50", cart.getAsJsonObject("offers").get("couponCode").getAsString());
        assertEquals(0, cart.get("loyaltyDiscountPoint").getAsInt());
        assertFalse(pointsBox(sheet).isChecked());
        assertTrue(visibleTexts(sheet).contains("Coupon Discount "));
        assertFalse(visibleTexts(sheet).contains("Loyalty Discount "));
    }

    // region helpers

    /**
     * Adds the items (from Starters or Mains), opens the cart and logs in through the sheet its
     * Checkout opens; the cart sheet, now with the user's points.
     */
    private View loggedInCart(MenuActivity menu, String... items) {
        // Each item is looked for in Starters, then Mains; the first tab showing it wins, and an
        // item in neither is skipped.
        for (String item : items) {
            for (String tab : new String[]{"Starters", "Mains"}) {
                showTab(menu, tab);
                if (visibleTexts(page(menu)).contains(item)) {
                    addItem(page(menu), item);
                    break;
                }
            }
        }
        View sheet = openCart(menu);
        tap(sheet, "Checkout");
        // Checkout opens a login sheet; after logging in, the cart sheet is shown again.
        logInOnSheet(menu);
        assertTrue(visibleTexts(shownDialog(menu)).contains("My cart"));
        // The sheet is fetched again rather than reused from before the login.
        return shownDialog(menu);
    }

    private static AppCompatCheckBox pointsBox(View sheet) {
        // The first checkbox in the sheet is taken as the points box.
        return viewsOf(sheet, AppCompatCheckBox.class).get(0);
    }

    private void dismissLatestDialog() {
        // The latest dialog is assumed to be an AlertDialog with a positive button.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    // endregion
}
