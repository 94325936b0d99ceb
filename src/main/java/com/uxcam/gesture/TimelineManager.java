/*
 * Records per-screen interaction data and turns it into JSON. attach builds gesture detectors
 * around one shared touch listener and points that listener at a screen session, reusing the
 * latest session when the same name repeats. buildTimeline converts every session's touches, child
 * moves and UI events into a JSON array. drainTimeline hands that array out, then reset swaps in a
 * fresh singleton that keeps only the tagged-event list. All state lives in the singleton, so code
 * must call getInstance again after a reset instead of keeping an old reference.
 */
package com.uxcam.gesture;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.view.GestureDetector;
import android.view.ScaleGestureDetector;

import com.uxcam.UxCamSdk;
import com.uxcam.data.ScreenSession;
import com.uxcam.data.TagEvent;
import com.uxcam.data.TouchPoint;
import com.uxcam.events.UiEvent;
import com.uxcam.util.AppInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TimelineManager {

    private static String TAG;
    /**
     * Volatile so that the double-checked creation in getInstance publishes a fully built object;
     * reset also replaces it outright.
     */
    private static volatile TimelineManager instance;

    static {
        TAG = UxCamSdk.class.getSimpleName();
        instance = null;
    }

    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;
    private TouchListener touchListener;
    /**
     * Tagged events read by hasEvent and getEventsJson; setEvents swaps the list, and reset
     * carries it into the next instance.
     */
    private ArrayList<TagEvent> events = new ArrayList<>();
    /**
     * Screen sessions in attach order; attach can only reuse the last one.
     */
    private ArrayList<ScreenSession> screens = new ArrayList<>();

    private TimelineManager() {
    }

    public static TimelineManager getInstance() {
        if (instance == null) {
            // The second null check under the lock stops two racing threads from each creating an
            // instance.
            synchronized (UxCamSdk.class) {
                if (instance == null) {
                    instance = new TimelineManager();
                }
            }
        }
        return instance;
    }

    public static String getTimestamp() {
        // Leaves the time arithmetic to AppInfo and returns the resulting long as decimal text.
        long timestamp = AppInfo.formatTimestamp(UxCamSdk.getSdk(), Calendar.getInstance());
        return String.valueOf(timestamp);
    }

    /**
     * Serializes each screen to an object with the keys screenActions (UI event JSON), cor (touch
     * arrays), at (appear time), vt (visible time) and an (name).
     */
    private JSONArray buildTimeline() {
        ArrayList<ScreenSession> screens = this.screens;
        JSONArray array = new JSONArray();
        Iterator<ScreenSession> iter = screens.iterator();
        try {
            while (iter.hasNext()) {
                JSONObject screenMap = new JSONObject();
                ScreenSession screen = iter.next();
                ArrayList<TouchPoint> touches = screen.getTouches();
                Iterator<TouchPoint> touchIter = touches.iterator();
                JSONArray screenTouches = new JSONArray();

                JSONObject vaObj = new JSONObject();
                vaObj.put("va", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(screen.getAppearTime()))));
                screenTouches.put(vaObj);
                JSONArray touchArr = new JSONArray();
                JSONArray eventArr = new JSONArray();

                // Each touch becomes a positional array [x, y, duration, type, 1 if down else 0,
                // time, moves], so readers depend on this order.
                while (touchIter.hasNext()) {
                    TouchPoint touch = touchIter.next();
                    JSONArray singleTouch = new JSONArray();

                    singleTouch.put(touch.getX());
                    singleTouch.put(touch.getY());
                    singleTouch.put(touch.getDuration());
                    singleTouch.put(touch.getType());

                    if (touch.isDown().booleanValue()) {
                        singleTouch.put(1);
                    } else {
                        singleTouch.put(0);
                    }

                    // Rounding goes through String.format with Locale.ENGLISH, so the decimal
                    // separator is a dot that Float.valueOf can parse; for example 2.71828 becomes
                    // "2.718" and then 2.718f.
                    singleTouch.put(Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(touch.getTime()))));
                    JSONArray moves = new JSONArray();
                    ArrayList<TouchPoint> children = touch.getChildren();
                    Iterator<TouchPoint> childIter = children.iterator();

                    while (childIter.hasNext()) {
                        TouchPoint child = childIter.next();
                        JSONArray move = new JSONArray();
                        move.put(child.getType());
                        // Child moves are [type, time, x, y], with the time rounded to two
                        // decimals, so 3.14159 gives 3.14.
                        move.put(Float.valueOf(String.format(Locale.ENGLISH, "%.2f", Float.valueOf(child.getTime()))));
                        move.put(child.getX());
                        move.put(child.getY());
                        moves.put(move);
                    }
                    singleTouch.put(moves);
                    touchArr.put(singleTouch);
                }

                Iterator<UiEvent> eventIter = screen.getEvents().iterator();
                while (eventIter.hasNext()) {
                    eventArr.put(eventIter.next().toJson());
                }

                screenMap.put("screenActions", eventArr);
                screenMap.put("cor", touchArr);
                screenMap.put("at", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(screen.getAppearTime()))));
                screenMap.put("vt", Float.valueOf(String.format(Locale.ENGLISH, "%.3f", Float.valueOf(screen.getVisibleTime()))));
                screenMap.put("an", screen.getName());
                array.put(screenMap);
            }
        } catch (JSONException e) {
            // A JSONException from any put ends the loop early; the screens added before it are
            // still returned.
            e.getMessage();
        }
        StringBuilder sb = new StringBuilder("timeline is : ");
        sb.append(array);
        return array;
    }

    @TargetApi(8)
    public final void attach(Context context, String name) {
        // Takes the listener held by the current singleton, which may be another object after a
        // reset, and creates one only when none exists; the detectors are rebuilt for the given
        // context on every call.
        TouchListener listener = getInstance().touchListener == null ? new TouchListener() : getInstance().touchListener;
        touchListener = listener;
        GestureDetector gestureDetector = new GestureDetector(context, listener);
        gestureDetector.setOnDoubleTapListener(listener);
        this.gestureDetector = gestureDetector;
        this.scaleDetector = new ScaleGestureDetector(context, listener);
        touchListener = listener;

        String screenName = name;
        // A null name falls back to the simple class name of the current activity that AppInfo
        // returns.
        if (name == null) {
            screenName = ((Activity) AppInfo.getActivity()).getClass().getSimpleName();
        }

        // Reuse the last screen when the same screen is attached again
        ArrayList<ScreenSession> screens = this.screens;
        ScreenSession screen = null;
        // Only the most recent session is compared, ignoring case: attaching Home then home gives
        // one session, but Home, Settings, Home gives three. A new session takes its start time
        // from AppInfo at attach time.
        if (!screens.isEmpty() && screenName.equalsIgnoreCase(screens.get(screens.size() - 1).getName())) {
            screen = screens.get(screens.size() - 1);
        } else {
            screen = new ScreenSession();
            screen.setName(screenName);
            screen.setStartTime(AppInfo.getTimeValue(UxCamSdk.getSdk(), Calendar.getInstance()));
            screens.add(screen);
        }
        // From here on, the listener records gestures into this session.
        listener.setScreen(screen);
    }

    public final void setEvents(ArrayList events) {
        // Keeps the caller's list reference, so later changes to that list are seen by hasEvent
        // and getEventsJson.
        this.events = events;
    }

    public final boolean hasScreen(String screenName) {
        // Linear, case-insensitive scan over every recorded screen, not just the last one.
        Iterator<ScreenSession> iterator = screens.iterator();
        while (iterator.hasNext()) {
            ScreenSession screen = iterator.next();
            if (screen.getName().equalsIgnoreCase(screenName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when no screen was recorded, and resets in both cases, so a later
     * getInstance().drainTimeline() with no new attach calls also returns null.
     */
    public final JSONArray drainTimeline() {
        ArrayList<ScreenSession> screens = this.screens;
        JSONArray timeline = null;
        if (!screens.isEmpty()) {
            timeline = buildTimeline();
        }
        reset();
        return timeline;
    }

    public final boolean hasEvent(String eventName) {
        // Case-insensitive match on tag names, so checkout matches Checkout.
        Iterator<TagEvent> iterator = events.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getName().equalsIgnoreCase(eventName)) {
                return true;
            }
        }
        return false;
    }

    // Replaces the singleton, carrying the tagged events over to the new instance
    public final void reset() {
        ArrayList persist = events != null ? events : null;
        // The new instance starts with an empty screen list and no detectors or listener. This
        // object's screen list becomes null, so callers must go through getInstance afterwards.
        instance = new TimelineManager();
        instance.events = persist;
        screens = null;
    }

    public final ArrayList getScreens() {
        return screens;
    }

    public final TouchListener getTouchHandler() {
        return touchListener;
    }

    public final TouchListener getTouchListener() {
        return touchListener;
    }

    /**
     * Each event becomes {tag, time}, plus params when present, built from the event's parameter
     * map by the JSONObject constructor.
     */
    public final JSONArray getEventsJson() {
        Iterator<TagEvent> iterator = events.iterator();
        JSONArray array = new JSONArray();
        try {
            while (iterator.hasNext()) {
                JSONObject eventJson = new JSONObject();
                TagEvent event = iterator.next();

                eventJson.put("tag", event.getName());
                eventJson.put("time", event.getTime());
                if (event.getParams() != null) {
                    eventJson.put("params", new JSONObject(event.getParams()));
                }
                array.put(eventJson);
            }
        } catch (JSONException e) {
            // Stops at the first failing put and returns the events converted so far.
            e.getMessage();
        }
        return array;
    }
}
