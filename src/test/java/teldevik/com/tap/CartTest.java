/*
 * Drives the menu screen as a user would and checks the cart three ways: the server's cart JSON
 * from serverCart, the cart bar, and the texts of the cart sheet. Each test opens the menu, adds
 * items with addItem, and answers the variant and add-on picker that shownDialog returns before it
 * reads any state. Two tests change the server first: one restarts it with an altered seed before
 * openMenu, and the others build on carts made in the same run. The helpers skus and quantity read
 * lines back out of the server's cart.
 */
package teldevik.com.tap;

import android.app.Dialog;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import teldevik.com.tap.orderonline.activities.MenuActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The cart: an item with a variant and add-ons through the picker, the cart bar, quantities in the
 * cart sheet, removing one of an item's lines, and the outlet's minimum order.
 */
public class CartTest extends MenuTestBase {

    @Test
    public void itemWithAVariantAndAddOnsCostsPricePlusAddOnsPlusTax() {
        MenuActivity menu = openMenu();
        showTab(menu, "Mains");

        // For an item with variants, addItem opens the picker. Each tap then works on the same
        // picker view until Add to cart.
        addItem(page(menu), "Margherita Pizza");
        View picker = shownDialog(menu);
        tap(picker, "Large");
        tap(picker, "Cheese Burst");
        tap(picker, "Olives");
        // The picker shows the price before the line is added. Rs 638.00 is Large plus Cheese
        // Burst at Rs 99.00 and Olives at Rs 40.00, so Large alone is Rs 499.00.
        assertTrue(visibleTexts(picker).toString(), visibleTexts(picker).contains("Rs 638.00"));
        tap(picker, "Add to cart");

        // Reads the cart back from the test server, so these assertions fail if the add never
        // reached it.
        JsonObject cart = serverCart();
        JsonObject line = cart.getAsJsonArray("cartItems").get(0).getAsJsonObject();
        assertEquals(20012, line.get("outletProductSkuId").getAsInt());
        // skus keeps the order of the add-ons array, so this also pins the order in which the
        // server holds them.
        assertEquals(Arrays.asList(9103, 9201), skus(line.getAsJsonArray("addons")));
        assertEquals(638.0, cart.get("subTotal").getAsDouble(), 0.001);
        // 31.90 is two taxes of 15.95, each 2.5% of 638. The sheet shows one of them as CGST
        // (2.5%) and the total 669.90.
        assertEquals(638.0 + 31.90, cart.get("payableAmount").getAsDouble(), 0.001);
        // The bar must show exactly these four texts in this order: portion count, button, label,
        // and the sub-total without tax.
        assertEquals(Arrays.asList("1", "Checkout", "Order total", "Rs 638.00"), visibleTexts(cartBar(menu)));
        List<String> sheet = visibleTexts(openCart(menu));
        assertTrue(sheet.toString(), sheet.containsAll(Arrays.asList("Margherita Pizza (Large)", "Cheese Burst [Rs 99.00]",
                "Olives [Rs 40.00]", rs(638), rs(15.95), "CGST (2.5%)", rs(669.90))));
    }

    @Test
    public void addOnPickerRefusesTooFewChoicesOfAGroup() {
        MenuActivity menu = openMenu();
        showTab(menu, "Mains");

        addItem(page(menu), "Margherita Pizza");
        View picker = shownDialog(menu);
        tap(picker, "Regular");
        // Nothing is chosen from Crust, whose group needs at least one add-on.
        tap(picker, "Olives");
        tap(picker, "Add to cart");

        // The refusal is only a toast. Nothing is sent to the server and the picker stays open.
        assertEquals("You should add minimum of 1 add-ons in Crust", ShadowToast.getTextOfLatestToast());
        assertTrue(serverCart().getAsJsonArray("cartItems").isEmpty());
        assertTrue(visibleTexts(shownDialog(menu)).contains("Choose add-ons"));
    }

    @Test
    public void quantitiesChangedInTheCartSheetAreTheServersAndTheLastOneClosesIt() {
        MenuActivity menu = openMenu();
        // Masala Fries gets no picker taps and goes straight into the cart. Paneer Tikka needs a
        // variant, so Half is chosen.
        addItem(page(menu), "Masala Fries");
        addItem(page(menu), "Paneer Tikka");
        tap(shownDialog(menu), "Half");
        tap(shownDialog(menu), "Add to cart");
        View sheet = openCart(menu);

        // tapNear finds the + in the row of the named item on the sheet.
        tapNear(sheet, "Masala Fries", "+");
        assertEquals(2, quantity("Masala Fries"));
        // Rs 420 is the sub-total: two fries plus the Half at Rs 180, so the fries cost Rs 120
        // each.
        assertTrue(visibleTexts(sheet).contains(rs(420)));
        // The bar's first text counts portions across all lines: two fries and one Half.
        assertEquals("3", visibleTexts(cartBar(menu)).get(0));

        tapNear(sheet, "Masala Fries", "-");
        tapNear(sheet, "Masala Fries", "-");
        // At zero the fries line is gone from both the server and the sheet, not kept with a
        // quantity of 0.
        assertEquals(0, quantity("Masala Fries"));
        assertFalse(visibleTexts(sheet).contains("Masala Fries"));
        // Taking off the last portion of the last line empties the cart. That also closes the
        // sheet and hides the bar.
        tapNear(sheet, "Paneer Tikka (Half)", "-");

        assertTrue(serverCart().getAsJsonArray("cartItems").isEmpty());
        assertFalse(dialogTexts(menu).contains("My cart"));
        assertFalse(cartBar(menu).isShown());
    }

