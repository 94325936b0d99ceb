/*
 * Stand-in for the session-recording SDK's timeline screen (missing from src/main/java), as
 * TimelineManager and TouchListener use it: a com.uxcam.core.ScreenSession with a name and its
 * touches. Appear and visible times are the start time and duration in seconds.
 */
package com.uxcam.data;

import java.util.ArrayList;

public class ScreenSession extends com.uxcam.core.ScreenSession {

    private String name;
    private final ArrayList<TouchPoint> touches = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<TouchPoint> getTouches() {
        return touches;
    }

    public float getAppearTime() {
        return startTime / 1000f;
    }

    public float getVisibleTime() {
        return duration / 1000f;
    }
}
