/*
 * Hooks event recording into an activity's views. instrumentViews walks a view tree depth first
 * and takes the newest session from SessionManager, creating one when there is none. It attaches
 * AccessibilityTracker delegates, ItemClickTracker, TextChangeTracker and SeekBarTracker
 * listeners, reusing trackers already present. instrumentActivity watches the window's visible
 * height to log keyboard shown and hidden events, and recordBack logs a back navigation. All
 * recording goes into the events list of a ScreenSession.
 */
package com.uxcam.events;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.uxcam.core.Config;
import com.uxcam.core.ScreenSession;
import com.uxcam.session.SessionManager;
import com.uxcam.util.AppInfo;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;

@TargetApi(11)
public final class ViewInstrumenter {
    /**
     * Weak references to the text watchers given to edit texts let those be collected, while
     * still preventing a second watcher on a rescan.
     */
    public static ArrayList<WeakReference<TextChangeTracker>> editTexts = new ArrayList<>();

    /**
     * Adds a back navigation event with zero geometry to the newest session; needs at least one
     * session when Config.enabled is set.
     */
    public static void recordBack() {
        if (Config.enabled) {
            int currentSessionSize = SessionManager.getInstance().getSessions().size();
            ScreenSession currentSession = SessionManager.getInstance().getSessions().get(currentSessionSize - 1);
            currentSession.getEvents().add(new UiEvent(7, 0, 0, 0, 0, "", "Navigated back", "tapped", "back", AppInfo.currentTime()));
        }
    }

    /**
     * Wraps a seek bar's previous listener and forwards every callback to it, recording one
     * changed event per drag, when tracking stops.
     */
    private static final class SeekBarTracker implements SeekBar.OnSeekBarChangeListener {
        private ArrayList<UiEvent> events;
        private SeekBar.OnSeekBarChangeListener wrapped;
        private int position;

        /**
         * pos is the one-based count of seek bars among the same container's direct children;
         * session supplies the list events go to, which instrumentViews can later replace.
         */
        public SeekBarTracker(SeekBar.OnSeekBarChangeListener wrapped, int pos, ScreenSession session) {
            this.wrapped = wrapped;
            this.position = pos;
            events = session.getEvents();
        }

        @Override
        public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            if (wrapped != null) {
                wrapped.onProgressChanged(seekBar, progress, fromUser);
            }
        }

        @Override
        public final void onStartTrackingTouch(SeekBar seekBar) {
            new StringBuilder("SeekBar value : onStartTrackingTouch ").append(seekBar.getProgress());
            if (wrapped != null) {
                wrapped.onStartTrackingTouch(seekBar);
            }
        }

