/*
 * Stand-in for the session-recording SDK's touch listener (missing from src/main/java): the gesture,
 * double-tap and scale listener TimelineManager and ActivityData hand to the detectors, holding the
 * current timeline screen. The stand-in records no touches.
 */
package com.uxcam.gesture;

import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import com.uxcam.data.ScreenSession;

public final class TouchListener extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    private ScreenSession screen;

    public void setScreen(ScreenSession screen) {
        this.screen = screen;
    }

    public ScreenSession getScreenSession() {
        return screen;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        return false;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
