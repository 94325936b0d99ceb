/*
 * Stand-in for the session-recording SDK's session store (missing from src/main/java), as
 * OfflineDataSender and AppIconBase call it. The stand-in stores no sessions, so there is no
 * active session name or id.
 */
package com.uxcam.core;

import android.content.Context;

public class SessionStore {

    public SessionStore(Context context) {
    }

    public String getActiveSessionName() {
        return null;
    }

    public String getSessionId() {
        return null;
    }
}
