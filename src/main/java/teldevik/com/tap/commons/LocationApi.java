/*
 * Drives a LocationHelper to obtain one location fix for a BaseActivity and pass it to a
 * LocationChangeListener. register stores the listener and adds a headless LocationHelper
 * fragment, which handles permissions, settings and the fix itself and reports back through the
 * LocationCallback methods here. The first non-null fix is saved as the last known location in
 * shared preferences, handed to the listener, and the listener is cleared, so later fixes are
 * ignored until register is called again. Failures are reported to the listener through onFailed.
 */
package teldevik.com.tap.commons;

import android.content.DialogInterface;
import android.location.Location;

import javax.inject.Inject;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.Views.CustomAlertDialogBuilder;

public class LocationApi implements LocationHelper.LocationCallback {
    ActivityContainer container;
    LocationChangeListener locationChangeListener;
    LocationHelper helper;
    @Inject
    CustomAlertDialogBuilder builder;

    public LocationApi(BaseActivity activity) {
        container = new ActivityContainer(activity);
        // Fills the injected builder field, which onLocationPermissionDenied needs for its dialog.
        activity.getAppComponent().inject(this);
    }

    public static LocationApi with(BaseActivity activity) {
        return new LocationApi(activity);
    }

    public void register(LocationChangeListener locationCallback) {
        locationChangeListener = locationCallback;
        try {
            // Adds a new helper fragment on each call; if the activity is gone, the exception is
            // printed, no helper is created and no callback will come from this call.
            helper = LocationHelper.newInstance(container.getActivity().getSupportFragmentManager(), container.getActivity(), LocationApi.this);
        } catch (CustomException e) {
            e.printStackTrace();
        }
    }

    /**
     * Only drops the listener; the helper fragment stays added.
     */
    public void unRegister() {
        locationChangeListener = null;
    }

    @Override
    public void onLocationSettingsFailed() {
        if (locationChangeListener != null)
            locationChangeListener.onFailed();

    }

    @Override
    public void onLocationPermissionDenied(final boolean permanently) {
        // A permanent denial goes straight to onFailed with no dialog, so in the else branch
        // permanently is false and each conditional below picks the non-permanent resource.
        if (permanently) {
            onLocationSettingsFailed();
        } else {
            int title = permanently ? R.string.title_denied_access_permanently :
                    R.string.title_denied_access;

            int message = permanently ? R.string.message_denied_access_permanently :
                    R.string.message_denied_access;

            int buttonText = permanently ? android.R.string.ok :
                    R.string.action_settings;

            try {
                // If the activity is gone this throws, no dialog is shown and the listener is not
                // told.
                final BaseActivity baseActivity = container.getActivity();
                builder.setTitle(baseActivity.getString(title));
                builder.setMessage(baseActivity.getString(message));
                builder.setCanceledOnTouchOutside(false);
                builder.setCancelable(false);
                builder.setPositiveButton(buttonText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                        if (!permanently) {
                            // Reruns the helper's permission check, which asks for the location
                            // permissions again when they are still missing.
                            helper.checkLocationPermissions();
                        } else {
                            onLocationSettingsFailed();
                        }
                    }
                });
                if (!permanently) {
                    // Cancelling the dialog reports failure to the listener.
                    builder.setNegativeButton(R.string.action_cancel, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                            onLocationSettingsFailed();
                        }
                    });
                }
                builder.show();
            } catch (CustomException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onLocationSettingOnDenied() {
        onLocationSettingsFailed();
    }

    @Override
    public void onLocationChanged(Location location) {
        // A null fix or no listener leaves everything unchanged, so fixes arriving after
        // unRegister are dropped.
        if (location != null && locationChangeListener != null) {
            try {
                // If the activity is unavailable the save is skipped, but the listener still
                // receives the location.
                container.getActivity().getSharedPreferenceUtil().saveLastKnownLocation(location);
            } catch (CustomException e) {
                e.printStackTrace();
            }
            locationChangeListener.onLocationChanged(location);
            // Clearing the listener makes each register a one-shot request.
            unRegister();
        }
    }

    public interface LocationChangeListener {
        void onLocationChanged(Location location);

        void onFailed();
    }
}