        /**
         * The wrapped listener runs before the event is recorded, and the value holds the final
         * progress, so progress 40 gives value is 40.
         */
        @Override
        public final void onStopTrackingTouch(SeekBar seekBar) {
            new StringBuilder("SeekBar value : onStopTrackingTouch ").append(seekBar.getProgress());
            if (wrapped != null) {
                wrapped.onStopTrackingTouch(seekBar);
            }
            new StringBuilder("SeekBar value : ").append(seekBar.getProgress());

            UiEvent event = new UiEvent(3, seekBar.getX(), seekBar.getY(), seekBar.getWidth(), seekBar.getHeight(), String.valueOf(seekBar.getId()), AppInfo.getOrdinal(position) + " seekbar", "changed", "value is " + seekBar.getProgress(), AppInfo.currentTime());
            event.className = seekBar.getClass().getSimpleName();
            this.events.add(event);
        }
    }


    /**
     * context must be an Activity. A failed cast, like any other exception here, is caught and
     * printed, and no listener is registered.
     */
    @SuppressWarnings("ConstantConditions")
    public static void instrumentActivity(final Context context) {
        try {
            if (Config.enabled) {
                final View decorView = ((Activity) context).getWindow().getDecorView();
                // The session is fixed when the listener is added, so keyboard events keep going
                // to it even after newer sessions start.
                final KeyboardTracker tracker = new KeyboardTracker();
                int currentSessionSize = SessionManager.getInstance().getSessions().size();
                tracker.session = SessionManager.getInstance().getSessions().get(currentSessionSize - 1);
                // the soft keyboard is detected from changes in the window's visible height
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    // Reused across layouts; previousHeight starts at 0, meaning no baseline yet.
                    private final Rect visibleFrame = new Rect();
                    private int previousHeight;

                    @Override
                    public final void onGlobalLayout() {
                        decorView.getWindowVisibleDisplayFrame(this.visibleFrame);
                        int height = this.visibleFrame.height();
                        // The first layout only sets the baseline, and a change counts when it
                        // exceeds 150 pixels. Going from 1800 to 1000 gives shown since 1800 >
                        // 1000 + 150, 1000 to 1800 gives hidden, and 1800 to 1700 gives nothing.
                        // The baseline moves on every layout, so a drop made in steps of 150 or
                        // less is never reported.
                        if (previousHeight != 0) {
                            if (previousHeight > height + tracker.threshold) {
                                tracker.session.getEvents().add(new UiEvent(8, 0, 0, 0, 0, "keyboard", "keyboard", "shown", null, AppInfo.currentTime()));
                            } else if (previousHeight + tracker.threshold < height) {
                                tracker.session.getEvents().add(new UiEvent(8, 0, 0, 0, 0, "keyboard", "keyboard", "hidden", null, AppInfo.currentTime()));

                            }
                        }

                        previousHeight = height;
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * getMethod only finds public methods. If the running platform does not expose
     * getAccessibilityDelegate publicly, or the call fails, the result is null, the same as a view
     * with no delegate.
     */
    private static View.AccessibilityDelegate findAccessibilityDelegate(View view) {
        try {
            Method m = view.getClass().getMethod("getAccessibilityDelegate");
            return (View.AccessibilityDelegate) m.invoke(view);
        } catch (NoSuchMethodException e) {
        } catch (IllegalAccessException e) {
        } catch (InvocationTargetException e) {
        }

        return null;
    }

    /**
     * An AccessibilityTracker already installed is retargeted rather than wrapped again, so
     * rescans don't build chains; any other delegate, or null, becomes the new tracker's original.
     */
    @TargetApi(14)
    private static void attachAccessibilityDelegate(View view, ScreenSession session) {
        View.AccessibilityDelegate accessibilityDelegate = findAccessibilityDelegate(view);
        if (accessibilityDelegate instanceof AccessibilityTracker) {
            AccessibilityTracker listener = (AccessibilityTracker) accessibilityDelegate;
            listener.setEvents(session.getEvents());
        } else {
            new StringBuilder("Accessibility listener added to ").append(view);
            view.setAccessibilityDelegate(new AccessibilityTracker(accessibilityDelegate, session));
        }
    }


    /**
     * Each call, including the recursive ones, looks up the newest session again and restarts both
     * position counters at 0, so field and seek bar ordinals count only within one container.
     */
    public static void instrumentViews(ViewGroup container) {
        int sessionSize = SessionManager.getInstance().getSessions().size();
        ScreenSession session = null;
        // With no session yet, one is created and added, so the trackers below always have a list
        // to write to.
        if (SessionManager.getInstance().getSessions().isEmpty()) {
            session = new ScreenSession();
            SessionManager.getInstance().getSessions().add(session);
        } else {
            session = SessionManager.getInstance().getSessions().get(sessionSize - 1);
        }
        int tfPos = 0;
        int seekbarPos = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            View view = container.getChildAt(i);
            if (view instanceof ViewGroup) {
                attachAccessibilityDelegate(view, session);
                // ItemClickTracker finds its session at click time, so one already in place is
                // left untouched; any other listener is wrapped.
                if (view instanceof AdapterView) {
                    AdapterView av = (AdapterView) view;
                    if (av.getOnItemClickListener() == null) {
                        av.setOnItemClickListener(new ItemClickTracker());
                    } else if (!(av.getOnItemClickListener() instanceof ItemClickTracker)) {
                        av.setOnItemClickListener(new ItemClickTracker(av.getOnItemClickListener()));
                    }
                }
                // Children of nested groups are handled by a recursive call once the group itself
                // is hooked.
                ViewInstrumenter.instrumentViews((ViewGroup) view);
            } else if (view != null) {

                // These checks are not exclusive: a CompoundButton is also a Button and gets a
                // second attach call, which then only retargets the tracker from the first.
                if (view instanceof Button) {
                    new StringBuilder("Button found ").append(view.getClass().getCanonicalName());
                    attachAccessibilityDelegate(view, session);
                }
                if (view instanceof ImageButton) {
                    attachAccessibilityDelegate(view, session);
                }
                if (view instanceof EditText) {
                    new StringBuilder("EditText found ").append(view.getClass().getCanonicalName());
                    attachAccessibilityDelegate(view, session);
                    // Incremented before use, so the first field in the container gets position 1.
                    tfPos++;
                    EditText tf = (EditText) view;

                    // The comparison uses equals on live references, so cleared references are
                    // skipped but never removed from the list. A field already tracked records
                    // into the current session from now on.
                    boolean hasListener = false;
                    for (WeakReference<TextChangeTracker> v : editTexts) {
                        if (v.get() != null) {
                            if (v.get().view.equals(view)) {
                                hasListener = true;
                                v.get().events = session.getEvents();
                            }
                        }
                    }

                    // Only a field with no live tracker gets a new watcher, which is registered
                    // with the field and remembered weakly.
                    if (!hasListener) {
                        TextChangeTracker tracker = new TextChangeTracker(tf, tfPos, session);
                        tf.addTextChangedListener(tracker);
                        editTexts.add(new WeakReference<>(tracker));
                    }
                }
                if (view instanceof CompoundButton) {
                    new StringBuilder("Button found ").append(view.getClass().getCanonicalName());
                    attachAccessibilityDelegate(view, session);
                }
                if (view instanceof SeekBar) {
                    try {
                        SeekBar seekBar = (SeekBar) view;
                        // Counted before the reflective lookup, so a seek bar whose listener can't
                        // be read still takes up a position.
                        seekbarPos++;
                        // SeekBar has no getter for its listener, so it is read through reflection
                        Field field = SeekBar.class.getDeclaredField("mOnSeekBarChangeListener");
                        field.setAccessible(true);
                        SeekBar.OnSeekBarChangeListener currentListener = (SeekBar.OnSeekBarChangeListener) field.get(view);

                        // A null or app listener is wrapped; an existing SeekBarTracker only gets
                        // the current session's list.
                        if (!(currentListener instanceof SeekBarTracker)) {
                            seekBar.setOnSeekBarChangeListener(new SeekBarTracker(currentListener, seekbarPos, session));
                        } else {
                            ((SeekBarTracker) currentListener).events = session.getEvents();
                        }
                    } catch (NoSuchFieldException e) {
                        // Without the field the seek bar gets no listener, but the accessibility
                        // delegate below is still attached.
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    }
                    new StringBuilder("SeekBar found ").append(view.getClass().getCanonicalName());
                    attachAccessibilityDelegate(view, session);
                }
            }

        }

    }


}
