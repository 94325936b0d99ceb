/*
 * Stand-in for the session-recording SDK's app and time helpers (missing from src/main/java): the
 * context and activity, the app name, times since the session started (SessionTimer), ordinals and
 * flags, as the present com.uxcam classes call them.
 */
package com.uxcam.util;

import android.app.Activity;
import android.content.Context;

import com.uxcam.SessionManager;
import com.uxcam.SessionTimer;
import com.uxcam.UxCamSdk;

import java.util.Calendar;

public final class AppInfo {

    public static final String permissionFlag = "permission";

    private AppInfo() {
    }

    /**
     * The context comes from the current activity when asked, so there is nothing to set up.
     */
    public static void init() {
    }

    /**
     * The application context of the current activity; null before any activity has started.
     */
    public static Context getContext() {
        Activity activity = getActivity();
        return activity != null ? activity.getApplicationContext() : null;
    }

    public static Activity getActivity() {
        return SessionManager.getCurrentActivity();
    }

    public static String getAppName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /**
     * Seconds since the session started.
     */
    public static float currentTime() {
        return getElapsedTime(SessionTimer.getInstance().getStartTime(), Calendar.getInstance()) / 1000f;
    }

    /**
     * Milliseconds from start to now.
     */
    public static long getElapsedTime(Calendar start, Calendar now) {
        return now.getTimeInMillis() - start.getTimeInMillis();
    }

    /**
     * Milliseconds since the session started.
     */
    public static long getTimeValue(UxCamSdk sdk, Calendar now) {
        return getElapsedTime(SessionTimer.getInstance().getStartTime(), now);
    }

    /**
     * Epoch milliseconds.
     */
    public static long formatTimestamp(UxCamSdk sdk, Calendar now) {
        return now.getTimeInMillis();
    }

    /**
     * 1 gives "1st", 2 "2nd", 3 "3rd", 11 "11th", 22 "22nd".
     */
    public static String getOrdinal(int number) {
        int lastTwo = number % 100;
        if (lastTwo >= 11 && lastTwo <= 13) {
            return number + "th";
        }
        switch (number % 10) {
            case 1:
                return number + "st";
            case 2:
                return number + "nd";
            case 3:
                return number + "rd";
            default:
                return number + "th";
        }
    }

    /**
     * The stand-in sets no flags, so every flag reads as its default.
     */
    public static boolean isFlagEnabled(String flag, boolean defaultValue) {
        return defaultValue;
    }
}
