/*
 * Stand-in for the session-recording SDK's storage paths (missing from src/main/java), as
 * OfflineDataSender and AppIconBase read them: the app's own files directory. The stand-in itself
 * writes no files there.
 */
package com.uxcam.data;

import com.uxcam.util.AppInfo;

import java.io.File;

public final class StorageUtils {

    private StorageUtils() {
    }

    public static String getRootPath() {
        return AppInfo.getContext().getFilesDir().getPath();
    }

    public static File getUploadDirectory() {
        return new File(getRootPath());
    }
}
