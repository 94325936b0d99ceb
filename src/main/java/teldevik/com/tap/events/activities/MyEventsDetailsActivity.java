/*
 * Shows the details of a booked event passed as "my_events" and supplies both the booking and its
 * event to MyEventsDetailsFragment. cancelBooking opens CancelEventActivity with the same booking
 * under the same extra key.
 */
package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.fragments.MyEventsDetailsFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

public class MyEventsDetailsActivity extends BaseActivity implements MyEventsDetailsFragment.MyEventsFragmentHelper {
    MyEventsPresentor myEventsPresentorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentViewBase(R.layout.content_my_events_details);
        myEventsPresentorModel= (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
        disableScrollBehaviour();
    }

    @Override
    public EventsModelPresenter getEventData() {
        // The local variable refers to the activity's own booking object, so
        // updateEventsDetailsBooking changes the shared instance on every call before its event
        // details are returned.
        MyEventsPresentor model =myEventsPresentorModel;
        model.updateEventsDetailsBooking();
        return model.getEventDetails();
    }

    @Override
    public MyEventsPresentor getMyEventData() {
        return myEventsPresentorModel;
    }

    @Override
    public void cancelBooking() {
        Intent i = new Intent(this, CancelEventActivity.class);
        i.putExtra("my_events", myEventsPresentorModel);
        startMyActivity(i);
    }
}
