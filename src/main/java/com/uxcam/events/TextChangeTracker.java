/*
 * Records editing of one text field as a focus event followed by a blur event in a session's list,
 * triggered from beforeTextChanged; the other two TextWatcher hooks do nothing. ViewInstrumenter
 * creates one per field, keeps a weak reference to it and may swap its events list to a later
 * session.
 */
package com.uxcam.events;

import android.annotation.TargetApi;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.uxcam.core.ScreenSession;
import com.uxcam.util.AppInfo;

import java.util.ArrayList;

public final class TextChangeTracker implements TextWatcher {
    /**
     * One-based count of text fields among the same container's direct children, set by
     * ViewInstrumenter.
     */
    private final int position;
    final View view;
    ArrayList<UiEvent> events;

    public TextChangeTracker(View view, int position, ScreenSession session) {
        this.view = view;
        this.position = position;
        this.events = session.getEvents();
    }

    @Override
    public final void afterTextChanged(Editable s) {
    }

    @TargetApi(11)
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        new StringBuilder("view : ").append(view.getClass().getCanonicalName()).append(" event type : beforeTextChanged ").append(s.toString());
        new StringBuilder("position ordinal : ").append(AppInfo.getOrdinal(position));
        new StringBuilder(" Started Editing ").append(position).append("st Textfield");
        new StringBuilder(" Filled ").append(position).append("st Textfield");

        // With an empty list, or when the newest event has another id, a focus and blur pair is
        // added with the same time. Otherwise the newest event is taken as this field's blur and
        // only its time moves, so edits at 1.0, 2.0 and 3.5 with nothing in between leave focus at
        // 1.0 and blur at 3.5. Fields sharing an id, such as two with View.NO_ID, count as one
        // field.
        if (!this.events.isEmpty()) {
            UiEvent lastEvent = this.events.get(this.events.size() - 1);
            if (!lastEvent.getId().equals(String.valueOf(view.getId()))) {
                this.events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), AppInfo.getOrdinal(position) + " Textfield", "focus", null, AppInfo.currentTime()));
                this.events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), AppInfo.getOrdinal(position) + " Textfield", "blur", null, AppInfo.currentTime()));
            } else {
                lastEvent.setTime(AppInfo.currentTime());
            }
        } else {
            this.events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), AppInfo.getOrdinal(position) + " Textfield", "focus", null, AppInfo.currentTime()));
            this.events.add(new UiEvent(5, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), AppInfo.getOrdinal(position) + " Textfield", "blur", null, AppInfo.currentTime()));
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
