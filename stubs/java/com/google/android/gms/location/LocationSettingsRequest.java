/*
 * Stand-in for Google Play services (play-services-base/basement/location), which needs the Google
 * Play services app that the JVM running the app under Robolectric lacks. Only the members the app
 * calls (commons.LocationHelper); locations come from Android's LocationManager.
 */
package com.google.android.gms.location;

import java.util.ArrayList;
import java.util.List;

/** The location requests whose settings are to be checked. */
public final class LocationSettingsRequest {

    private LocationSettingsRequest() {
    }

    public static final class Builder {

        private final List<LocationRequest> requests = new ArrayList<>();

        public Builder addLocationRequest(LocationRequest request) {
            requests.add(request);
            return this;
        }

        /** Whether the settings prompt may always be shown; the stand-in's prompt is the settings screen. */
        public Builder setAlwaysShow(boolean alwaysShow) {
            return this;
        }

        /**
         * Neither the collected requests nor the alwaysShow flag reach the built request, whereas
         * the real builder carries both into it.
         */
        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
