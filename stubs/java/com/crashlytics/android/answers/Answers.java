/*
 * Stand-in for the Crashlytics Answers kit, which no registry serves: the log calls LogEvent makes.
 * Events are dropped; nothing is sent or kept.
 */
package com.crashlytics.android.answers;

public class Answers {

    private static final Answers instance = new Answers();

    public static Answers getInstance() {
        return instance;
    }

    public void logAddToCart(AddToCartEvent event) {
    }

    public void logPurchase(PurchaseEvent event) {
    }

    public void logStartCheckout(StartCheckoutEvent event) {
    }

    public void logCustom(CustomEvent event) {
    }
}
