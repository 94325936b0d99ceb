/*
 * Stand-in for the session-recording SDK's session store under the package name RecordingStarter
 * imports: the same store as com.uxcam.core.SessionStore.
 */
package com.uxcam.data;

import android.content.Context;

public class SessionStore extends com.uxcam.core.SessionStore {

    public SessionStore(Context context) {
        super(context);
    }
}
