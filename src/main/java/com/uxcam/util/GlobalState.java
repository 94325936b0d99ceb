/*
 * Process-wide mutable flags for screen and camera recording, plus a raw list of pending uploads.
 */
package com.uxcam.util;

import java.util.ArrayList;

public final class GlobalState {

  public static boolean screenRecording;
  public static boolean cameraRecording;

  public static ArrayList pendingUploads = new ArrayList();
}
