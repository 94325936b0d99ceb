/*
 * Hosts the ticket selection fragment and holds the event read from "all_events" for it. When the
 * fragment calls PayNow, it starts EventsPayNowActivity with the same event. The lifecycle
 * overrides only log, using EVENTS_DATA as the tag, and add no behaviour.
 */
package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.fragments.TicketsSelectionActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class TicketsSelectionActivity extends BaseActivity implements TicketsSelectionActivityFragment.TicketsSelectionHelper {
    /**
     * Serves only as a log tag in this class; it is not an intent key.
     */
    public static String EVENTS_DATA = "events_data";
    EventsModelPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.d(EVENTS_DATA,"On create");
        setContentViewBase(R.layout.content_tickets_selection);
        model= (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        disableScrollBehaviour();
    }


    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        super.onSaveInstanceState(outState, outPersistentState);
        MyLogger.d(EVENTS_DATA,"On save instance");
    }

    @Override
    public EventsModelPresenter getEventData() {
        MyLogger.d(EVENTS_DATA,"On getEventData");
        return this.model;
    }

    @Override
    protected void onPause() {
        super.onPause();
        MyLogger.d(EVENTS_DATA,"On pause");
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyLogger.d(EVENTS_DATA,"On Resume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyLogger.d(EVENTS_DATA,"On Destroy");
    }

    @Override
    protected void onStart() {
        super.onStart();
        MyLogger.d(EVENTS_DATA,"On start");
    }

    @Override
    protected void onStop() {
        super.onStop();
        MyLogger.d(EVENTS_DATA,"On stop");
    }

    @Override
    public void PayNow() {
        Intent i=new Intent(this, EventsPayNowActivity.class);
        i.putExtra("all_events", this.model);
        startMyActivity(i);
    }
}
