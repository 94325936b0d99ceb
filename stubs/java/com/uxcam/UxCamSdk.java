/*
 * Stand-in for the session-recording SDK's core object (missing from src/main/java): the
 * singleton that TimelineManager locks on and passes to AppInfo, and reset() as RecordingStarter
 * calls it. It records nothing.
 */
package com.uxcam;

public final class UxCamSdk {

    private static UxCamSdk instance;

    private UxCamSdk() {
    }

    public static synchronized UxCamSdk getInstance() {
        if (instance == null) {
            instance = new UxCamSdk();
        }
        return instance;
    }

    public static UxCamSdk getSdk() {
        return getInstance();
    }

    /**
     * Nothing is recorded, so there is nothing to reset.
     */
    public void reset() {
    }
}
