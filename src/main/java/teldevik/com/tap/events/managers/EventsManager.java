/*
 * Wraps the events API calls for listing events, listing a user's bookings, booking tickets,
 * validating a booking, checking invite-only access, fetching cancellation options and cancelling
 * a ticket. Each method passes its arguments to the service returned by get(). Each one reposts
 * the Retrofit success or failure to the main looper before calling the caller's callback.
 * Instances come from getInstance, which sets the service class, the context and the base-class
 * reference; the context is then used for toasts, resources and analytics. Some failure paths also
 * show a connectivity-aware toast through showError, either before or after the caller's callback.
 */
package teldevik.com.tap.events.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import teldevik.com.tap.CustomException;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.BaseActivity;
import teldevik.com.tap.commons.BaseManager;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.api.EventsApi;
import teldevik.com.tap.events.models.BookEventRequestModel;
import teldevik.com.tap.events.models.BookEventResponseModel;
import teldevik.com.tap.events.models.CancelRequestModel;
import teldevik.com.tap.events.models.CancelResponseModel;
import teldevik.com.tap.events.models.CancellationOptionsResponse;
import teldevik.com.tap.events.models.CheckInviteeResponse;
import teldevik.com.tap.events.models.EventsRequestModel;
import teldevik.com.tap.events.models.EventsResponseModel;
import teldevik.com.tap.events.models.MyEventResponseModel;
import teldevik.com.tap.events.models.UserDetails;
import teldevik.com.tap.events.models.ValidateApiRequestModel;
import teldevik.com.tap.events.models.ValidateApiResponseModel;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.orderonline.CleverTap;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;

public class EventsManager extends BaseManager<EventsApi> {

    public static final String TAG = "EventsManager";
    /**
     * Set by getInstance or setContext. showError, bookTickets and getCancellationOptions read it,
     * so it must be non-null before they run; a null context in bookTickets or
     * getCancellationOptions throws before the request is sent.
     */
    private Context context;

