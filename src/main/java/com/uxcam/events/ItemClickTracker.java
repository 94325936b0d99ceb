/*
 * Wraps an AdapterView's item click listener so that each item click first reaches the app's own
 * listener, if any. Then, while Config.enabled is set, it adds a clicked event named after the
 * item's position to the newest session.
 */
package com.uxcam.events;

import android.annotation.TargetApi;
import android.view.View;
import android.widget.AdapterView;

import com.uxcam.core.Config;
import com.uxcam.core.ScreenSession;
import com.uxcam.session.SessionManager;
import com.uxcam.util.AppInfo;

public final class ItemClickTracker implements AdapterView.OnItemClickListener {
    AdapterView.OnItemClickListener wrapped;

    public ItemClickTracker() {


    }

    public ItemClickTracker(AdapterView.OnItemClickListener original) {
        this.wrapped = original;
    }


    @TargetApi(11)
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (wrapped != null) {
            wrapped.onItemClick(parent, view, position, id);
        }
        if (Config.enabled) {
            int currentSessionSize = SessionManager.getInstance().getSessions().size();
            // The last session in SessionManager counts as current, so at least one must exist; it
            // is looked up on each click, so the tracker never needs retargeting.
            ScreenSession currentSession = SessionManager.getInstance().getSessions().get(currentSessionSize - 1);
            currentSession.getEvents().add(new UiEvent(4, view.getX(), view.getY(), view.getWidth(), view.getHeight(), String.valueOf(view.getId()), AppInfo.getOrdinal(position) + " ListItem", "clicked", null, AppInfo.currentTime()));

        }
    }
}
