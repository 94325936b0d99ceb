/*
 * Records taps and toggles by occupying a view's accessibility delegate slot. The platform calls
 * sendAccessibilityEvent, which turns clicks on buttons, image buttons and view groups, and any
 * event on a compound button, into UiEvent records appended to a session's list. It then hands the
 * call to whatever delegate was installed before. ViewInstrumenter installs it and calls setEvents
 * to point an existing instance at a newer session's list.
 */
package com.uxcam.events;

import android.annotation.TargetApi;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageButton;

import com.uxcam.core.ScreenSession;
import com.uxcam.util.AppInfo;

import java.util.ArrayList;

@TargetApi(14)
public final class AccessibilityTracker extends View.AccessibilityDelegate {
    /**
     * Delegate the view had before this one was installed, or null; kept so its handling still
     * runs.
     */
    View.AccessibilityDelegate original;
    private ArrayList<UiEvent> events;

    public AccessibilityTracker(View.AccessibilityDelegate original, ScreenSession session) {
        this.original = original;
        events = session.getEvents();
    }

    /**
     * Lets a rescan reuse this delegate for a new session instead of wrapping it a second time.
     */
    public final void setEvents(ArrayList<UiEvent> events) {
        this.events = events;
    }

    @Override
    public final void sendAccessibilityEvent(View view, int eventType) {
        new StringBuilder("view : ").append(view.getClass().getCanonicalName()).append(" event type : ").append(eventType);
        // CompoundButton extends Button, so it must be tested before the Button branch. It is
        // recorded for every event type, with value on or off read from isChecked when the event
        // arrives.
        if (view instanceof CompoundButton) {
            CompoundButton button = (CompoundButton) view;
            new StringBuilder("compoundButton state : ").append(button.isChecked()).append(" ").append((Object) button.getText());
            UiEvent event = new UiEvent(3, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), ((Button) view).getText().toString(), "toggled", (button.isChecked() ? "on" : "off"), AppInfo.currentTime());
            event.className = button.getClass().getSimpleName();
            events.add(event);
        } else if (view instanceof ImageButton) {
            // 1 equals AccessibilityEvent.TYPE_VIEW_CLICKED, so only clicks are recorded here;
            // ImageButton has no text, so its class name serves as the name.
            if (eventType == 1) {
                events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), view.getClass().getSimpleName(), "tapped", null, AppInfo.currentTime()));
                new StringBuilder().append(view.getId()).append(" view clicked");
            }


        } else if (view instanceof android.widget.Button) {
            if (eventType == 1) {
                if (view instanceof android.widget.Button) {
                    events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), ((android.widget.Button) view).getText().toString(), "tapped", null, AppInfo.currentTime()));
                    new StringBuilder().append(((Button) view).getId()).append(" view clicked");
                    new StringBuilder("Tapped Button '").append((Object) ((android.widget.Button) view).getText()).append("'");
                }
                new StringBuilder().append(view.getClass().getCanonicalName()).append(" view clicked");
            }
        } else if (view instanceof ViewGroup) {
            if (eventType == 1) {
                events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), view.getClass().getSimpleName(), "tapped", null, AppInfo.currentTime()));
                new StringBuilder().append(view.getId()).append(" view clicked");
            }
        }

        if (original != null) {
            original.sendAccessibilityEvent(view, eventType);
        }
    }
}
