/*
 * Renders the app's launcher icon to a PNG in the upload directory, named after the current
 * session and app key. send is the hook that subclasses override to act on that file, and it does
 * nothing here.
 */
package com.uxcam.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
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
   * Writes the icon as sessionId$appKey$icon.png in the upload directory. An icon that is not a
   * BitmapDrawable is first drawn onto a bitmap.
   */
  static File saveAppIcon(Context context) {

    Drawable icon = context.getPackageManager().getApplicationIcon(context.getApplicationInfo());

    String sessionId = new SessionStore(AppInfo.getContext()).getSessionId();

    // For session "s1" and app key "k9" the name is s1$k9$icon.png.
    String videoFilename = sessionId + "$" + Config.appKey + "$" + "icon" + ".png";

    File iconFile = new File(StorageUtils.getUploadDirectory(), videoFilename);

    // A failed write is ignored and the File is still returned, so callers cannot tell whether it
    // exists or is complete.
    try {
      FileOutputStream out = new FileOutputStream(iconFile);
      toBitmap(icon).compress(Bitmap.CompressFormat.PNG, 100, out);
      out.flush();
      out.close();
    } catch (IOException e) {
      // failed to save
    }

    return iconFile;
  }

  private static Bitmap toBitmap(Drawable icon) {
    if (icon instanceof BitmapDrawable) {
      return ((BitmapDrawable) icon).getBitmap();
    }
    // Intrinsic size is -1 for drawables that have none, so each side is clamped to at least 1
    // pixel before the bitmap is created.
    Bitmap bitmap = Bitmap.createBitmap(Math.max(1, icon.getIntrinsicWidth()),
        Math.max(1, icon.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
    Canvas canvas = new Canvas(bitmap);
    icon.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
    icon.draw(canvas);
    return bitmap;
  }

  public void send() {
    // does nothing by default
  }
}
