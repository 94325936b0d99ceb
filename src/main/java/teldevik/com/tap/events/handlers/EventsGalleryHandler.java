/*
 * Passes the tapped gallery position straight to the list listener. There is no null check, so a
 * non-null listener is required.
 */
package teldevik.com.tap.events.handlers;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;

public class EventsGalleryHandler extends BaseActionHandler<Integer> {

    public EventsGalleryHandler(OnListFragmentInteractionListener<Integer> listener) {
        super(listener);
    }

    @Override
    public void taskClicked(Integer pos) {
          mListener.onListFragmentInteraction(pos);
    }
}
