/*
 * Stand-in for the session-recording SDK's screen session (missing from src/main/java): the UI
 * events the trackers append and the start time and duration ActivityData works with (in ms since
 * the session started). com.uxcam.data.ScreenSession extends it for the timeline.
 */
package com.uxcam.core;

import com.uxcam.events.UiEvent;

import java.util.ArrayList;

public class ScreenSession {

    private final ArrayList<UiEvent> events = new ArrayList<>();
    protected long startTime;
    protected long duration;

    public ArrayList<UiEvent> getEvents() {
        return events;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
