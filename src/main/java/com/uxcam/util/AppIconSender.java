/*
 * Saves the app icon with the base class helper, then passes the resulting file to S3Uploader for
 * upload.
 */
package com.uxcam.util;

import android.content.Context;

import com.uxcam.video.S3Uploader;

import java.io.File;

public final class AppIconSender extends AppIconBase {

  public AppIconSender(Context context) {
    super(context);
  }

  @Override
  public final void send() {
    File appIconFile = saveAppIcon(context);
    // upload
    new S3Uploader().uploadToS3(context, appIconFile);
  }
}
