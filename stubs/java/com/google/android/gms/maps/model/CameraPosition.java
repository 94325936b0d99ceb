/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app that the
 * JVM running the app under Robolectric lacks. Only the members the app calls; the map is a plain
 * placeholder that draws no tiles.
 */
package com.google.android.gms.maps.model;

public final class CameraPosition {

    CameraPosition() {
    }

    public static final class Builder {

        public Builder target(LatLng location) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public Builder tilt(float tilt) {
            return this;
        }

        public Builder bearing(float bearing) {
            return this;
        }

        /**
         * Every setter's value is dropped, whereas the real position keeps target, zoom, tilt and
         * bearing.
         */
        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
