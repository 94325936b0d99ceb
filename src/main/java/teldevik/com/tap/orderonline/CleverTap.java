/*
 * Wraps the CleverTap SDK for analytics. A single static CleverTapAPI handle is created lazily by
 * getInstance and shared by every wrapper object. Each logging method builds a property map and
 * pushes a named event through that handle. If initialisation failed, the handle stays null and
 * pushes are skipped.
 */
package teldevik.com.tap.orderonline;

import android.content.Context;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.exceptions.CleverTapMetaDataNotFoundException;
import com.clevertap.android.sdk.exceptions.CleverTapPermissionsNotSatisfied;

import java.util.HashMap;

import teldevik.com.tap.commons.MyLogger;

public class CleverTap {
    private static final String GCM_PROJECT_ID = "YOUR_GCM_PROJECT_ID";
    private Context context;
    /**
     * Static, so every CleverTap object and the static getInstance share one handle; it stays null
     * until an initialisation succeeds.
     */
    static CleverTapAPI ct;

    public CleverTap(Context context) {
        this.context = context;
        // Stores whatever getInstance returns, which is the existing handle when one is already
        // set.
        ct = getInstance(context);
        if (ct != null && ct.getCleverTapID() != null) {
            MyLogger.debug("clever tap id, " + ct.getCleverTapID());
        }
    }

    public static CleverTapAPI getInstance(Context context) {
        // Returns the cached handle when it is set, so SDK setup and the debug level run only
        // until one initialisation succeeds.
        if (ct != null) {
            return ct;
        }
        // On either exception the stack trace is printed, ct stays null and null is returned, so
        // the next call tries again.
        try {
            ct = CleverTapAPI.getInstance(context);
            CleverTapAPI.setDebugLevel(1);
            MyLogger.e("Clever Tap", "Initialized");
        } catch (CleverTapMetaDataNotFoundException e) {
            e.printStackTrace();
        } catch (CleverTapPermissionsNotSatisfied e) {
            e.printStackTrace();
        }

        return ct;
    }

    /**
     * String constants naming events; they hold no state and are not referenced inside this class.
     */
    public static class Events {
        public static final String clevertapEventCall = "Call Authorities of an event";
        public static final String clevertapEventFAQ = "FAQ of an event";
        public static final String clevertapEventGallery = "Gallery of an event";
        public static final String clevertapOpenedSocialLink = "Social Link of an event";
        public static final String clevertapTicketTypes = "Ticket Types of an event";
        public static final String clevertapTnC = "Terms and Conditions of an event";
        public static final String clevertapCreateTransaction = "Booked Tickets";
        public static final String clevertapPaymentStatus = "Payment of Tickets";
        public static final String clevertapShareEvent = "Shared Event";
        public static final String clevertapDetailOfEvent = "Detail of Event";
        public static final String clevertapAddEventToCalender = "Added event to calender";
        public static final String clevertapGetDirectionToEvent = "Get direction to an event";
        public static final String clevertapAllEvents = "All Brand Events Fetched";
        public static final String clevertapMyEvents = "All User Brand Events Fetched";
        public static final String clevertapCancellation = "Cancelled";
        public static final String clevertapCancelQuestions = "Cancel Reasons";
        public static final String clevertapBannerImageOfEventClicked = "Event Banner image Clicked";
    }

    /**
     * When ct is null because initialisation failed, the event is dropped without any error.
     */
    public void logEventMyEvents(final String event, final String appUserId, String phoneNumber) {
        final HashMap<String, Object> eventMap = new HashMap<>();
        // Both entries are put even when their values are null, since HashMap accepts null values.
        eventMap.put("user_id", appUserId);
        eventMap.put("phone_number", phoneNumber);

        if (ct != null) {
            ct.event.push(event, eventMap);
        }
        // This log line is written whether or not the push happened.
        MyLogger.d("Clever tap", "publishing " + event);
    }

    public void logEvent(final String event, HashMap<String, Object> eventMap) {
        MyLogger.debug("pushing to clevertap ");
        // A null handle drops the event; only the generic log line above has been written.
        if (ct != null) {
            MyLogger.debug("pushing to clevertap " + event);
            CleverTapAPI.setDebugLevel(1);
            ct.event.push(event, eventMap);
        }
    }

    public void logEventModule(final String event, Integer id, String event_name, Integer payment_vendor_id, Double amount, Integer total_tickets, Boolean payment_status) {
        final HashMap<String, Object> eventMap = new HashMap<>();
        // Each argument is added only when it is non-null, so a call with every argument null
        // pushes an event with an empty property map, provided the handle is set.
        if (id != null) {
            eventMap.put("id", id);
        }
        if (event_name != null) {
            eventMap.put("event_name", event_name);
        }
        if (payment_vendor_id != null) {
            eventMap.put("payment_vendor_id", payment_vendor_id);
        }
        if (amount != null) {
            eventMap.put("amount", amount);
        }
        if (total_tickets != null) {
            eventMap.put("total_tickets", total_tickets);
        }
        if (payment_status != null) {
            eventMap.put("payment_status", payment_status);
        }
        MyLogger.d("Clever tap", "publishing " + event);
        // Like logEventMyEvents, the event is dropped when ct is null.
        if (ct != null) {
            ct.event.push(event, eventMap);
        }
    }
}