    @Test
    public void removingAnItemWithTwoVariantsAsksWhichOne() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Paneer Tikka");
        tap(shownDialog(menu), "Half");
        tap(shownDialog(menu), "Add to cart");
        // On an item with variants, + opens the picker again instead of adding another Half, so
        // Full with Mint Chutney becomes a second line.
        tapNear(page(menu), "Paneer Tikka", "+");
        tap(shownDialog(menu), "Full");
        tap(shownDialog(menu), "Mint Chutney");
        tap(shownDialog(menu), "Add to cart");

        // With two lines for one item, - cannot tell which line to reduce, so it opens a chooser
        // that lists the lines with their add-ons.
        tapNear(page(menu), "Paneer Tikka", "-");
        Dialog which = ShadowDialog.getLatestDialog();
        List<String> texts = visibleTexts(which.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("Click item to remove", "Half", "Full", "Mint Chutney")));
        // Tapping a line in the chooser removes that line with its add-on and closes the dialog.
        tap(which.getWindow().getDecorView(), "Full");

        assertFalse(which.isShowing());
        JsonArray lines = serverCart().getAsJsonArray("cartItems");
        assertEquals(1, lines.size());
        assertEquals("Half", lines.get(0).getAsJsonObject().get("itemVariantName").getAsString());
        // One Half remains, at Rs 180.00.
        assertTrue(visibleTexts(cartBar(menu)).containsAll(Arrays.asList("1", "Rs 180.00")));
    }

    @Test
    public void belowTheMinimumOrderTheBarSaysSoAndCheckoutIsRefused() {
        MenuActivity menu = openMenu();
        addItem(page(menu), "Masala Fries");

        // Fries alone at Rs 120 are under the outlet's Rs 200.00 minimum, so the bar shows the
        // minimum.
        List<String> bar = visibleTexts(cartBar(menu));
        assertTrue(bar.toString(), bar.containsAll(Arrays.asList("Minimum order value", "Rs 200.00")));
        View sheet = openCart(menu);
        tap(sheet, "Checkout");

        // Checkout is refused with a toast and the cart sheet stays open.
        assertEquals("Minimum amount of Rs 200.00 not reached.", ShadowToast.getTextOfLatestToast());
        assertTrue(visibleTexts(shownDialog(menu)).contains("My cart"));
    }

    @Test
    public void taxInclusiveCartReachesTheMinimumWithItsTaxesAndCanCheckOut() throws Exception {
        // Makes the first outlet tax-inclusive. The menu opened afterwards works against the
        // changed seed.
        restartServer(seed -> seed.getAsJsonArray("outlets").get(0).getAsJsonObject().addProperty("taxInclusive", true));
        MenuActivity menu = openMenu();
        addItem(page(menu), "Masala Fries");
        showTab(menu, "Desserts");
        addItem(page(menu), "Gulab Jamun");

        JsonObject cart = serverCart();
        assertEquals("TAX_INCLUSIVE", cart.get("cartType").getAsString());
        // The minimum is checked against the tax-inclusive sub-total of 209, while the plain
        // sub-total stays under 200. The cart passes only because its taxes are counted.
        assertEquals(209.0, cart.get("taxInclusiveSubTotal").getAsDouble(), 0.001);
        assertTrue(cart.get("subTotal").getAsDouble() < 200);
        assertFalse(visibleTexts(cartBar(menu)).contains("Minimum order value"));
        View sheet = openCart(menu);
        tap(sheet, "Checkout");

        // Once the minimum is met, checkout moves on to the login step on the sheet.
        assertTrue(visibleTexts(shownDialog(menu)).toString(), visibleTexts(shownDialog(menu)).contains("Log in or sign up"));
    }

    // region helpers

    private static List<Integer> skus(JsonArray items) {
        // Collects each element's outletProductSkuId in array order. An element without that key
        // makes get return null, and the call then throws.
        List<Integer> skus = new ArrayList<>();
        for (JsonElement item : items) {
            skus.add(item.getAsJsonObject().get("outletProductSkuId").getAsInt());
        }
        return skus;
    }

    /** The quantity of an item over its lines in the server's cart. */
    private int quantity(String name) {
        // Sums itemQuantity over every line whose itemName is exactly equal, so an item split
        // across variants counts all its lines. An item not in the cart gives 0.
        int quantity = 0;
        for (JsonElement item : serverCart().getAsJsonArray("cartItems")) {
            if (item.getAsJsonObject().get("itemName").getAsString().equals(name)) {
                quantity += item.getAsJsonObject().get("itemQuantity").getAsInt();
            }
        }
        return quantity;
    }

    // endregion
}
