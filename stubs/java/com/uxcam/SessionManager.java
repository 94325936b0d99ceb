/*
 * Stand-in for the session-recording SDK's session manager (missing from src/main/java): the
 * activity hooks ActivityLifecycleTracker and ActivityData call, the permission dialog and
 * verification listeners RecordingStarter uses, and the screen sessions the event trackers append
 * to. It starts no recording services.
 */
package com.uxcam;

import android.app.Activity;
import android.content.Context;

import com.uxcam.core.ScreenSession;
import com.uxcam.lifecycle.ActivityData;
import com.uxcam.util.RecordPermissionDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class SessionManager {

    private static SessionManager instance;
    private static WeakReference<Activity> currentActivity;

    private final ArrayList<ScreenSession> sessions = new ArrayList<>();
    private final List<UXCam.OnVerificationListener> verificationListeners = new ArrayList<>();
    private RecordPermissionDialog permissionDialog;

    protected SessionManager() {
    }

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    public static void onActivityStarted(Activity activity) {
        setCurrentActivity(activity);
    }

    public static void onActivityPaused() {
    }

    public static void onAppBackground() {
        ActivityData.onBackground();
    }

    public static void setCurrentActivity(Activity activity) {
        currentActivity = new WeakReference<>(activity);
    }

    /**
     * Null before any activity has started.
     */
    public static Activity getCurrentActivity() {
        return currentActivity != null ? currentActivity.get() : null;
    }

    /**
     * The stand-in has no recording services to start.
     */
    public void startServices(Context context) {
    }

    public void stopServices(Context context) {
    }

    public RecordPermissionDialog getPermissionDialog() {
        return permissionDialog;
    }

    public RecordPermissionDialog getRecordPermissionDialog() {
        return permissionDialog;
    }

    public void setPermissionDialog(RecordPermissionDialog permissionDialog) {
        this.permissionDialog = permissionDialog;
    }

    public List<UXCam.OnVerificationListener> getVerificationListeners() {
        return verificationListeners;
    }

    public ArrayList<ScreenSession> getSessions() {
        return sessions;
    }
}
