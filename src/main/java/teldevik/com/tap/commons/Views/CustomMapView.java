/*
 * MapView subclass that adds a field holding a GoogleMap. As with any MapView, its owner must
 * forward the lifecycle calls for the map to show.
 */
package teldevik.com.tap.commons.Views;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

/**
 * MapView that keeps the GoogleMap it was given once the map is ready.
 */
public class CustomMapView extends MapView {

    private GoogleMap googleMap;

    public CustomMapView(Context context) {
        super(context);
    }

    public CustomMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setGoogleMap(GoogleMap googleMap) {
        // Replaces any map stored before.
        this.googleMap = googleMap;
    }
}
