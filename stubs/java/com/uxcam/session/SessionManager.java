/*
 * Stand-in for the session-recording SDK's session manager under the package name the event
 * trackers (ItemClickTracker, ViewInstrumenter) import. It is the same manager as
 * com.uxcam.SessionManager, so getInstance() and getSessions() are inherited from it.
 */
package com.uxcam.session;

public final class SessionManager extends com.uxcam.SessionManager {

    private SessionManager() {
    }
}
