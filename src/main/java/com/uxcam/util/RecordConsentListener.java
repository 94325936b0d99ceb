/*
 * Callback pair that RecordPermissionDialog invokes with the user's recording decision.
 */
package com.uxcam.util;

public interface RecordConsentListener {

  void onAllow();

  void onDeny();
}
