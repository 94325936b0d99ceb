/*
 * Stand-in for Google Play services (play-services-base/basement/location), which needs the Google
 * Play services app that the JVM running the app under Robolectric lacks. Only the members the app
 * calls (commons.LocationHelper); locations come from Android's LocationManager.
 */
package com.google.android.gms.common.api;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;

/**
 * The outcome of a call. A status that needs the user's help carries the screen that gives it;
 * for the location settings that is the system's location settings screen.
 */
public final class Status implements Result {

    public static final Status RESULT_SUCCESS = new Status(CommonStatusCodes.SUCCESS);

    private final int statusCode;
    private final Intent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, Intent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void startResolutionForResult(Activity activity, int requestCode) throws IntentSender.SendIntentException {
        if (resolution == null) {
            throw new IntentSender.SendIntentException("no resolution");
        }
        // The resolution is started as a plain Intent through startActivityForResult, while the
        // real Status sends a PendingIntent through startIntentSenderForResult.
        activity.startActivityForResult(resolution, requestCode);
    }

    @Override
    public Status getStatus() {
        return this;
    }
}
