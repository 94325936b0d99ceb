/*
 * Wraps the private "preferenceHelper" SharedPreferences file for key-value state such as the
 * recorded session count, the opt-out flag and, from Logger, the persisted log. Writes use apply,
 * so they are committed asynchronously.
 */
package com.uxcam.util;

import android.content.Context;
import android.content.SharedPreferences;

public final class SessionCounter {

  private SharedPreferences prefs;

  public SessionCounter(Context context) {
    prefs = context.getSharedPreferences("preferenceHelper", Context.MODE_PRIVATE);
  }

  public final Boolean getBoolean(String key) {
    return prefs.getBoolean(key, false);
  }

  /**
   * Reads then writes the count, starting from 0 when the key is absent.
   */
  public final void incrementSessionCount() {
    int count = prefs.getInt("recorded_session_count", 0);
    prefs.edit().putInt("recorded_session_count", count + 1).apply();
  }

  public final void putBoolean(String key, Boolean value) {
    prefs.edit().putBoolean(key, value).apply();
  }

  public final void putString(String key, String value) {
    prefs.edit().putString(key, value).apply();
  }

  public final void setOptOut(boolean optout) {
    prefs.edit().putBoolean("opt_out", optout).apply();
  }

  public final int getSessionCount() {
    return prefs.getInt("recorded_session_count", 0);
  }

  /**
   * Returns null for a missing key, which callers that concatenate it render as "null".
   */
  public final String getString(String key) {
    return prefs.getString(key, null);
  }

  public final int getInt(String key) {
    return prefs.getInt(key, 0);
  }

  public final boolean isOptedOut() {
    return prefs.getBoolean("opt_out", false);
  }
}
