/*
 * Hosts the FAQ fragment and hands it the event read from the "all_events" extra through
 * getEvents.
 */
package teldevik.com.tap.events.activities;

import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.fragments.FAQEventsActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

public class FAQEventsActivity extends BaseActivity implements FAQEventsActivityFragment.FAQFragmentHelper {

    EventsModelPresenter model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.content_faqevents);
        // Until this assignment runs, getEvents returns null.
        model= (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
    }

    @Override
    public EventsModelPresenter getEvents() {
        return model;
    }
}
