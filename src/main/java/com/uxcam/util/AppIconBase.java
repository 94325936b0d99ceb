package com.uxcam.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.uxcam.core.Config;
import com.uxcam.core.SessionStore;
import com.uxcam.data.StorageUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppIconBase {

  Context context;

  public AppIconBase(Context context) {
    this.context = context;
  }

  /**
   * Writes the icon as sessionId$appKey$icon.png in the upload directory. Only a BitmapDrawable
   * icon works; any other drawable type throws ClassCastException out of this method.
   */
  static File saveAppIcon(Context context) {

    Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());

    String sessionId = new SessionStore(AppInfo.getContext()).getSessionId();

    String videoFilename = sessionId + "$" + Config.appKey + "$" + "icon" + ".png";

    File iconFile = new File(StorageUtils.getUploadDirectory(), videoFilename);

    // After an IOException the file may be missing or partial, yet its path is still returned.
    try {
      FileOutputStream out = new FileOutputStream(iconFile);
      ((BitmapDrawable) icon).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
      out.flush();
      out.close();
    } catch (IOException e) {
      // failed to save
    }

    return iconFile;
  }

  /**
   * Subclasses override this; the base class does nothing.
   */
  public void send() {
    // does nothing by default
  }
}
