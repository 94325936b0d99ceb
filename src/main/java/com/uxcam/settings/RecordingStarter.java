/*
 * Applies a server settings response to the static Config fields and then starts recording
 * verification. apply copies the app id, upload endpoints, filters and session limits, picks a
 * capture width and frame time from one of four quality tables through chooseRecordingSettings and
 * applyFrameRate, and resets the timeline singleton. It then either shows a consent dialog for
 * camera recording or calls notifyVerificationSuccess at once. That method sets the global
 * recording flags, notifies each verification listener and resets the SDK instance; both dialog
 * buttons end in the same call.
 */
package com.uxcam.settings;

import android.content.Context;
import android.util.DisplayMetrics;

import com.uxcam.SessionManager;
import com.uxcam.UXCam;
import com.uxcam.UxCamSdk;
import com.uxcam.data.Config;
import com.uxcam.data.SessionStore;
import com.uxcam.gesture.TimelineManager;
import com.uxcam.util.AppIconSender;
import com.uxcam.util.AppInfo;
import com.uxcam.util.DeviceUtils;
import com.uxcam.util.GlobalState;
import com.uxcam.util.Logger;
import com.uxcam.util.RecordConsentListener;
import com.uxcam.util.RecordPermissionDialog;
import com.uxcam.util.SessionCounter;
import com.uxcam.video.screen.ScreenSettings;
import com.uxcam.video.screen.capture.FrameRate;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class RecordingStarter {
    /**
     * Each row holds {the value passed as frameRateDegradation, target width in pixels} and is
     * indexed by quality level minus one. Codec tables are used when media codec capture is on,
     * the others otherwise, and tablets get their own rows.
     */
    private static final double[][] codecTabletTable = {
            {0.5, 320.0},
            {0.5, 368.0},
            {1.0, 420.0},
            {1.0, 420.0}
    };
    private static final double[][] codecPhoneTable;
    private static final double[][] tabletTable;
    private static final double[][] phoneTable;
    
    static {
        codecPhoneTable = new double[][]{
                {0.5, 160.0},
                {0.5, 240.0},
                {1.0, 320.0},
                {1.0, 420.0}
        };

        tabletTable = new double[][]{
                {0.5, 160.0},
                {0.5, 320.0},
                {0.5, 320.0},
                {0.5, 380.0}
        };

        phoneTable = new double[][]{
                {0.5, 160.0},
                {0.5, 240.0},
                {0.5, 260.0},
                {0.5, 320.0}
        };
    }
    
    private Context context;
    /**
     * When false, apply forces camera and screen recording off whatever the server sends.
     */
    private boolean recordingEnabled;
    private JSONObject settings;

    public RecordingStarter(JSONObject settings, Context context, boolean recordingEnabled) {
        this.settings = settings;
        this.context = context;
        this.recordingEnabled = recordingEnabled;
    }

    /**
     * Steps down one quality level while the display is narrower than the row's width, stopping at
     * level 1; the retry passes true, so it reads the codec tables. Example: a codec tablet at
     * level 4 (width 420) on a 400 px wide screen retries level 3 (420), then level 2 (368), which
     * fits.
     */
    private void applyFrameRate(double frameRateDegradation, int width, int recordingMode) {
        DisplayMetrics displayMetrics = AppInfo.getContext().getResources().getDisplayMetrics();
        int widthPixels = displayMetrics.widthPixels;

        // Fall back to a lower quality level when the screen is narrower than the target width
        if (widthPixels < width && recordingMode != 1) {
            chooseRecordingSettings(recordingMode - 1, true);
        } else {
            Config.recordingWidth = width;
            double frameDuration = 1000.0;
            // Frame time is 1000 divided by the row value, truncated to int: 0.5 gives 2000 and
            // 1.0 gives 1000. fps is 1000 divided by that, so 2000 yields 0, which the check below
            // lifts to 1.
            Config.frameTime = (int) (frameDuration / frameRateDegradation);
            FrameRate.fps = 1000 / Config.frameTime;
            if (FrameRate.fps <= 0) {
                FrameRate.fps = 1;
            }
            StringBuilder sbd = new StringBuilder(" fps ");
            sbd.append(frameRateDegradation);
            sbd.append(" width ");
            sbd.append(width);
            sbd.append(" frame time ");
            sbd.append(Config.frameTime);
            sbd.append(" deviceOriginalWidth ");
            sbd.append(widthPixels);
        }
    }

    private void chooseRecordingSettings(int recordingMode, boolean isUsingMediaCodec) {
        // Levels above 4 become 2; levels 1 to 4 select row level minus one.
        if (recordingMode > 4) {
            recordingMode = 2;
        }

        boolean isTablet = DeviceUtils.isTablet(context);
        StringBuilder sb = new StringBuilder("isUsingMediaCodec ");
        sb.append(isUsingMediaCodec);
        sb.append(" isTablet ");
        sb.append(isTablet);

        // Codec support picks the table pair first, then the tablet check picks within it.
        if (isUsingMediaCodec && isTablet) {
            double[] params = codecTabletTable[recordingMode - 1];
            double frameRateDegradation = params[0];
            int width = (int) params[1];
            applyFrameRate(frameRateDegradation, width, recordingMode);
        } else if (isUsingMediaCodec) {
            double[] params = codecPhoneTable[recordingMode - 1];
            double frameRateDegradation = params[0];
            int width = (int) params[1];
            applyFrameRate(frameRateDegradation, width, recordingMode);
        } else if (isTablet) {
            double[] params = tabletTable[recordingMode - 1];
            double frameRateDegradation = params[0];
            int width = (int) params[1];
            applyFrameRate(frameRateDegradation, width, recordingMode);
        } else {
            double[] params = phoneTable[recordingMode - 1];
            double frameRateDegradation = params[0];
            int width = (int) params[1];
            applyFrameRate(frameRateDegradation, width, recordingMode);
        }
    }

    static void notifyVerificationSuccess() {
        // Sets screen recording on and camera recording off and clears pending uploads before each
        // registered listener gets onVerificationSuccess; the SDK instance is reset after all of
        // them.
        GlobalState.cameraRecording = false;
        GlobalState.pendingUploads.clear();
        GlobalState.screenRecording = true;

        List<UXCam.OnVerificationListener> verificationListeners = SessionManager.getInstance().getVerificationListeners();
        for (UXCam.OnVerificationListener listener : verificationListeners) {
            SessionStore store = new SessionStore(AppInfo.getContext());
            listener.onVerificationSuccess();
        }
        UxCamSdk.getInstance().reset();
    }

    public final void apply() {
        // A missing nested settings object is treated as empty, so every lookup below falls back
        // to its default.
        JSONObject dashSettings = settings.optJSONObject("settings");
        if (dashSettings == null) {
            dashSettings = new JSONObject();
        }

        // optString returns an empty string for a missing key, so a response without app_id stores
        // an empty id and returns here, leaving every other Config field as it was.
        String appId = settings.optString("app_id");
        Config.appId = appId;
        if (appId == null || appId.equals("")) return;

        // cc_message keeps its previous value unless the key is present.
        if (dashSettings.has("cc_message")) {
            Config.ccMessage = dashSettings.optString("cc_message");
        }

        Config.domain = this.settings.optString("domain");
        Config.deviceUrl = this.settings.optString("device_url");
        Config.sessionUrl = this.settings.optString("session_url");
        Config.misc = this.settings.optString("misc");
        Config.appNameIcon = this.settings.optBoolean("appName_icon", false);

        // Upload-policy fields; a missing object leaves them all as empty strings.
        JSONObject s3 = this.settings.optJSONObject("s3");
        if (s3 == null) {
            s3 = new JSONObject();
        }

        if (s3 != null) {
            Config.s3Url = s3.optString("url");
            Config.s3Acl = s3.optString("acl");
            Config.s3SuccessActionStatus = s3.optString("success_action_status");
            Config.s3Policy = s3.optString("policy");
            Config.s3Algorithm = s3.optString("X-amz-algorithm");
            Config.s3Credential = s3.optString("X-amz-credential");
            Config.s3Date = s3.optString("X-amz-date");
            Config.s3Expires = s3.optString("X-amz-expires");
            Config.s3Signature = s3.optString("X-amz-signature");
        }

        Config.url = dashSettings.optString("url");

        // Quality defaults to level 2 when the key is absent.
        int recordingQuality = dashSettings.optInt("screen_recording_quality", 2);
        boolean isMediaCodecEnabled = ScreenSettings.isMediaCodecEnabled();
        chooseRecordingSettings(recordingQuality, isMediaCodecEnabled);

        Config.cameraRecordEnabled = dashSettings.optBoolean("camera_record", false);

        // A stored make_camera_stop flag overrides the server's camera setting. The
        // recordingEnabled check below then overrides both flags, so it has to come after these
        // reads.
        if (new SessionCounter(context).getBoolean("make_camera_stop")) {
            Config.cameraRecordEnabled = false;
        }

        Config.screenRecordEnabled = dashSettings.optBoolean("screen_record", false);

        if (!recordingEnabled) {
            Config.cameraRecordEnabled = false;
            Config.screenRecordEnabled = false;
        }

        Config.gStatus = dashSettings.optBoolean("g_status", false);
        Config.cameraQuality = dashSettings.optString("camera_quality");

        JSONObject filters = settings.optJSONObject("filter");
        if (filters != null) {
            JSONArray array;
            String str;
            try {
                // getJSONArray throws when the key is missing or is not an array, and the catch
                // then skips the assignment, so Config.screenFilter keeps its previous list.
                // Entries are stored through toString, so numbers become text.
                array = filters.getJSONArray("screens");
                Config.screenFilter = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        str = array.get(i).toString();
                        Config.screenFilter.add(str);
                    }
                }
            } catch (JSONException e) {
            }

            try {
                // Same handling for tags: a missing key keeps the previous Config.tagFilter.
                array = filters.getJSONArray("tags");
                Config.tagFilter = new ArrayList<>();
                if (array != null) {
                    for (int i = 0; i < array.length(); i++) {
                        str = array.get(i).toString();
                        Config.tagFilter.add(str);
                    }
                }
            } catch (JSONException e2) {
            }
            // Set only when a filter object exists; otherwise the previous value stays.
            Config.uploadCrashedSessionOnly =  filters.optBoolean("upload_crashed_session_only",false);
        }

        // Defaults to true when absent.
        Config.uploadCrashedSession = dashSettings.optBoolean("upload_crashed_session", true);

        // optInt returns 0 for a missing key. The maximum is taken as it is, while the minimum is
        // applied only above 4, so 3 or 0 keeps the previous Config.minSessionLength.
        Config.maxSessionLength = dashSettings.optInt("max_session_length");
        int minSessionLength = dashSettings.optInt("min_session_length");
        if (minSessionLength > 4) {
            Config.minSessionLength = minSessionLength;
        }

        // The dialog decision below reads this captured value; onDeny later turns
        // Config.cameraRecordEnabled off.
        boolean cameraRecordEnabledCache = Config.cameraRecordEnabled;
        // Starts a fresh timeline singleton; its tagged events carry over.
        TimelineManager.getInstance().reset();

        RecordPermissionDialog dialog = SessionManager.getInstance().getPermissionDialog();
        // A dialog left from an earlier apply is dismissed first, so it does not stay on screen
        // beside a new one.
        if (dialog != null) {
            SessionManager.getInstance().getPermissionDialog().dismiss();
        }

        // The dialog appears only when camera recording is on and AppInfo's permission flag is set
        // (default false). Both buttons end in notifyVerificationSuccess, and Deny first turns
        // camera recording off in Config.
        if (cameraRecordEnabledCache && AppInfo.isFlagEnabled(AppInfo.permissionFlag, false)) {
            RecordPermissionDialog permissionDialog = new RecordPermissionDialog(AppInfo.getContext(), new RecordConsentListener() {
                @Override
                public final void onAllow() {
                    Logger.append("SettingsHandler", "Dialog OK clicked");
                    RecordingStarter.notifyVerificationSuccess();
                }

                @Override
                public final void onDeny() {
                    Logger.append("SettingsHandler", "Dialog CANCEL clicked");
                    GlobalState.cameraRecording = true;
                    Config.cameraRecordEnabled = false;
                    RecordingStarter.notifyVerificationSuccess();
                }
            });

            SessionManager.getInstance().setPermissionDialog(permissionDialog);
            permissionDialog.show();
        } else {
            // Without a dialog, the stored reference is cleared and verification succeeds at once.
            SessionManager.getInstance().setPermissionDialog((RecordPermissionDialog) null);
            notifyVerificationSuccess();
        }

        // The icon is sent only when the response contains appName_icon and it does not read as
        // true.
        if (settings.has("appName_icon") && !Config.appNameIcon) {
            AppIconSender appIconSender = new AppIconSender(context);
            appIconSender.send();
        }
    }
}
