/*
 * Stand-in for the session-recording SDK's upload service (missing from src/main/java), as
 * OfflineDataSender asks it. The stand-in posts nothing, so no file is ever being posted.
 */
package com.uxcam.service;

import java.io.File;

public final class HttpPostService {

    private HttpPostService() {
    }

    public static boolean isNotBeingPosted(File file) {
        return true;
    }
}