    /**
     * Picks the toast text from connectivity at the moment of failure: "No internet connection."
     * when offline, otherwise a generic message. Any exception, for example from a null context,
     * is printed and swallowed so reporting an error cannot itself crash the caller.
     */
    public void showError() {
        try {
            if (!Utils.isConnectedToInternet(context)) {
                Log.d("EventManager", "not connected to internet" + Utils.isConnectedToInternet(context));
                Toast.makeText(context, "No internet connection.", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "Oops something went wrong.", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a new manager on every call; nothing is cached or shared between instances.
     * setServiceClass tells the base class which API interface get() returns. The activity serves
     * as both the context and the reference.
     */
    public static EventsManager getInstance(BaseActivity activity) {
        EventsManager manager = new EventsManager();
        manager.setServiceClass(EventsApi.class);
        manager.context = activity;
        manager.setReference(activity);
        return manager;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Sends the site id, offset, size and upcoming flag to the service. On failure it logs the
     * error, shows the toast and only then hands the error to the callback.
     */
    public void getAllEvents(EventsRequestModel model, int cloud_site_id,
                             final Callback<EventsResponseModel> callback) throws
                                     CustomException {
        get().getEvents(cloud_site_id, model.getOffset(), model.getSize(), model.getUpcoming(), new Callback<EventsResponseModel>
                () {


            @Override
            public void success(final EventsResponseModel eventsResponseModel, final Response
                    response) {
                // Posting to the main looper runs the caller's callback on the UI thread whichever
                // thread delivered the response. The callback therefore runs later, after this
                // method has returned.
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.d("getAllEventsSuccess", eventsResponseModel.toString());
                        callback.success(eventsResponseModel, response);

                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.e("getAllEventsError", error.toString());
                        showError();
                        callback.failure(error);
                    }
                });

            }
        });
    }

    /**
     * Same flow as getAllEvents, with the number argument added to the request. On failure the
     * order is reversed: the callback runs first and the toast is shown after it.
     */
    public void getMyEvents(EventsRequestModel model, int cloud_site_id, String number, final Callback<MyEventResponseModel> callback) throws
            CustomException {
        get().getMyEvents(cloud_site_id, model.getOffset(), model.getSize(), model.getUpcoming(), number, new Callback<MyEventResponseModel>
                () {
            @Override
            public void success(final MyEventResponseModel response, final Response responseModel) {

                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.d(TAG, "My events " + response);
                        callback.success(response, responseModel);

                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.e(TAG, "error my events " + error);
                        callback.failure(error);
                        showError();
                    }
                });

            }
        });
    }

    public void bookTickets(EventsModelPresenter model, UserDetails userDetails, Integer vendorId,
                            final Callback<BookEventResponseModel> callback) throws CustomException {
        // Here the site id comes from the integer resource restaurant_id rather than from the
        // caller, as it does in getAllEvents.
        Integer cloud_site_id = context.getResources().getInteger(R.integer.restaurant_id);

        // Builds the request from the event, site id, chosen vendor and user details. Its amount
        // and totalTickets also feed the analytics log below.
        final BookEventRequestModel requestModel = BookEventRequestModel
                .getRequestFromEventsModel(model, cloud_site_id, vendorId, userDetails);

        // Logged before the request is sent, so a booking is recorded even when the server call
        // later fails.
        new CleverTap(context).logEventModule("Booked Tickets", model.getId(),model.getName(), vendorId, requestModel.getAmount(), requestModel.totalTickets, null);
        get().bookEvent(requestModel, new Callback<BookEventResponseModel>() {
            @Override
            public void success(final BookEventResponseModel bookEventResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.d(TAG, bookEventResponseModel.toString());
                        callback.success(bookEventResponseModel, response);

                    }
                });

            }

            // No showError call on this path, so the caller's failure callback is the only report
            // the user gets for a failed booking.
            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.e(TAG, error.toString());
                        callback.failure(error);
                    }
                });
            }
        });
    }

    /**
     * Sends the validation body together with a separately passed transactionId. On failure it
     * logs the error, calls the callback and then shows the toast.
     */
    public void validateBooking(ValidateApiRequestModel validateApiRequestModel, String transactionId, final Callback<ValidateApiResponseModel> callback) throws
            CustomException {

        get().validateApi(validateApiRequestModel, transactionId, new Callback<ValidateApiResponseModel>() {

            @Override
            public void success(final ValidateApiResponseModel validateApiResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.d(TAG, "validate response " + validateApiResponseModel.toString());
                        callback.success(validateApiResponseModel, response);

                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.e(TAG, "validate response " + error.toString());
                        callback.failure(error);
                        showError();
                    }
                });

            }
        });
    }

    /**
     * cloudSiteId is not declared in this class, so it comes from the base class rather than from
     * the restaurant_id resource. On failure it logs the error, then the callback runs, then the
     * toast is shown.
     */
    public void checkInviteOnly(String phoneNumber, final Callback<CheckInviteeResponse> callback) throws CustomException {

        get().checkInvitee(cloudSiteId, phoneNumber, new Callback<CheckInviteeResponse>() {

            @Override
            public void success(final CheckInviteeResponse responseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.d(TAG, "invitee " + responseModel);
                        callback.success(responseModel, response);
                    }
                });


            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        MyLogger.e(TAG, "error" + error.toString());
                        callback.failure(error);
                        showError();
                    }
                });
            }
        });

    }

    /**
     * Reads the site id from the restaurant_id resource. Neither path logs or shows a toast, so
     * reporting is left entirely to the caller.
     */
    public void getCancellationOptions(int ticketId, final Callback<CancellationOptionsResponse>
            callback) throws CustomException {
        Integer cloud_site_id = context.getResources().getInteger(R.integer.restaurant_id);

        get().getCancelOption(cloud_site_id, ticketId, new Callback<CancellationOptionsResponse>() {

            @Override
            public void success(final CancellationOptionsResponse cancellationOptionsResponse,final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                             callback.success(cancellationOptionsResponse , response);
                    }
                });

            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                        callback.failure(error);
                    }
                });

            }
        });
    }

    /**
     * The ticket id is a String here but an int in getCancellationOptions. Like
     * getCancellationOptions, both paths only repost to the main thread and report nothing
     * themselves.
     */
    public void cancelEvent(String ticketId, CancelRequestModel requestModel, final Callback<CancelResponseModel>
            responseModelCallback) throws CustomException {
        get().cancelEvent(ticketId, requestModel, new Callback<CancelResponseModel>() {
            @Override
            public void success(final CancelResponseModel cancelResponseModel, final Response response) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        responseModelCallback.success(cancelResponseModel, response);
                    }
                });
            }

            @Override
            public void failure(final RetrofitError error) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        responseModelCallback.failure(error);
                    }
                });
            }
        });


    }


}
