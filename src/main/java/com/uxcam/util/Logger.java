package com.uxcam.util;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Internal Debugging Logger
 */
public final class Logger {

  private static boolean bufferFull = false;
  private static StringBuilder logBuffer;

  /**
   * Returns the persisted log followed by the in-memory buffer, then clears both so appending can
   * resume. Requires append to have run since the last call, or logBuffer is null. A missing
   * stored log prints as "null".
   */
  public static String getOldLog() {
    String lineSeparator = System.getProperty("line.separator");

    SessionCounter sessionCounter = new SessionCounter(AppInfo.getContext());
    String oldLogString = sessionCounter.getString("uxlog");
    sessionCounter.putString("uxlog", "");

    StringBuilder currentLogBuffer = logBuffer;
    logBuffer = null;
    bufferFull = false;
    return "===============================================" + lineSeparator + "====================OLD LOG======================"
        + lineSeparator + "===============================================" + lineSeparator + oldLogString +
        "===============================================" + lineSeparator +
        "====================UXCAM======================" + lineSeparator +
        "===============================================" + lineSeparator + currentLogBuffer.toString();
  }

  // simple log
  public static void append(String TAG, String text) {
    // Once the buffer passes 500000 chars, it stays full until getOldLog runs; the entry that
    // crosses the limit is still kept.
    if (bufferFull) {
      return;
    }
    if (logBuffer == null) {
      logBuffer = new StringBuilder();
    }
    if (logBuffer.length() > 500000) {
      bufferFull = true;
    }
    try {
      StringBuilder buffer = new StringBuilder();
      buffer.append(System.getProperty("line.separator"));
      buffer.append("[" + TAG + "]");
      buffer.append(text);
      logBuffer.append(buffer);

      // also persist the log to shared preferences
      SessionCounter sessionCounter = new SessionCounter(AppInfo.getContext());
      // The persisted copy grows with every entry. When the key is absent, the stored text starts
      // with "null".
      sessionCounter.putString("uxlog",
          (sessionCounter.getString("uxlog") + buffer + System.getProperty("line.separator")));
    } catch (Exception e) {
    }
  }

  /**
   * Logs the full stack trace through append, so the same size cap applies.
   */
  public static void appendException(String TAG, Throwable throwable) {
    StringWriter sw = new StringWriter();
    PrintWriter pw = new PrintWriter(sw);
    throwable.printStackTrace(pw);
    append(TAG, sw.toString());
  }
}
