/*
 * Presents a booked event as a my_events_fragment_item row and adds two binding adapters keyed on
 * booking status. Status 5 is treated as cancelled: bookColor recolors the row, and ticketsBooked
 * shows a cancelled label instead of the ticket count. The remaining helpers delegate to the event
 * details from MyEventsModel.
 */
package teldevik.com.tap.events.presenter;

import android.content.Context;
import android.databinding.BindingAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.MyLogger;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.MyEventsModel;

/**
 * Row presenter for booked events in my_events_fragment_item.
 */
public class MyEventsPresentor extends MyEventsModel implements ViewModel {
    public static final String TAG = "MyEventsPresent";

    @Override
    public int layoutId() {
        return R.layout.my_events_fragment_item;
    }

    @Override
    public int getModelId() {
        return BR.myEventsModel;
    }

    @Override
    public int getActionId() {
        return BR.myEventsHandler;
    }

    /**
     * A null item is ignored. Any status other than 5 only logs and leaves the background as it
     * was.
     */
    @BindingAdapter("bookColor")
    public static void setFont(RelativeLayout view, MyEventsPresentor item) {

        if (item != null) {
            MyLogger.d(TAG, "status is " + item.getStatus());
            if (item.getStatus() == 5) {
                MyLogger.d(TAG, "item matched");
                view.setBackgroundColor(view.getContext().getResources().getColor(R.color.events_cancel));
            } else {
                MyLogger.d(TAG, "not matched" + item.getStatus() + " 5");
            }

        }
    }

    /**
     * Delegates to the event details, so getEventDetails must be non-null.
     */
    public boolean canCancelEvent() {
        return getEventDetails().canCancelEvent();
    }

    public static void setBookNowText() {

    }

    public String eventDateDay(Context context) {
        return super.getEventDetails().getEventDateDay(context);
    }

    /**
     * Builds a plural label from the count. For example, 1 gives "1 Ticket Booked" and 3 gives "3
     * Tickets Booked". getNoOfTickets is unboxed in the comparison, so it must not be null.
     */
    @BindingAdapter("ticketsBooked")
    public static void setTicketsBooked(TextView textView, MyEventsPresentor model) {
        if (model != null) {
            if (model.getStatus() == 5) {
                textView.setText("Booking Cancelled");
            } else {
                String ticketLabel = "";
                Integer item = model.getNoOfTickets();
                ticketLabel = "Ticket";
                if (item > 1) {
                    ticketLabel = ticketLabel + "s";
                }

                ticketLabel = ticketLabel + " Booked";
                textView.setText(item + " " + ticketLabel);
            }
        }
    }
}
