/*
 * Sends this device's Firebase messaging token, and notification-read events, to the backend
 * through the ConveyorApi Retrofit service. A manager is built with with(activity), which sets the
 * service class and activity reference that the other methods reach through get() and
 * getActivity(). syncToken posts only when the current token differs from the stored one, and it
 * records the token in shared preferences on success. seen reports one notification as read for
 * this device. Both requests are asynchronous, and the code does nothing on failure.
 */
package teldevik.com.tap.conveyor.manager;

import android.content.Context;
import android.provider.Settings;

import com.google.firebase.iid.FirebaseInstanceId;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.util.SharedPreferenceUtil;
import teldevik.com.tap.conveyor.api.ConveyorApi;
import teldevik.com.tap.conveyor.model.SeenModel;
import teldevik.com.tap.conveyor.model.SyncModel;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class ConveyorManager extends BaseManager<ConveyorApi>{

    /**
     * Sets both the service class and the activity reference before returning, so the caller
     * receives a manager ready for syncToken or seen.
     */
    public static ConveyorManager with(BaseActivity activity){
        ConveyorManager manager = new ConveyorManager();
        manager.setServiceClass(ConveyorApi.class);
        manager.setReference(activity);
        return manager;
    }

    public void syncToken() throws CustomException {
        final SyncModel model = new SyncModel();
        final String token = FirebaseInstanceId.getInstance().getToken();
        final Context context = getActivity().getApplicationContext();
        String tokenInStorage = getActivity().getSharedPreferenceUtil().getFCMToken();
        // A missing stored token becomes an empty string, so the comparison below has a non-null
        // argument.
        if(tokenInStorage == null) {
            tokenInStorage = "";
        }
        final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Skips the request when Firebase has no token yet, or when the token matches the stored
        // one, ignoring case.
        if(token != null && !token.equalsIgnoreCase(tokenInStorage)) {
            model.setBrandId(getCloudSiteId());
            model.setDeviceId(getCloudSiteId());
            model.setDeviceId(android_id);
            model.setDeviceToken(token);
            // The user id is sent only for a logged-in user; otherwise that field of the model
            // stays unset.
            if (getActivity().getSharedPreferenceUtil().isUserLoggedIn())
                model.setUserId(getActivity().getSharedPreferenceUtil().getUserId());
            get().sync(model, new Callback<Object>() {
                @Override
                public void success(Object o, Response response) {
                    // Records the sent token only after the server accepts the sync; a failed
                    // request writes nothing.
                    SharedPreferenceUtil.getInstance(context).setFCMId(token);
                }

                @Override
                public void failure(RetrofitError error) {

                }
            });
        }
    }

    /**
     * Marks the given notification id as read for this device's ANDROID_ID and the cloud site id;
     * the response is not used.
     */
    public void seen(String id) throws CustomException {
        final Context context = getActivity().getApplicationContext();
        final String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        final SeenModel model = new SeenModel();
        model.setDeviceId(android_id);
        model.setBrandId(getCloudSiteId());
        get().seen(id, model, new Callback<Object>() {
            @Override
            public void success(Object o, Response response) {
            }

            @Override
            public void failure(RetrofitError error) {

            }
        });
    }
}
