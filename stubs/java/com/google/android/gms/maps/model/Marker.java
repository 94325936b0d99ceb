/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app that the
 * JVM running the app under Robolectric lacks. Only the members the app calls; the map is a plain
 * placeholder that draws no tiles.
 */
package com.google.android.gms.maps.model;

public final class Marker {

    public void setIcon(BitmapDescriptor icon) {
    }
}
