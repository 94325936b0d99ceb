/*
 * Stand-in for the Crashlytics core kit, which no registry serves: only getInstance().log(..) as
 * MyLogger and MenuTabsContainerFragment call it. Log lines are dropped; nothing is sent.
 */
package com.crashlytics.android.core;

public class CrashlyticsCore {

    private static final CrashlyticsCore instance = new CrashlyticsCore();

    public static CrashlyticsCore getInstance() {
        return instance;
    }

    public void log(String msg) {
    }
}
