/*
 * Stand-in for the CleverTap SDK's event handler (CleverTapAPI.event), which no registry serves in
 * this API. Events are dropped.
 */
package com.clevertap.android.sdk;

import java.util.Map;

public class EventHandler {

    public void push(String eventName, Map<String, Object> eventActions) {
    }
}
