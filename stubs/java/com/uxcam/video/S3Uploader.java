/*
 * Stand-in for the session-recording SDK's S3 upload (missing from src/main/java), as
 * AppIconSender calls it. Nothing is uploaded.
 */
package com.uxcam.video;

import android.content.Context;

import java.io.File;

public final class S3Uploader {

    public void uploadToS3(Context context, File file) {
    }
}
