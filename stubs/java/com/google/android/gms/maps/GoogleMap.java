/*
 * Stand-in for Google Maps (play-services-maps), which needs the Google Play services app that the
 * JVM running the app under Robolectric lacks. Only the members the app calls; the map is a plain
 * placeholder that draws no tiles.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

/** Shows nothing; camera moves finish at once. */
public class GoogleMap {

    public static final int MAP_TYPE_NORMAL = 1;

    private final UiSettings uiSettings = new UiSettings();

    GoogleMap() {
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMapType(int type) {
    }

    /**
     * The listener is dropped, so taps never reach it.
     */
    public void setOnMapClickListener(OnMapClickListener listener) {
    }

    public void moveCamera(CameraUpdate update) {
    }

    /**
     * Calls onFinish at once and never onCancel, whereas the real map waits for the animation to
     * end.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        if (callback != null) {
            callback.onFinish();
        }
    }

    public Marker addMarker(MarkerOptions options) {
        return new Marker();
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng latLng);
    }

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }
}
