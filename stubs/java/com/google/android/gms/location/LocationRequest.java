/*
 * Stand-in for Google Play services (play-services-base/basement/location), which needs the Google
 * Play services app that the JVM running the app under Robolectric lacks. Only the members the app
 * calls (commons.LocationHelper); locations come from Android's LocationManager.
 */
package com.google.android.gms.location;

/** How often and how many location updates are wanted. */
public final class LocationRequest {

    public static final int PRIORITY_HIGH_ACCURACY = 100;
    public static final int PRIORITY_BALANCED_POWER_ACCURACY = 102;

    private long interval = 3600000L;
    private long fastestInterval = 600000L;
    private int numUpdates = Integer.MAX_VALUE;
    private int priority = PRIORITY_BALANCED_POWER_ACCURACY;

    public LocationRequest setInterval(long millis) {
        interval = millis;
        return this;
    }

    public long getInterval() {
        return interval;
    }

    public LocationRequest setFastestInterval(long millis) {
        fastestInterval = millis;
        return this;
    }

    /**
     * No check is made here, while the real LocationRequest throws IllegalArgumentException for a
     * count of zero or less.
     */
    public LocationRequest setNumUpdates(int numUpdates) {
        this.numUpdates = numUpdates;
        return this;
    }

    public int getNumUpdates() {
        return numUpdates;
    }

    public LocationRequest setPriority(int priority) {
        this.priority = priority;
        return this;
    }
}
