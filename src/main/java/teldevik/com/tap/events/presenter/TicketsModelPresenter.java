/*
 * Turns a ticket type into a cart row whose count the user raises or lowers, capped by the tickets
 * left. Each change updates cartAddCount, refreshes the bound count and price text, and reports
 * the new count to a listener that also receives stock alerts. isSummary switches the price text
 * from the unit price to the line total.
 */
package teldevik.com.tap.events.presenter;

import android.databinding.Bindable;

import teldevik.com.tap.BR;
import teldevik.com.tap.R;
import teldevik.com.tap.commons.CartAddPresenter;
import teldevik.com.tap.commons.ViewModel;
import teldevik.com.tap.events.models.TicketTypesModel;

public class TicketsModelPresenter extends TicketTypesModel implements CartAddPresenter, ViewModel {

    public boolean isSummary = false;
    public boolean isBookedEvent = false;
    public EventsModelPresenter parent;
    public int cartAddCount = 0;
    /**
     * transient keeps the listener out of Java serialization.
     */
    private transient TicketsCountChangeListener ticketsCountChangeListener;

    @Override
    public int layoutId() {
        return R.layout.events_select_ticket_item;
    }

    @Override
    public int getModelId() {
        return BR.ticketModel;
    }

    @Override
    public int getActionId() {
        return BR.bookTicketsHandler;
    }

    @Override
    public void setCartAddCount(int count) {
        cartAddCount = count;
        onCountChanged(cartAddCount);
    }

    @Override
    public void add() {
        int ticketsLeft = getTicketsLeft();
        // A ticketsLeft of -1 skips the cap. Otherwise adding stops once the count equals what is
        // left: with 3 left and 3 in the cart, the listener gets "Only 3 ticket(s) are available".
        // The listener is called without a null check here, so it must be set before add.
        if (ticketsLeft != -1 && ticketsLeft == cartAddCount) {
            if (ticketsLeft > 0) {
                ticketsCountChangeListener.onAlert("Only " + ticketsLeft + " ticket(s) are available");
            } else {
                ticketsCountChangeListener.onAlert("No tickets are available");
            }
            return;
        } else {
            cartAddCount++;
        }
        onCountChanged(cartAddCount);
    }

    @Override
    public void subtract() {
        // Never goes below zero, but still notifies, so views and the listener receive the
        // unchanged count.
        if (cartAddCount > 0)
            cartAddCount--;
        onCountChanged(cartAddCount);
    }

    @Override
    public void onCountChanged(int count) {
        notifyPropertyChanged(BR.cartAddCount);
        notifyPropertyChanged(BR.perTicketTotalCountText);
        if (ticketsCountChangeListener != null) {
            ticketsCountChangeListener.onTicketsCountChange(count);
        }
    }

    public void setIsSummary(boolean val) {
        isSummary = val;
    }

    @Bindable
    public boolean isBookedEvent() {
        return isBookedEvent;
    }

    @Bindable
    public boolean getIsTicketSummary() {
        return isSummary;
    }

    @Override
    @Bindable
    public String getCartAddCount() {
        return "" + cartAddCount;
    }

    @Bindable
    public String getPerTicketTotalCountText() {
        return isSummary ? String.valueOf(getTotalCount()) : String.valueOf(getBasePrice());
    }

    public int getTotalCount() {
        // Multiplies the base price by the count and converts the result to int, dropping any
        // fraction. For example, a base price of 250 with 3 tickets gives 750.
        return Double.valueOf(getBasePrice() * cartAddCount).intValue();
    }

    public void setTicketsCountChangeListener(TicketsCountChangeListener ticketsCountChangeListener) {
        this.ticketsCountChangeListener = ticketsCountChangeListener;
    }

    public interface TicketsCountChangeListener {
        void onTicketsCountChange(int newCount);

        void onAlert(String message);
    }
}
