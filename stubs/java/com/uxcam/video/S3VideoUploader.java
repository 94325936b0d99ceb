/*
 * Stand-in for the session-recording SDK's video upload (missing from src/main/java), as
 * OfflineDataSender calls it. Nothing is uploaded.
 */
package com.uxcam.video;

import android.content.Context;

import java.io.File;

public final class S3VideoUploader {

    public S3VideoUploader(Context context) {
    }

    public void onFileReady(File file) {
    }
}
