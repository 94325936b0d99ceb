/*
 * Stand-in for the referral SDK's BitmapAsyncResponse, which is not among the sources: the
 * callback through which BitmapImageTask hands a downloaded image to the screen that asked for it.
 */
package com.ixvora.ixvora;

import android.graphics.Bitmap;

public interface BitmapAsyncResponse {

    void processFinish(Bitmap output);
}
