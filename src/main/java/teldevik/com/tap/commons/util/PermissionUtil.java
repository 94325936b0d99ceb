/*
 * Checks runtime permission state. One helper tests an array of permission results. Two overloads
 * ask the activity whether permissions are held, but only on API level M or later; on earlier
 * versions they report every permission as held without asking.
 */
package teldevik.com.tap.commons.util;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

public abstract class PermissionUtil {

  /**
   * An empty array returns true, because the loop fails only when it meets an entry that is not
   * granted.
   */
  public static boolean verifyPermissions(int[] grantResults) {
    for (int permissionResult : grantResults) {
      if (permissionResult != PackageManager.PERMISSION_GRANTED) {
        return false;
      }
    }
    return true;
  }

  @TargetApi(Build.VERSION_CODES.M)
  public static boolean hasSelfPermission(Activity activity, String[] requiredPermissions) {

    // Any permission that is not granted ends the check at once; an empty array of permissions
    // counts as fully held.
    if (isMNC()) {
      for (String requiredPermission : requiredPermissions) {
        if (activity.checkSelfPermission(requiredPermission)
            != PackageManager.PERMISSION_GRANTED) {
          return false;
        }
      }
      return true;
    } else {
      return true;
    }
  }

  @TargetApi(Build.VERSION_CODES.M)
  public static boolean hasSelfPermission(Activity activity, String permission) {

    if (isMNC()) {
      return activity.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;

    } else {
      return true;
    }
  }

  /**
   * Both hasSelfPermission overloads use this to decide whether to call the runtime check at all.
   */
  public static boolean isMNC() {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
  }
}
