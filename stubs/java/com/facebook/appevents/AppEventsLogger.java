/*
 * Stand-in for the Facebook SDK's AppEventsLogger (analytics). The served SDK refuses to log until it
 * is initialised with a Facebook app id, which this app can't have. This one takes the events the app
 * logs and sends them nowhere.
 */
package com.facebook.appevents;

import android.content.Context;
import android.os.Bundle;

import java.math.BigDecimal;
import java.util.Currency;

public class AppEventsLogger {

    private AppEventsLogger() {
    }

    public static AppEventsLogger newLogger(Context context) {
        return new AppEventsLogger();
    }

    public void logEvent(String eventName, Bundle parameters) {
    }

    public void logPurchase(BigDecimal purchaseAmount, Currency currency) {
    }
}
