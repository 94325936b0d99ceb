/*
 * Drives the cart sheet's offer flow against the test server. Items are added, the cart is opened,
 * and an offer is applied from the list or typed into the code field. Then the sheet's totals and
 * the latest toast are compared with the cart the server holds. Expected amounts are built with rs
 * from figures read off the server's cart, so the checks match what the server computed. One test
 * switches the outlet to tax-inclusive pricing and checks the order of the total rows.
 */
package teldevik.com.tap;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.orderonline.activities.MenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Offers in the cart sheet: the list, applying and removing one, the totals and taxes as the server
 * computed them, and offers the server's rules refuse.
 */
public class OffersTest extends MenuTestBase {

    @Test
    public void offerFromTheListShowsInTheTotalsAsTheServerComputedThemAndComesOffAgain() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Chicken Wings");
        // Chicken Wings opens a dialog on Add, which Add to cart confirms; Masala Fries is added
        // directly.
        tap(shownDialog(menu), "Add to cart");
        addItem(page(menu), "Masala Fries");
        View sheet = openCart(menu);

        tap(sheet, "Check Offers");
        View offers = shownDialog(menu);
        assertTrue(visibleTexts(offers).containsAll(Arrays.asList("Flat Rs 50 off", "Use code FLAT50", "20% off, pay online",
                "30% off your first order", "Free dessert")));
        // tapNear picks the Apply on the FLAT50 row, not another offer's.
        tapNear(offers, "Use code FLAT50", "Apply");

        assertEquals("Offer applied", ShadowToast.getTextOfLatestToast());
        JsonObject cart = serverCart();
        assertEquals("FLAT50", cart.getAsJsonObject("offers").get("couponCode").getAsString());
        assertEquals(50.0, cart.get("totalDiscount").getAsDouble(), 0.001);
        List<String> totals = visibleTexts(sheet);
        // Labels keep the trailing space the sheet shows. containsAll ignores order, so only
        // presence is checked here.
        assertTrue(totals.toString(), totals.containsAll(Arrays.asList("'FLAT50' applied", "Subtotal ", rs(380),
                "CGST (2.5%)", rs(tax(cart, "CGST")), "SGST (2.5%)", rs(tax(cart, "SGST")), "Delivery Charge ", rs(40),
                "Coupon Discount ", "Rs -50.00", "Total ", rs(cart.get("payableAmount").getAsDouble()))));
        // The 380 subtotal minus the 50 coupon is 330. CGST and SGST at 2.5% each on 330 add 16.5,
        // and delivery adds 40, giving 386.5.
        assertEquals(380 - 50 + 16.5 + 40, cart.get("payableAmount").getAsDouble(), 0.001);

        removeCode(sheet);

