/*
 * Shows the outcome screen after an event payment and serves its data to
 * EventsPaymentCompleteFailedFragment through the helper interface. onCreate reads the event, the
 * error message, the payment status and the transaction id from the launching intent into fields,
 * and the getters return them. The event comes either directly from "all_events" or from the
 * booking in "my_events". backToHome and onBackPressed both branch on whether the status is 3 with
 * no error message; any other combination sends the user to HomeActivity instead.
 */
package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.fragments.EventsPaymentCompleteFailedFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.activities.HomeActivity;

public class EventsPaymentCompleteFailedActivity extends BaseActivity implements EventsPaymentCompleteFailedFragment.EventsPaymentCompleteHelper {

    EventsModelPresenter model;
    MyEventsPresentor myEventsPresentorModel;
    String errorMessage = "";
    Integer paymentStatus;
    String txId;

    /**
     * Set in the constructor so the inherited flag already holds before any lifecycle callback
     * runs.
     */
    public EventsPaymentCompleteFailedActivity() {
        showBackNavigation=false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyLogger.d(TAG,"activity created");
        setContentView(R.layout.content_events_payment_complete);
        // "all_events" wins when both extras are present; without it "my_events" must be supplied,
        // or the getEventDetails call below dereferences null.
        if (getIntent().getSerializableExtra("all_events") != null) {
            model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        } else {
            myEventsPresentorModel = (MyEventsPresentor) getIntent().getSerializableExtra("my_events");
            model = myEventsPresentorModel.getEventDetails();
        }

        // getExtras() can be null when the intent carries no extras, hence the catch; a missing
        // key still leaves errorMessage null, which is why later checks test for both null and
        // empty.
        try {
            errorMessage = getIntent().getExtras().getString("payment_error");
        } catch (Exception e) {
            errorMessage = "";
        }
        // Defaults to 3 when the extra is absent, so a launch without a status behaves like status
        // 3.
        paymentStatus=getIntent().getIntExtra("payment_status",3);
        txId= getIntent().getStringExtra("payment_transaction");

    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public EventsModelPresenter getEventData() {
        return model;
    }

    @Override
    public MyEventsPresentor getMyEventsData() {
        return myEventsPresentorModel;
    }

    @Override
    public String getAmount() {
        // Only the "my_events" path carries an amount; on the "all_events" path the fragment gets
        // an empty string.
        return myEventsPresentorModel!=null?Utils.getPriceText(this,myEventsPresentorModel.getAmount()):"";
    }

    @Override
    public int getPaymentStatus() {
        return paymentStatus;
    }

    @Override
    public void backToHome() {
        // Status 3 with no error just closes this screen; any error opens home with fragment key
        // 0; any other status with no error opens home with key 1.
        if (paymentStatus==3 && (getErrorMessage() == null || getErrorMessage().isEmpty())) {
            finish();
        } else if (getErrorMessage() != null && !getErrorMessage().isEmpty()) {

            Intent i = new Intent(this, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("show_fragment_key", 0);
            startMyActivity(i);
            finish();
        } else {
            Intent i = new Intent(this, HomeActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            i.putExtra("show_fragment_key", 1);
            startMyActivity(i);

            finish();
        }
    }

    @Override
    public void forceBackToHome() {
        Intent i = new Intent(this, HomeActivity.class);
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("show_fragment_key", 0);
        startMyActivity(i);
        finish();
    }

    @Override
    public String getTxID() {
        return txId;
    }

    @Override
    public String getPhoneNo() {
        return getEventData().getPhone();
    }
    public static final String TAG = "EventsPaymentFinished";

    @Override
    public void onBackPressed() {
        // Back is swallowed unless the status is 3 and there is no error, so in every other case
        // the user has to leave through the fragment's home actions.
        if (paymentStatus==3 && (getErrorMessage() == null || getErrorMessage().isEmpty())) {
           super.onBackPressed();
        }
    }


}
