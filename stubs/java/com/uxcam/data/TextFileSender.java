/*
 * Stand-in for the session-recording SDK's text upload (missing from src/main/java), as
 * OfflineDataSender calls it. Nothing is sent.
 */
package com.uxcam.data;

import android.content.Context;

import java.io.File;

public final class TextFileSender {

    public TextFileSender(Context context) {
    }

    public void send(File file) {
    }
}
