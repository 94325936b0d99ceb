/*
 * Stand-in for Google Play services (play-services-base/basement/location), which needs the Google
 * Play services app that the JVM running the app under Robolectric lacks. Only the members the app
 * calls (commons.LocationHelper); locations come from Android's LocationManager.
 */
package com.google.android.gms.common;

/** Why a connection failed; the stand-in client never fails to connect, so none is ever made. */
public final class ConnectionResult {

    private ConnectionResult() {
    }
}
