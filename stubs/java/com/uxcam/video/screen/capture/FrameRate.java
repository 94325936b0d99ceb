/*
 * Stand-in for the session-recording SDK's capture frame rate (missing from src/main/java), as
 * RecordingStarter sets it. Nothing captures frames.
 */
package com.uxcam.video.screen.capture;

public final class FrameRate {

    public static int fps;

    private FrameRate() {
    }
}
