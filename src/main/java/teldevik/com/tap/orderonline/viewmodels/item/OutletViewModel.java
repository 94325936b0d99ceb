/*
 * Backs one outlet row with a map preview, showing open or pre-order state, distance and address.
 * Each action (row or map tap, call, navigate) first records its kind in CURRENT_STATE and then
 * notifies the listener, so the listener can tell them apart through getState. Map taps reuse
 * onClick with the listener stored by bindListener.
 */
package teldevik.com.tap.orderonline.viewmodels.item;

import android.content.Context;
import android.databinding.Bindable;
import android.view.View;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseViewModel;
import teldevik.com.tap.commons.ListViewModel;
import teldevik.com.tap.commons.LogEvent;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnMapReadyCallback;
import teldevik.com.tap.commons.Views.CustomMapView;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.orderonline.models.OutletsWithDeliveryDetails;

public class OutletViewModel extends BaseViewModel<OutletsWithDeliveryDetails> implements ListViewModel.BindItemClickListener<OutletViewModel>, OnMapReadyCallback{

    public static final int ACTION_TYPE_MAP = 0;
    public static final int ACTION_TYPE_CALL = 1;
    public static final int ACTION_TYPE_DIRECTION = 2;
    /**
     * Last action taken on this row, one of the three ACTION_TYPE values.
     */
    public int CURRENT_STATE = ACTION_TYPE_MAP;
    public boolean showAddress = false;
    ListViewModel.OnItemClickListener listener;

    public OutletViewModel(OutletsWithDeliveryDetails outlets, Context context) {
        super(outlets,context);
    }
    @Override
    public OutletsWithDeliveryDetails getData() {
        return super.getData();
    }

    @Override
    public void onMapReady(GoogleMap googleMap, CustomMapView view) {
        // The maps library is initialised before BitmapDescriptorFactory is used for the marker
        // icon.
        MapsInitializer.initialize(this.getContext().getApplicationContext());
        MyLogger.debug("on map ready");
        googleMap.setOnMapClickListener(this);
        googleMap.getUiSettings().setMapToolbarEnabled(false);
        googleMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        if(data.getLatitude()!=null && data.getLongitude()!=null){
            // For zooming automatically to the location of the marker
            LatLng location = new LatLng(data.getLatitude(), data.getLongitude());
            CameraPosition cameraPosition = new CameraPosition.Builder().target(location).bearing(45).tilt(90).zoom(18).build();
            // The second argument is the animation duration in milliseconds; the callback does
            // nothing on finish or cancel.
            googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),18, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {

                }
            });
            Marker marker = googleMap.addMarker(new MarkerOptions().position(location));
            marker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.ic_marker_icon));
        }else{
            // Without coordinates the camera jumps to a fixed wide view at zoom level 3, with no
            // marker.
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(20.5937, 78.9629), 3));
        }
    }
    public boolean isOutletOpen(){
        // Null data or a null open flag both count as closed.
        return data!=null && data.getOutletOpen() !=null ? data.getOutletOpen() : false;
    }

    public boolean hasPreOrder(){
        // A missing pre-order or active flag counts as false. Data must be non-null.
        return Boolean.TRUE.equals(data.getPreOrder()) && Boolean.TRUE.equals(data.getActive());
    }

    public String getErrorMessage(){
        // A blank closure message is replaced by the default closed text, and the pre-order line
        // is appended only when hasPreOrder is true; " \n" is always present. Data must be
        // non-null.
        return (Utils.checkNullOrEmpty(data.getOutletClosureMessage()) ? Utils.getString(getContext(), R.string.message_outlet_is_closed) : data.getOutletClosureMessage()) + " \n" + (hasPreOrder() ? Utils.getString(getContext(),R.string.message_preorder_now) : "");
    }

    public String getActionText(){
        // Open outlets show "Select", closed ones with pre-order show "PRE-ORDER", all others an
        // empty label.
        return isOutletOpen() ? "Select" : (hasPreOrder() ? "PRE-ORDER" : "");
    }

    public String getDistance(){
        // A null distance gives an empty string rather than a unit label.
        return data.getDistance()!=null ? Utils.MetersToKm(data.getDistance()) + " Kms away" : "";
    }

    /**
     * Resets the state to map, toggles the address, then logs an event whose exceptions are only
     * printed so logging cannot stop the click. The listener is notified only when the outlet is
     * open or allows pre-order.
     */
    public void onClick(View v, ListViewModel.OnItemClickListener listener) {
        CURRENT_STATE = ACTION_TYPE_MAP;

        setShowAddress(!isShowAddress());


        try {
            LogEvent.with(getContext())
                    .name("LT Click on Search in Location")
                    .submit();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if(listener!=null && (isOutletOpen() || hasPreOrder()))
            listener.onItemClick(this);


    }

    public void onCall(View v,ListViewModel.OnItemClickListener listener){
        CURRENT_STATE = ACTION_TYPE_CALL;
        if(listener!=null)
            listener.onItemClick(this);
    }

    public void onNavigate(View v, ListViewModel.OnItemClickListener listener){
        CURRENT_STATE = ACTION_TYPE_DIRECTION;
        if(listener!=null)
            listener.onItemClick(this);
        // Navigation starts after the listener, and runs even when no listener is given.
        navigate();
    }

    public int getState(){
        return CURRENT_STATE;
    }

    public String getAddress(){
        return data != null &&data.getAddress()!=null  ? data.getAddress() : "";
    }

    public void navigate(){
        // Does nothing unless both coordinates exist; canNavigate checks the same fields for the
        // binding.
        if(getData()!= null && getData().getLatitude()!=null && getData().getLongitude()!=null){
            Utils.navigate(getData().getLatitude(),getData().getLongitude(), getData().getOutletName(),getContext());
        }
    }

    public boolean canNavigate(){
        return getData()!= null && getData().getLatitude()!=null && getData().getLongitude()!=null ;
    }

    public boolean canCall(){
        // Needs a phone list whose first entry is neither null nor empty.
        return getData()!= null && getData().getContactDetailsList()!=null && getData().getContactDetailsList().getPhone()!=null && !getData().getContactDetailsList().getPhone().isEmpty() && !Utils.checkNullOrEmpty(getData().getContactDetailsList().getPhone().get(0));
    }

    @Override
    public void onMapClick(LatLng latLng) {
        MyLogger.debug("clicked here");
        // Uses the listener stored by bindListener, since a map tap carries none.
        onClick(null, listener);
    }
    @Override
    public void bindListener(ListViewModel.OnItemClickListener<OutletViewModel> listener) {
        this.listener = listener;
    }

    @Bindable
    public boolean isShowAddress() {
        return showAddress;
    }

    public void setShowAddress(boolean showAddress) {
        // With an empty address the flag never changes, so no empty address panel is shown.
        if (!getAddress().isEmpty()) {
            this.showAddress = showAddress;
            notifyPropertyChanged(BR.showAddress);
        }
    }
}
