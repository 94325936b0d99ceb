/*
 * Stand-in for the session-recording SDK's recorded touch (missing from src/main/java): the
 * getters TimelineManager reads when it builds the timeline. The stand-in records no touches.
 */
package com.uxcam.data;

import java.util.ArrayList;

public final class TouchPoint {

    private float x;
    private float y;
    private float duration;
    private int type;
    private Boolean down = false;
    private float time;
    private final ArrayList<TouchPoint> children = new ArrayList<>();

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getDuration() {
        return duration;
    }

    public int getType() {
        return type;
    }

    public Boolean isDown() {
        return down;
    }

    public float getTime() {
        return time;
    }

    public ArrayList<TouchPoint> getChildren() {
        return children;
    }
}