        cart = serverCart();
        // A removed offer shows on the server as either an absent key or JSON null.
        assertTrue(cart.get("offers") == null || cart.get("offers").isJsonNull());
        assertFalse(visibleTexts(sheet).contains("Coupon Discount "));
        assertTrue(visibleTexts(sheet).contains(rs(cart.get("payableAmount").getAsDouble())));
    }

    @Test
    public void offerWhoseMinimumIsNotMetShowsTheServersMessageAndStaysOff() {
        MenuActivity menu = openMenu();
        showTab(menu, "Mains");
        addItem(page(menu), "Veg Biryani");
        View sheet = openCart(menu);

        tap(sheet, "Check Offers");
        tapNear(shownDialog(menu), "Use code FLAT50", "Apply");

        // Veg Biryani alone falls short of FLAT50's minimum, and the toast repeats the server's
        // message word for word.
        assertTrue(ShadowToast.showedToast("Add items worth 21.00 more to use FLAT50"));
        JsonObject cart = serverCart();
        assertTrue(cart.get("offers") == null || cart.get("offers").isJsonNull());
        // With no offer the discount is zero and no Coupon Discount row is drawn.
        assertEquals(0.0, cart.get("totalDiscount").getAsDouble(), 0.001);
        assertFalse(visibleTexts(sheet).contains("Coupon Discount "));
    }

    @Test
    public void typedCodeOfAPickupOfferIsRefusedOnDeliveryWithTheServersMessage() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Masala Fries");
        View sheet = openCart(menu);

        // The code field is the first EditText on the sheet, and the Apply tapped next sends the
        // typed code.
        viewsOf(sheet, EditText.class).get(0).setText("PICKUP10");
        tap(sheet, "Apply");

        // openMenu chose delivery through a locality, so the pickup-only code is refused.
        assertEquals("PICKUP10 is valid only for pickup orders", ShadowToast.getTextOfLatestToast());
        JsonObject cart = serverCart();
        assertTrue(cart.get("offers") == null || cart.get("offers").isJsonNull());
    }

    @Test
    public void offerForRegisteredUsersAsksForLoginAndAppliesAfterIt() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Masala Fries");
        View sheet = openCart(menu);

        tap(sheet, "Check Offers");
        tapNear(shownDialog(menu), "Use code WELCOME30", "Apply");

        // Without a session the server refuses the offer for registered users. The login sheet
        // then shown applies the offer once filled in, with no second Apply tap.
        assertTrue(ShadowToast.showedToast("Offer valid for Selected Users. Please Login first and try again."));
        assertTrue(serverCart().get("offers") == null || serverCart().get("offers").isJsonNull());
        logInOnSheet(menu);

        JsonObject cart = serverCart();
        assertEquals("WELCOME30", cart.getAsJsonObject("offers").get("couponCode").getAsString());
        // 30% of 120, the Masala Fries price, is 36.
        assertEquals(36.0, cart.get("totalDiscount").getAsDouble(), 0.001);
        assertTrue(visibleTexts(sheet).toString(), visibleTexts(sheet).containsAll(Arrays.asList("Coupon Discount ", "Rs -36.00")));
    }

    @Test
    public void taxInclusiveCartShowsItsTaxesAfterTheTotalAndTheTaxableAmount() throws Exception {
        // Marks the first outlet tax-inclusive before launch, so item prices already contain their
        // taxes.
        restartServer(seed -> seed.getAsJsonArray("outlets").get(0).getAsJsonObject().addProperty("taxInclusive", true));
        MenuActivity menu = openMenu();
        addItem(page(menu), "Masala Fries");
        showTab(menu, "Desserts");
        addItem(page(menu), "Gulab Jamun");

        List<String> totals = visibleTexts(openCart(menu));

        JsonObject cart = serverCart();
        // No tax is added on top: payable is the 209 subtotal (120 + 89) plus 40 delivery.
        assertEquals(209.0 + 40, cart.get("payableAmount").getAsDouble(), 0.001);
        assertTrue(totals.toString(), totals.containsAll(Arrays.asList(rs(120), rs(89))));
        // Compares the exact tail of the sheet, starting one entry before Subtotal. Each amount
        // comes before its label, and the taxable amount and the taxes come after Total.
        assertEquals(Arrays.asList(rs(209), "Subtotal ", rs(40), "Delivery Charge ", rs(249), "Total ",
                rs(cart.get("totalTaxableAmount").getAsDouble()), "Taxable Amount ", rs(tax(cart, "CGST")), "CGST (2.5%)",
                rs(tax(cart, "SGST")), "SGST (2.5%)"), totals.subList(totals.indexOf("Subtotal ") - 1, totals.size()));
    }

    // region helpers

    /** The amount of a tax of the server's cart. */
    private static double tax(JsonObject cart, String name) {
        // Taxes are looked up by name; a missing one fails the test with the whole cart in the
        // message.
        for (com.google.gson.JsonElement tax : cart.getAsJsonArray("taxes")) {
            if (tax.getAsJsonObject().get("taxName").getAsString().equals(name)) {
                return tax.getAsJsonObject().get("taxAmount").getAsDouble();
            }
        }
        throw new AssertionError("no " + name + " in " + cart);
    }

    /** The cross next to the applied code. */
    private void removeCode(View sheet) {
        // The cross has no text, so it is found among the shown images by its content description.
        for (ImageView view : viewsOf(sheet, ImageView.class)) {
            if (view.isShown() && "Remove code".contentEquals(String.valueOf(view.getContentDescription()))) {
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no Remove code");
    }

    // endregion
}
