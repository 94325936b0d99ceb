/*
 * Stand-in for the Answers custom event (Crashlytics Answers kit, which no registry serves).
 * Attributes are not kept. A null name throws, as LogEvent.submit() expects (it then drops the
 * event everywhere).
 */
package com.crashlytics.android.answers;

public class CustomEvent {

    public CustomEvent(String eventName) {
        if (eventName == null) {
            throw new NullPointerException("eventName must not be null");
        }
    }

    public CustomEvent putCustomAttribute(String key, String value) {
        return this;
    }
}
