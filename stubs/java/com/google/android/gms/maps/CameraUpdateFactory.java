/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app that the
 * JVM running the app under Robolectric lacks. Only the members the app calls; the map is a plain
 * placeholder that draws no tiles.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /**
     * Both factory methods drop their arguments and the update moves nothing, whereas the real
     * factory encodes the target and zoom.
     */
    public static CameraUpdate newCameraPosition(CameraPosition cameraPosition) {
        return new CameraUpdate();
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate();
    }
}
