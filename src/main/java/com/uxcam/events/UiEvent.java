/*
 * Holds one recorded interaction: view geometry, id, name, action, an optional value and a
 * timestamp. It turns these into a JSONObject with one-letter keys plus actualClass.
 */
package com.uxcam.events;

import org.json.JSONException;
import org.json.JSONObject;

public final class UiEvent {
    private int type;
    private float x; // tapped view's x
    private float y; // tapped view's y
    private float width; // tapped view's width
    private float height; // tapped view's height
    private String id; // tapped view's id
    private String name; // tapped view's text
    private String action; // action performed (eg. tapped)
    private String value; // additional value of the action
    private float time; // timestamp of the action

    /**
     * Set only by callers that want the concrete widget class recorded; otherwise null.
     */
    String className;

    public UiEvent(int type, float x, float y, float width, float height, String viewID, String viewName, String action, String additionalValue, float timeStamp) {
        this.type = type;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.id = viewID;
        this.name = viewName;
        this.action = action;
        this.value = additionalValue;
        this.time = timeStamp;
    }

    public final String getId() {
        return this.id;
    }

    public final void setTime(float time) {
        this.time = time;
    }

    public final JSONObject toJson() {
        JSONObject event = new JSONObject();

        // org.json drops a key put with a null value, so v and actualClass are left out when
        // unset. A NaN or infinite float throws, and the keys after it are then missing from the
        // returned object.
        try {
            event.put("e", this.type);
            event.put("x", this.x);
            event.put("y", this.y);
            event.put("w", this.width);
            event.put("h", this.height);
            event.put("i", this.id);
            event.put("n", this.name);
            event.put("a", this.action);
            event.put("v", this.value);
            event.put("t", this.time);
            event.put("actualClass", this.className);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return event;
    }
}
