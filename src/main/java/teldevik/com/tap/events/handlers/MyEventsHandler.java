/*
 * Logs each tapped booked event, including its toString in the message, and passes it to the list
 * listener. The listener is called without a null check. The context field is stored but not read
 * in this class.
 */
package teldevik.com.tap.events.handlers;

import android.content.Context;
import android.util.Log;

import teldevik.com.tap.commons.BaseActionHandler;
import teldevik.com.tap.commons.OnListFragmentInteractionListener;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class MyEventsHandler extends BaseActionHandler<MyEventsPresentor> {
    public Context context;
    public static String TAG = "MyeventsHandler";

    public MyEventsHandler(OnListFragmentInteractionListener listener, Context context) {
        super(listener);
        this.context = context;
    }
    @Override
    public void taskClicked(MyEventsPresentor model) {
        Log.d(TAG, "clicked MyeventsHandler" + model);
        mListener.onListFragmentInteraction(model);

    }





}
