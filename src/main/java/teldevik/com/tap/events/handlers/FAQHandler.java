/*
 * Logs each tap on an FAQ entry and hands the entry to the list listener, which must be non-null.
 * TAG is not declared in this class, so it comes from the base-class hierarchy.
 */
package teldevik.com.tap.events.handlers;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.FAQPresentor;

public class FAQHandler extends BaseActionHandler<FAQPresentor> {


    public FAQHandler(OnListFragmentInteractionListener<FAQPresentor> listener) {
        super(listener);

    }

    @Override
    public void taskClicked(FAQPresentor model) {
          MyLogger.d(TAG, "clicked here ");
          mListener.onListFragmentInteraction(model);

    }
}
