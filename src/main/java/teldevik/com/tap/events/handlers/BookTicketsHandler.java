/*
 * Forwards a click on an event to the list listener. When no listener was given, the click is
 * skipped. The stored context is kept on the handler but never read here.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class BookTicketsHandler extends BaseActionHandler<EventsModelPresenter> {

    public static final String TAG = "BookTicketsHandler";
    public Context context;

    public BookTicketsHandler(OnListFragmentInteractionListener listener, Context context) {
        super(listener);
        this.context = context;
    }

    @Override
    public void taskClicked(EventsModelPresenter model) {
        // The null check lets this handler be built without a listener, which turns every click
        // into a no-op instead of a NullPointerException.
        if (mListener != null) {
              mListener.onListFragmentInteraction(model);
        }
    }
}
