/*
 * Stand-in for the session-recording SDK's UXCam entry point (only part of that SDK is in
 * src/main/java): startWithKey as BaseActivity calls it, stopApplicationAndUploadData as
 * ActivityData calls it, and the verification listener RecordingStarter notifies. Nothing is
 * recorded or uploaded.
 */
package com.uxcam;

import com.uxcam.core.Config;

public final class UXCam {

    public interface OnVerificationListener {
        void onVerificationSuccess();
    }

    private UXCam() {
    }

    /**
     * Keeps the key; the stand-in starts no recording.
     */
    public static void startWithKey(String appKey) {
        Config.appKey = appKey;
    }

    /**
     * Nothing was recorded, so there is nothing to stop or upload.
     */
    public static void stopApplicationAndUploadData() {
    }
}
