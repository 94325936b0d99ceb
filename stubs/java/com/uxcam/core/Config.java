/*
 * Stand-in for the session-recording SDK's static settings (missing from src/main/java): the
 * fields the event trackers, ActivityData, AppIconBase and RecordPermissionDialog read.
 * com.uxcam.data.Config extends it with the server settings RecordingStarter writes.
 */
package com.uxcam.core;

public class Config {

    public static String appKey;
    public static String dialogTitle;
    /**
     * Event tracking is off: the stand-in records nothing.
     */
    public static boolean enabled;
    public static boolean servicesRunning;
}
