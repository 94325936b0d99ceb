/*
 * Application-wide lifecycle listener that forwards activity starts and pauses to SessionManager
 * and detects when the app goes to the background. The first register call creates the single
 * instance and registers it; later calls return that instance. Each pause posts a two-second task,
 * and a resume cancels it. If the task runs while still paused, it reports the background once
 * until the next resume. Stopped activities are removed from ScreenRecorder.trackedActivities.
 */
package com.uxcam.lifecycle;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

import com.uxcam.SessionManager;
import com.uxcam.util.Logger;
import com.uxcam.video.screen.ScreenRecorder;

/**
 * ActivityLifecycleCallbacks exists from API level 14, which this annotation declares.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    public static final String TAG = ActivityLifecycleTracker.class.getName();
    /**
     * Cleared after each background report, so a later pause without a resume cannot report again.
     */
    private boolean resumed = false;
    private boolean paused  = true;
    private static ActivityLifecycleTracker instance;
    /**
     * Handler() binds to the looper of the constructing thread, so register must run on a thread
     * that has a Looper.
     */
    private Handler handler = new Handler();
    private Runnable stopRunnable;


    public static ActivityLifecycleTracker register(Application application){
        if(instance==null){
            instance = new ActivityLifecycleTracker();
            application.registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        SessionManager.onActivityStarted(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        paused = false;
        resumed = true;
        // A resume within the delay cancels the pending background check.
        if(stopRunnable!=null)
            handler.removeCallbacks(stopRunnable);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        SessionManager.onActivityPaused();
        paused = true;

        // Only one check is pending at a time, and a new pause replaces the earlier one.
        if (stopRunnable!=null){
            handler.removeCallbacks(stopRunnable);
        }
        // the app counts as backgrounded only if no activity resumes within the delay
        handler.postDelayed(stopRunnable = new Runnable() {
            @Override
            public void run() {
                if (resumed && paused) {
                    resumed = false;
                    Logger.append(TAG, "went background");
                    SessionManager.onAppBackground();
                }
            }
        }, 2000);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        ScreenRecorder.trackedActivities.remove(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
