package com.uxcam.events;

import com.uxcam.core.ScreenSession;

/**
 * Holds the threshold and the session that keyboard show and hide events are appended to.
 */
public final class KeyboardTracker {
    final int threshold = 150; // change in visible height, in pixels, that counts as the keyboard showing or hiding

    ScreenSession session;
}
