/*
 * Static helpers that read device facts from Android: the release name for the running SDK level,
 * an identifier, the screen size in pixels, and a phone-or-tablet label taken from the screen-size
 * class.
 */
package com.uxcam.util;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;

import java.lang.reflect.Field;
import java.math.BigInteger;
import java.security.SecureRandom;

public final class DeviceUtils {
  private static String androidId;

  public static String getVersionCodeName() {
    StringBuilder versionCodeNameBuilder = new StringBuilder();
    Class<?> buildClass = Build.VERSION_CODES.class;
    // Scans every public field of Build.VERSION_CODES and appends a space plus the name of each
    // field whose value equals the running SDK_INT, so the result starts with a space and may hold
    // several names or be empty.
    for (Field field : buildClass.getFields()) {
      String fieldName = field.getName();
      int fieldValue = -1;
      try {
        // Static fields ignore the object argument; a field that is not an int leaves -1, which
        // never matches SDK_INT.
        fieldValue = field.getInt(new Object());
      } catch (IllegalArgumentException | IllegalAccessException | NullPointerException e) {
      }
      if (fieldValue == Build.VERSION.SDK_INT) {
        versionCodeNameBuilder.append(" ").append(fieldName);
      }
    }
    return versionCodeNameBuilder.toString();
  }

  public static String getAndroidId(Context context) {
    androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (androidId == null || androidId.equals("") || androidId.isEmpty()) {
      SecureRandom random = new SecureRandom();
      // With no system ID, a random 64-bit number in lowercase hex is used (up to 16 digits,
      // leading zeros dropped), and a new one is drawn on each call.
      androidId = new BigInteger(64, random).toString(16);
    }
    return androidId;
  }

  public static String getScreenDimension(Context context, int requestedDimension) {
    int screenDimension = 0;
    Resources resources = context.getResources();
    DisplayMetrics dm = resources.getDisplayMetrics();

    // 1 selects width and 2 selects height; any other value yields "0".
    if (requestedDimension == 1) {
      screenDimension = dm.widthPixels;
    } else if (requestedDimension == 2) {
      screenDimension = dm.heightPixels;
    }
    return String.valueOf(screenDimension);
  }

  public static boolean isTablet(Context context) {
    boolean xlarge = ((context.getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK) == 4);
    boolean large = ((context.getResources().getConfiguration().screenLayout &
        Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE);
    return (xlarge || large);
  }

  public static String getDeviceType(Context context) {
    if (isTablet(context)) {
      return "Tablet";
    }
    return "Phone";
  }
}
