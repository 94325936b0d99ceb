/*
 * Stand-in for the session-recording SDK's screen recorder (missing from src/main/java): the
 * tracked activities and password views that ActivityLifecycleTracker and ActivityData keep. The
 * stand-in records no screen.
 */
package com.uxcam.video.screen;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class ScreenRecorder {

    public static ArrayList<Activity> trackedActivities = new ArrayList<>();
    public static ArrayList<WeakReference<View>> passwordViews = new ArrayList<>();

    private ScreenRecorder() {
    }
}
