/*
 * Cancel-booking screen that reads the booking from the intent, lays out content_cancel_event and
 * serves that booking to its fragment through the helper interface. When the fragment reports
 * onCancel, the booking is sent with the cancel status to the payment result screen. This activity
 * then finishes, so Back does not return to it.
 */
package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.events.fragments.CancelEventActivityFragment;
import teldevik.com.tap.events.presenter.MyEventsPresentor;

/**
 * Cancellation of the booking passed in the "my_events" extra; once cancelled, the result screen
 * shows the cancelled booking.
 */
public class CancelEventActivity extends BaseActivity implements CancelEventActivityFragment.CancelEventActivityFragmentHelper {

    MyEventsPresentor myEventsPresentorModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null if the extra is missing, in which case getMyEventData returns null.
        myEventsPresentorModel = (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
        setContentViewBase(R.layout.content_cancel_event);
        disableScrollBehaviour();
    }

    @Override
    public MyEventsPresentor getMyEventData() {
        return myEventsPresentorModel;
    }

    @Override
    public void onCancel() {
        Intent i = new Intent(this, EventsPaymentCompleteFailedActivity.class);
        i.putExtra("my_events", myEventsPresentorModel);
        i.putExtra("payment_status", EventsPayNowActivity.TICKET_CANCEL_VALUE);
        startMyActivity(i);
        finish();
    }
}
