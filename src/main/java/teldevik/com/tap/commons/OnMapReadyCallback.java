/*
 * Callback that receives a ready GoogleMap with its CustomMapView, handles map clicks and supplies
 * data.
 */
package teldevik.com.tap.commons;

import com.google.android.gms.maps.GoogleMap;

import teldevik.com.tap.commons.Views.CustomMapView;

public interface OnMapReadyCallback extends GoogleMap.OnMapClickListener{
     void onMapReady(GoogleMap map,CustomMapView mapView);
     Object getData();
}
