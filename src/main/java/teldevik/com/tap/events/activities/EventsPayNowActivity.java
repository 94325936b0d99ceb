/*
 * Pay-now screen that holds the event from the intent and lets its fragment drive booking and
 * payment. The fragment is captured in onAttachFragment and registered with BaseActivity. It
 * reports outcomes through the helper methods, and each one ends in showPaymentStatus. That method
 * sends the event, the status, the transaction id and the error message to the result screen.
 */
package teldevik.com.tap.events.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.events.fragments.EventsPayNowActivityFragment;
import teldevik.com.tap.events.presenter.EventsModelPresenter;

/**
 * Booking summary and payment for the event passed in the "all_events" extra. Booking needs a
 * logged-in user, so the login prompt opens first when there is none. Every outcome is shown on
 * the payment result screen.
 */
public class EventsPayNowActivity extends BaseActivity implements EventsPayNowActivityFragment.EventsPayNowHelper {

    public static final String TAG = "EventsPayNowActivity";
    /**
     * Status of a cancelled booking, also the result screen's "cancelled" status.
     */
    public static final int TICKET_CANCEL_VALUE = 5;

    EventsModelPresenter model;
    EventsPayNowActivityFragment eventsPayNowActivityFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        model = (EventsModelPresenter) getIntent().getSerializableExtra("all_events");
        setContentViewBase(R.layout.content_events_pay_now);
        disableScrollBehaviour();
        // The fragment is the login listener: it reloads after a login and closes this screen
        // when the prompt is dismissed without one.
        if (eventsPayNowActivityFragment != null) {
            // The field is filled only by onAttachFragment, so this runs only if the fragment
            // attached before this point; otherwise no login check starts here.
            checkLoggedIn(eventsPayNowActivityFragment);
        }
    }

    /**
     * The fragment starts the payment page from this activity (request 333), so the result comes
     * here; registering the fragment makes BaseActivity.onActivityResult pass it on for
     * validation.
     */
    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
        if (fragment instanceof EventsPayNowActivityFragment) {
            // Kept so that onCreate can pass it to checkLoggedIn.
            eventsPayNowActivityFragment = (EventsPayNowActivityFragment) fragment;
            registerBaseFragment(eventsPayNowActivityFragment);
        }
    }

    @Override
    public EventsModelPresenter getEventData() {
        return model;
    }

    @Override
    public void onPaymentFailed(String transactionId, int status) {
        // A failure carries the transaction id but no message.
        showPaymentStatus(status, transactionId, null);
    }

    /**
     * A confirmed booking can't be paid again, so this screen closes behind the result.
     */
    @Override
    public void onPaymentSuccess() {
        // Success sends status 2 with no transaction id and no message.
        showPaymentStatus(2, null, null);
        finish();
    }

    @Override
    public void onPaymentChanges(String errorMessage, int status) {
        // A change carries a message but no transaction id.
        showPaymentStatus(status, null, errorMessage);
    }

    private void showPaymentStatus(int status, String transactionId, String errorMessage) {
        MyLogger.d(TAG, "payment status " + status + " transaction " + transactionId + " error " + errorMessage);
        Intent i = new Intent(this, EventsPaymentCompleteFailedActivity.class);
        i.putExtra("all_events", model);
        i.putExtra("payment_status", status);
        i.putExtra("payment_transaction", transactionId);
        // Null values are still put, and the result screen reads them back as null.
        i.putExtra("payment_error", errorMessage);
        // This screen stays open below the result, except after success.
        startMyActivity(i);
    }
}
