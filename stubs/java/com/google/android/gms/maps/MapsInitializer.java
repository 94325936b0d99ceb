/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app that the
 * JVM running the app under Robolectric lacks. Only the members the app calls; the map is a plain
 * placeholder that draws no tiles.
 */
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {

    private MapsInitializer() {
    }

    /** Nothing to set up; 0 is the real one's SUCCESS. */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
