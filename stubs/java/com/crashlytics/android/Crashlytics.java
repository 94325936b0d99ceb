/*
 * Stand-in for the Crashlytics SDK, which no registry serves: only the static user and key setters
 * the app calls (LoginPresenter, LogEvent). It reports nothing and keeps nothing.
 */
package com.crashlytics.android;

public class Crashlytics {

    public static void setString(String key, String value) {
    }

    public static void setUserIdentifier(String identifier) {
    }

    public static void setUserEmail(String email) {
    }

    public static void setUserName(String name) {
    }
}
