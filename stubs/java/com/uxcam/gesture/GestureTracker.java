/*
 * Stand-in for the session-recording SDK's gesture tracker (missing from src/main/java). ActivityData
 * asks it for the touch listener that TimelineManager attaches, so it hands out TimelineManager.
 */
package com.uxcam.gesture;

public final class GestureTracker {

    private GestureTracker() {
    }

    public static TimelineManager getInstance() {
        return TimelineManager.getInstance();
    }
}
