/*
 * Relays a tapped event to the list listener with no null check, so the constructor must receive a
 * non-null listener. The context is only stored for callers.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class EventsHandler extends BaseActionHandler<EventsModelPresenter> {
    public Context context;

    public EventsHandler(OnListFragmentInteractionListener listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public void taskClicked(EventsModelPresenter model) {
        mListener.onListFragmentInteraction(model);
    }

}
