/*
 * Stand-in for the Answers add-to-cart event (Crashlytics Answers kit, which no registry serves).
 * The put calls chain as LogEvent writes them; the values are not kept.
 */
package com.crashlytics.android.answers;

import java.math.BigDecimal;
import java.util.Currency;

public class AddToCartEvent {

    public AddToCartEvent putItemPrice(BigDecimal itemPrice) {
        return this;
    }

    public AddToCartEvent putItemName(String itemName) {
        return this;
    }

    public AddToCartEvent putItemType(String itemType) {
        return this;
    }

    public AddToCartEvent putCurrency(Currency currency) {
        return this;
    }

    public AddToCartEvent putItemId(String itemId) {
        return this;
    }
}
