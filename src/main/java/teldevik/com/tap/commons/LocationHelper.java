/*
 * A headless, retained fragment that obtains one device location and reports it, or why it failed,
 * through a LocationCallback. onCreate runs checkLocationPermissions: below Android M, as judged
 * by PermissionUtil.isMNC, or with both location permissions granted it continues to
 * initAppAfterCheckingLocation, otherwise it requests them with code 103. That method builds and
 * connects a GoogleApiClient; onConnected checks location settings, which may start a resolution
 * dialog answered with code 101, and checkLocationAndInit then reads the fused last location or
 * requests one update. A GPS listener on LocationManager can also deliver the fix. The last
 * location and the denied flag are static, so every helper in the process shares them.
 */
package teldevik.com.tap.commons;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import teldevik.com.tap.commons.util.PermissionUtil;
import teldevik.com.tap.commons.util.Utils;

public class LocationHelper extends BaseFragment implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Once a denial is recorded it stays for the process lifetime and for every later helper; no
     * shown code sets it back to false.
     */
    private static boolean sLocationPermissionDenied;
    /**
     * A cached fix lets a later helper skip requests: after it connects and the settings check
     * succeeds, checkLocationAndInit finds this set and initAppAfterCheckingLocation reports it at
     * once.
     */
    private static Location sLastLocation;
    private Activity mActivity;
    private LocationListener locationListener = new MyLocationListener();
    private LocationCallback mCallback;
    LocationRequest mCoarseLocationRequest;
    GoogleApiClient mGoogleApiClient;

    /**
     * A helper built this way has no callback, so whatever it finds is only cached, never
     * reported.
     */
    public LocationHelper() {

    }

    public LocationHelper(LocationCallback callback) {
        mCallback = callback;
    }

    /**
     * Adds the fragment without a view under the tag "LocationHelper"; the permission check starts
     * from onCreate once the fragment manager attaches it, not from here.
     */
    public static LocationHelper newInstance(FragmentManager fragmentManager, Activity activity, LocationCallback callback) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        LocationHelper frag = new LocationHelper(callback);
        ft.add(frag, "LocationHelper");
        Utils.commitTransaction(ft);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retained across configuration changes so the API client survives rotation; the callback
        // is dropped on detach, and the recreated screen registers a helper of its own.
        setRetainInstance(true);
        // Runs after onAttach, so mActivity is already set for the permission checks and the
        // client builder.
        checkLocationPermissions();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mActivity = getActivity();
        ((BaseActivity) getActivity()).registerBaseFragment(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Results arriving after detach are still cached in sLastLocation but reported to no one.
        mCallback = null;
    }

    public Location getLocation() {
        return sLastLocation;
    }

    /**
     * Called from onCreate, after a grant in onRequestPermissionsResult and from LocationApi's
     * retry dialog; on Android M and later both fine and coarse permission must be held to
     * continue.
     */
    public void checkLocationPermissions() {


        if (!PermissionUtil.isMNC()) {

            initAppAfterCheckingLocation();
            Intent intent = new Intent(getActivity(), LocationApi.class);
            PendingIntent locationListenerPassivePendingIntent =
                    PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            // Registers the GPS listener so that a fix can also arrive through MyLocationListener
            // alongside the fused-provider flow.
            requestPassiveLocationUpdates(getActivity(), locationListenerPassivePendingIntent);

        } else if (PermissionUtil.hasSelfPermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION) && PermissionUtil.hasSelfPermission(mActivity, Manifest.permission.ACCESS_COARSE_LOCATION)) {
            initAppAfterCheckingLocation();
        } else {
            if (!isLocationPermissionDenied()) {
                // Code 103 routes the answer to the matching case in onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 103);
            } else {
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 103);
            }
        }
    }

    public void stopLocationUpdates() {
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    public void startFetchingLocation() {

    }

    private void initAppAfterCheckingLocation() {
        // Three states: with no client yet, build and connect it and continue in onConnected; with
        // a client but no cached fix, recheck settings only if it is connected; with a cached fix,
        // report it and stop GPS updates, doing nothing when no callback is set.
        if (mGoogleApiClient == null) {
            buildGoogleApiClient();
        } else if (sLastLocation == null) {
            if (mGoogleApiClient.isConnected())
                checkIfLocationServicesEnabled();
        } else {
            Log.d("SalaatTimesActivity", sLastLocation.getLatitude() + "," + sLastLocation.getLongitude());
            if (mCallback != null) {
                mCallback.onLocationChanged(sLastLocation);
                removePassiveLocationUpdates(getActivity());
            }
        }
    }

    /**
     * connect is asynchronous; the flow resumes in onConnected or onConnectionFailed.
     */
    private synchronized void buildGoogleApiClient() {
        mGoogleApiClient = new GoogleApiClient.Builder(mActivity)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        mGoogleApiClient.connect();
    }

    private void checkLocationAndInit() {
        try {
            // The GPS listener is registered before asking the fused provider, so whichever
            // answers first fills sLastLocation.
            if (sLastLocation == null) {
                Intent intent = new Intent(getActivity(), LocationApi.class);
                PendingIntent locationListenerPassivePendingIntent =
                        PendingIntent.getActivity(getActivity(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                requestPassiveLocationUpdates(getActivity(), locationListenerPassivePendingIntent);
                // getLastLocation can return null when no recent fix exists, which leads to the
                // single update requested below.
                sLastLocation = LocationServices.FusedLocationApi.getLastLocation(mGoogleApiClient);
            }
            if (sLastLocation == null) {
                // Requests one update with the shared request; the anonymous listener unregisters
                // itself after its first call.
                LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, createLocationRequest(), new com.google.android.gms.location.LocationListener() {
                    @Override
                    public void onLocationChanged(Location location) {
                        sLastLocation = location;
                        if (mCallback != null && sLastLocation != null) {
                            mCallback.onLocationChanged(sLastLocation);
                            removePassiveLocationUpdates(getActivity());
                        } else {
                            // Runs again when nothing was reported here.
                            initAppAfterCheckingLocation();
                        }
                        LocationServices.FusedLocationApi.removeLocationUpdates(mGoogleApiClient, this);
                    }
                });
            } else {
                initAppAfterCheckingLocation();
            }
        } catch (Exception e) {
            // Any exception here, such as a SecurityException when permissions were withdrawn, is
            // reported as a settings failure.
            if (mCallback != null) {
                mCallback.onLocationSettingsFailed();
            }
        }
    }

    private LocationRequest createLocationRequest() {
        // Built once and reused for both the settings check and the update request: balanced-power
        // priority, one update only, a 5000 ms interval and a 1000 ms fastest interval.
        if (mCoarseLocationRequest == null) {
            mCoarseLocationRequest = new LocationRequest();
            mCoarseLocationRequest.setInterval(5000);
            mCoarseLocationRequest.setFastestInterval(1000);
            mCoarseLocationRequest.setNumUpdates(1);
            mCoarseLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        }
        return mCoarseLocationRequest;
    }

    private void checkIfLocationServicesEnabled() {
        PendingResult<LocationSettingsResult> result;
        final LocationSettingsRequest.Builder builder = new LocationSettingsRequest
                .Builder()
                .addLocationRequest(createLocationRequest());
        // Marks location as required for the app to continue, which changes how the settings
        // dialog is presented.
        builder.setAlwaysShow(true);

        result =
                LocationServices.SettingsApi.checkLocationSettings(mGoogleApiClient, builder.build());
        result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
            @Override
            public void onResult(LocationSettingsResult result) {
                final Status status = result.getStatus();
                switch (status.getStatusCode()) {
                    //All location settings are satisfied.
                    case LocationSettingsStatusCodes.SUCCESS:
                        checkLocationAndInit();
                        break;
                    //Location settings are not satisfied, but this can be fixed by showing the user a dialog.
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // Show the dialog by calling startResolutionForResult()
                            status.startResolutionForResult(mActivity, 101);
                        } catch (IntentSender.SendIntentException e) {
                            //failed
                        }
                        break;
                    //Location settings are not satisfied and cannot be fixed, so no dialog is shown.
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        MyLogger.debug("here");
                        if (mCallback != null) {
                            mCallback.onLocationSettingsFailed();
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only code 101 is handled: RESULT_OK resumes with checkLocationAndInit, cancellation maps
        // to onLocationSettingOnDenied and any other result to onLocationSettingsFailed.
        switch (requestCode) {
            case 101:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        checkLocationAndInit();
                        break;
                    case Activity.RESULT_CANCELED:
                        if (mCallback != null) {
                            mCallback.onLocationSettingOnDenied();
                        }
                        break;
                    default:
                        if (mCallback != null) {
                            mCallback.onLocationSettingsFailed();
                        }
                        break;
                }
                break;
        }
    }

    @Override
    public void onConnected(Bundle bundle) {
        // Both the settings check and the fused calls need a connected client, so the flow waits
        // for this point.
        checkIfLocationServicesEnabled();
    }

    @Override
    public void onConnectionSuspended(int i) {
        MyLogger.error("connection suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        MyLogger.error("connection failed");
        if (mCallback != null) {
            mCallback.onLocationSettingsFailed();
        }
    }

    public void setLocationPermissionDenied(boolean mLocationPermissionDenied) {
        sLocationPermissionDenied = mLocationPermissionDenied;
    }

    public static boolean isLocationPermissionDenied() {
        return sLocationPermissionDenied;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        // An empty result array, as when the request is cancelled, is ignored and no callback is
        // made.
        if (grantResults.length == 0) {

        } else {
            switch (requestCode) {
                case 103:
                    // Only the first result, fine location, is inspected; on a grant the whole
                    // check runs again, so both permissions are confirmed before continuing.
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        checkLocationPermissions();
                    } else {
                        Log.i("BaseActivity", "LOCATION permission was NOT granted.");
                        setLocationPermissionDenied(true);
                        boolean permanently;
                        try {
                            // A denial counts as temporary only when the system would still show a
                            // rationale for both permissions; if either returns false, as after
                            // "don't ask again", it is reported as permanent.
                            if (ActivityCompat.shouldShowRequestPermissionRationale(getParentActivity(),
                                    Manifest.permission.ACCESS_FINE_LOCATION)
                                    && ActivityCompat.shouldShowRequestPermissionRationale(getParentActivity(),
                                    Manifest.permission.ACCESS_COARSE_LOCATION)) {
                                permanently = false;
                                if (mCallback != null)
                                    mCallback.onLocationPermissionDenied(permanently);
                            } else {
                                permanently = true;
                                if (mCallback != null)
                                    mCallback.onLocationPermissionDenied(permanently);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                default:
                    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

    }

    public void requestPassiveLocationUpdates(Context context, PendingIntent pendingIntent) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        try {
            // A minimum time of 0 ms and distance of 0 m deliver every GPS fix until
            // removePassiveLocationUpdates; without permission a SecurityException is ignored and
            // no listener is registered.
            locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0L, 0.0f, locationListener);
        } catch (SecurityException ignored) {
        }
    }

    public void removePassiveLocationUpdates(Context context) {
        // A null context, such as getActivity after detach, skips the removal.
        if (context != null) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            try {
                locationManager.removeUpdates(locationListener);
            } catch (SecurityException ignored) {
            }
        }
    }

    /**
     * Takes the first non-null GPS fix into the shared cache, stops GPS updates and forwards the
     * fix to the callback if one is still set.
     */
    private class MyLocationListener implements LocationListener {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                sLastLocation = location;
                Log.d("LOCATION CHANGED", "" + location.getLatitude());
                Log.d("LOCATION CHANGED", "" + location.getLongitude());
                removePassiveLocationUpdates(mActivity);
                if (mCallback != null)
                    mCallback.onLocationChanged(location);
            }
        }

        @Override
        public void onStatusChanged(String s, int i, Bundle bundle) {

        }

        @Override
        public void onProviderEnabled(String s) {

        }

        @Override
        public void onProviderDisabled(String s) {

        }
    }

    /**
     * onLocationSettingsFailed covers connection failures, unavailable settings changes,
     * exceptions and unexpected dialog results; onLocationSettingOnDenied is only for cancelling
     * the settings dialog; onLocationPermissionDenied says whether the denial looks permanent.
     */
    public interface LocationCallback {
        void onLocationChanged(Location location);

        void onLocationSettingsFailed();

        void onLocationSettingOnDenied();

        void onLocationPermissionDenied(boolean permanently);
    }
}
