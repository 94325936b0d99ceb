/*
 * Shows an event's details through data binding and handles its booking, map directions and
 * calendar reminder actions. The host activity implements EventsDetailsFragmentHelper, supplies
 * the event and booking models and carries out the booking itself; onActivityCreated registers
 * this fragment with it. For open events, bookNow hands straight to the host. For invite-only
 * events it first needs a login, retried through onUserLoggedIn or a login result. It then checks
 * the user's phone number with checkInviteOnly, using this fragment as the Retrofit callback,
 * whose success either books or shows a members-only alert.
 */
package teldevik.com.tap.events.fragments;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.provider.CalendarContract;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.Calendar;

import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseFragment;
import teldevik.com.tap.commons.ConfirmAlertCallback;
import teldevik.com.tap.databinding.FragmentEventsDetailsBinding;
import teldevik.com.tap.events.managers.EventsManager;
import teldevik.com.tap.events.models.CheckInviteeResponse;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.MyEventsPresentor;
import teldevik.com.tap.orderonline.CleverTap;
import teldevik.com.tap.orderonline.models.responsemodel.UserVerifiedModel;
import teldevik.com.tap.orderonline.presentor.LoginPresenter;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventsDetailsActivityFragment extends BaseFragment implements LoginPresenter.LoginChangeListener,Callback<CheckInviteeResponse>{

    /**
     * Generated binding created in onCreateView; onResume fills it, so it must exist before the
     * first resume.
     */
    FragmentEventsDetailsBinding bind;
    EventsDetailsFragmentHelper mHelper;
    /**
     * Copied from the host in onActivityCreated; directions and the calendar entry read this copy,
     * while the analytics calls read mHelper.getEventData() directly.
     */
    public EventsModelPresenter eventsModel;
    public static final String TAG = "EventsDetailsFragment";
    private Context context;
    EventsManager eventsManager;




    public EventsDetailsActivityFragment() {
        // Required empty public constructor
    }

    public interface EventsDetailsFragmentHelper {
        Context getContext();
        EventsModelPresenter getEventData();
        MyEventsPresentor getMyEventsData();
        void onBookButtonClicked(View view);
        void bookNow();
        void showBottomSheet();
        void showMyTickets();
        void registerFragment(EventsDetailsActivityFragment eventsDetailsActivityFragment);

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity().getApplicationContext();
        mHelper = (EventsDetailsFragmentHelper) getActivity();
        // Hands this fragment to the host before the event data is read from it.
        mHelper.registerFragment(this);
        eventsModel = mHelper.getEventData();
        try {
            // Left null when getInstance throws, since the exception is only printed.
            eventsManager=EventsManager.getInstance(getParentActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_events_details, container, false);
        View view = bind.getRoot();
        // Binds the directions and calendar click handlers on the data-bound root view.
        ButterKnife.bind(this, view);

        return view;
    }

    /**
     * Used by both the login retries and the invite check.
     */
    public void bookNow() {
        if(mHelper.getEventData().isInviteOnly()){
            try {
                // When the user is not logged in, nothing is booked here; onUserLoggedIn books
                // again after the login.
                if(checkLoggedIn(this)){
                    // Hidden again in success or failure, whichever the invite check calls.
                    showLoader();

                    try {
                        // The stored phone number identifies the user to the invite check, and
                        // this fragment receives the answer.
                        eventsManager.checkInviteOnly(getSharedPrefUtils().getUserPhoneNo(), this);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }


        }else {

            // Events that are not invite-only need neither login nor invite check.
            mHelper.bookNow();

        }


    }

    /**
     * Asks first, logs analytics, then opens the model's geo intent string in the Google Maps
     * package only.
     */
    @OnClick(R.id.directions)
    public void showDirections() {
        showConfirm("Show Directions", "Allow us to bring you in. Open this in Maps?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {

                CleverTap cleverTap = new CleverTap(getActivity());
                cleverTap.logEventModule("Get direction to an event", mHelper.getEventData().getId(), mHelper.getEventData().getName(),
                        null, null, null, null);

                Uri gmmIntentUri = Uri.parse(eventsModel.getGeoIntentString());
                Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
                mapIntent.setPackage("com.google.android.apps.maps");
                startActivity(mapIntent);
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }

    /**
     * The base class sees the result first; bookNow is retried only for request code 333 when the
     * result intent is non-null and its isLogin extra is true.
     */
    @Override
    public void onActivityResultFromBaseActivity(int requestCode, int resultCode, Intent data) {
        super.onActivityResultFromBaseActivity(requestCode, resultCode, data);

        // returning from login: retry the booking
        if (requestCode==333)
            if (data!=null&&data.getBooleanExtra("isLogin",false))
                bookNow();
    }

    /**
     * Asks first, logs analytics, then opens the calendar insert screen prefilled with the event's
     * times, title, description and address.
     */
    @OnClick(R.id.add_to_calendar)
    public void onAddEventClicked() {
        showConfirm("Remind me", "Do you want to add this event to your calendar?", new ConfirmAlertCallback() {
            @Override
            public void onPositiveButtonClicked() {

                CleverTap cleverTap = new CleverTap(getActivity());

                cleverTap.logEventModule("Added event to calender", mHelper.getEventData().getId(), mHelper.getEventData().getName(),
                        null, null, null, null);

                Intent intent = new Intent(Intent.ACTION_INSERT);
                intent.setType("vnd.android.cursor.item/event");
                Calendar.getInstance();

                // The schedule values are multiplied by 1000 to give milliseconds. The cast to
                // long comes before the multiplication, so 1,700,000,000 times 1000 gives
                // 1,700,000,000,000 instead of overflowing the int limit of 2,147,483,647.
                intent.putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, (long)eventsModel.getSchedule().getStartDateTime()*1000);
                intent.putExtra(CalendarContract.EXTRA_EVENT_END_TIME, (long)eventsModel.getSchedule().getEndDateTime()*1000);

                intent.putExtra(CalendarContract.Events.ALL_DAY, false);

                intent.putExtra(CalendarContract.Events.TITLE, eventsModel.getName());
                intent.putExtra(CalendarContract.Events.DESCRIPTION, eventsModel.getDescription());
                intent.putExtra(CalendarContract.Events.EVENT_LOCATION, eventsModel.getLocation().getAddress());
                startActivity(intent);
            }

            @Override
            public void onNegativeButtonClicked() {

            }
        });
    }


    /**
     * Pushes the host and both models into the binding on every resume; executePendingBindings
     * applies them at once instead of on the next frame.
     */
    @Override
    public void onResume() {
        super.onResume();
        bind.setButtonHandler(mHelper);
        bind.setModel(eventsModel);
        bind.setMyEventsModel(mHelper.getMyEventsData());
        bind.executePendingBindings();
    }

    /**
     * Login callback; retries the booking, which now passes checkLoggedIn.
     */
    @Override
    public void onUserLoggedIn(UserVerifiedModel userVerifiedModel) {
        bookNow();
    }

    /**
     * Finishes the host activity if the user is still not logged in; errors reading the login
     * state are only printed.
     */
    @Override
    public void onClose() {
        try {
            if (!getParentActivity().getSharedPreferenceUtil().isUserLoggedIn())
                getParentActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Invite check result: true lets the host book, false shows the members-only alert.
     */
    @Override
    public void success(CheckInviteeResponse checkInviteeResponse, Response response) {
        hideLoader();
        if(checkInviteeResponse.isResult()){
            mHelper.bookNow();
        }else {
            showAlert("Oops","Sorry, this event is for members only. Contact the event authorities for more details");
        }
    }

    /**
     * Only hides the loader; no message is shown.
     */
    @Override
    public void failure(RetrofitError error) {
        hideLoader();
    }
}
