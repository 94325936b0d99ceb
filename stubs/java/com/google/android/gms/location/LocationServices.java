/*
 * Stand-in for Google Play services (play-services-base/basement/location), which needs the Google
 * Play services app that the JVM running the app under Robolectric lacks. Only the members the app
 * calls (commons.LocationHelper); locations come from Android's LocationManager.
 */
package com.google.android.gms.location;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The fused location and settings APIs over the device's GPS and network providers: the settings
 * are met when either provider is on, the last location is the newest either one knows, and
 * updates come from both.
 */
public class LocationServices {

    private static final List<String> PROVIDERS = Arrays.asList(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER);

    public static final Api API = new Api("LocationServices.API");

    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi() {

        private final Map<LocationListener, android.location.LocationListener> listeners = new HashMap<>();

        @Override
        public Location getLastLocation(GoogleApiClient client) {
            LocationManager manager = manager(client);
            Location newest = null;
            for (String provider : PROVIDERS) {
                try {
                    // A missing permission is swallowed, so this returns null instead of throwing
                    // SecurityException as the real fused provider does.
                    Location location = manager.isProviderEnabled(provider) ? manager.getLastKnownLocation(provider) : null;
                    if (location != null && (newest == null || location.getTime() > newest.getTime())) {
                        newest = location;
                    }
                } catch (SecurityException | IllegalArgumentException ignored) {
                }
            }
            return newest;
        }

        @Override
        public PendingResult<Status> requestLocationUpdates(final GoogleApiClient client, final LocationRequest request,
                                                            final LocationListener listener) {
            android.location.LocationListener forwarder = new android.location.LocationListener() {
                int updates;

                @Override
                public void onLocationChanged(Location location) {
                    if (++updates >= request.getNumUpdates()) {
                        removeLocationUpdates(client, listener);
                    }
                    listener.onLocationChanged(location);
                }

                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {
                }

                @Override
                public void onProviderEnabled(String provider) {
                }

                @Override
                public void onProviderDisabled(String provider) {
                }
            };
            removeLocationUpdates(client, listener);
            listeners.put(listener, forwarder);
            LocationManager manager = manager(client);
            for (String provider : PROVIDERS) {
                try {
                    // Only the interval is passed on, with a minimum distance of 0; fastest
                    // interval and priority are not applied, and a SecurityException is swallowed
                    // while success is still returned.
                    manager.requestLocationUpdates(provider, request.getInterval(), 0f, forwarder, Looper.getMainLooper());
                } catch (SecurityException | IllegalArgumentException ignored) {
                }
            }
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }

        @Override
        public PendingResult<Status> removeLocationUpdates(GoogleApiClient client, LocationListener listener) {
            android.location.LocationListener forwarder = listeners.remove(listener);
            if (forwarder != null) {
                manager(client).removeUpdates(forwarder);
            }
            return new PendingResult<>(Status.RESULT_SUCCESS);
        }
    };

    /** Settings are met when GPS or network location is on; otherwise the user is sent to the location settings. */
    public static final SettingsApi SettingsApi = new SettingsApi() {
        @Override
        public PendingResult<LocationSettingsResult> checkLocationSettings(GoogleApiClient client, LocationSettingsRequest request) {
            // What the request asks for is ignored: any one enabled provider satisfies it, while
            // the real check judges against the request's own requirements.
            LocationManager manager = manager(client);
            for (String provider : PROVIDERS) {
                if (manager.isProviderEnabled(provider)) {
                    return new PendingResult<>(new LocationSettingsResult(Status.RESULT_SUCCESS));
                }
            }
            return new PendingResult<>(new LocationSettingsResult(new Status(LocationSettingsStatusCodes.RESOLUTION_REQUIRED,
                    new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))));
        }
    };

    private static LocationManager manager(GoogleApiClient client) {
        return (LocationManager) client.getContext().getSystemService(Context.LOCATION_SERVICE);
    }
}
