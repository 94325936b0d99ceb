/*
 * Stand-in for Google Play services (play-services-base/basement/location), which needs the Google
 * Play services app that the JVM running the app under Robolectric lacks. Only the members the app
 * calls (commons.LocationHelper); locations come from Android's LocationManager.
 */
package com.google.android.gms.common.api;

/** A named API a client is built with (LocationServices.API). */
public final class Api {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
