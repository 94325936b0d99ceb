/*
 * Stand-in for the referral SDK's IRUtils, which is not among the sources: the request throttle
 * that WidgetDetailsAsync and TrackingIosAsync use to call their endpoints at most once a window.
 */
package com.ixvora.ixvora;

import android.content.Context;

public class IRUtils {

    /**
     * True when the window has passed since the stored time of the last successful call (a stored
     * time of 0, i.e. never, always passes).
     */
    public boolean timeCheck(Context context, long currentTime, long storedTime, long timeWindow) {
        boolean timeFlag = currentTime - storedTime >= timeWindow;
        IxvoRaApi.ir_myLog("IRUtils", "time check " + timeFlag);
        return timeFlag;
    }
}
