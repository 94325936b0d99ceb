/*
 * Stand-in for the session-recording SDK's session timer (missing from src/main/java): the start
 * time ActivityData and AppInfo measure elapsed time from, taken when the timer is first used.
 */
package com.uxcam;

import java.util.Calendar;

public final class SessionTimer {

    private static SessionTimer instance;

    private final Calendar startTime = Calendar.getInstance();

    private SessionTimer() {
    }

    public static synchronized SessionTimer getInstance() {
        if (instance == null) {
            instance = new SessionTimer();
        }
        return instance;
    }

    public Calendar getStartTime() {
        return startTime;
    }
}
