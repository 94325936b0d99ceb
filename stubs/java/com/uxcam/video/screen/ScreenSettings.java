/*
 * Stand-in for the session-recording SDK's recording settings (missing from src/main/java), as
 * RecordingStarter asks them. The stand-in records nothing, with MediaCodec or otherwise.
 */
package com.uxcam.video.screen;

public final class ScreenSettings {

    private ScreenSettings() {
    }

    public static boolean isMediaCodecEnabled() {
        return false;
    }
}
