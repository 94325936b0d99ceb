/*
 * Keeps at most one callback per event name for one activity and mirrors each map entry in the
 * activity's own event registration, so on, off(event) and off() keep both in step. The activity
 * is reached through an ActivityContainer, whose getActivity can throw CustomException.
 */
package teldevik.com.tap.commons;

import java.util.ArrayList;
import java.util.HashMap;

import teldevik.com.tap.CustomException;

public class EventListener {

    ActivityContainer activityContainer;
    private HashMap<String, EventCallback> callbacks = new HashMap<>();

    private EventListener(BaseActivity activity) {
        activityContainer = new ActivityContainer(activity);
    }

    public static EventListener getInstance(BaseActivity activity) {
        return new EventListener(activity);
    }

    /**
     * Replaces any earlier callback for the same event: the old one is unregistered from the
     * activity first, then the new one is stored and registered, and this is returned for
     * chaining.
     */
    public EventListener on(String event, EventCallback callback) throws CustomException {
        off(event);
        callbacks.put(event, callback);
        activityContainer.getActivity().registerEvent(event, callback);
        return this;
    }

    public void off(String event) throws CustomException {
        if (callbacks.containsKey(event)) {
            // Unregisters the exact callback instance stored for the event; if getActivity throws
            // first, the map entry is kept.
            activityContainer.getActivity().unRegisterEvent(event, callbacks.get(event));
            callbacks.remove(event);
        }
    }

    public synchronized void off() throws CustomException {
        if (callbacks == null || callbacks.isEmpty())
            return;

        // copy the keys first, off(String) removes entries from the map
        ArrayList<String> events = new ArrayList<>();

        for (String value : callbacks.keySet()) {
            events.add(value);
        }

        for (String v : events) {
            off(v);
        }
        callbacks.clear();
    }

    public interface EventCallback {
        void onEvent(String event);
    }
}
