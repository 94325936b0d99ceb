/*
 * Stand-in for the session-recording SDK's tagged event (missing from src/main/java): the getters
 * TimelineManager reads. The stand-in tags no events.
 */
package com.uxcam.data;

import java.util.Map;

public final class TagEvent {

    private String name;
    private long time;
    private Map<String, Object> params;

    public String getName() {
        return name;
    }

    public long getTime() {
        return time;
    }

    public Map<String, Object> getParams() {
        return params;
    }
}
