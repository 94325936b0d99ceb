/*
 * Describes one ticket type and works out how many tickets can still be sold. getTicketsLeft turns
 * the maximum and booked counts into a remaining count, and getDiff adds the status check on top.
 * A view can then get 0, -1 or a positive count from one call. Only basePrice has a setter.
 */
package teldevik.com.tap.events.models;

import teldevik.com.tap.commons.Model;

/**
 * One ticket type of an event as the server sends it. A maxTicket of -1 means unlimited; status 1
 * means available and 2 not available.
 */
public class TicketTypesModel extends Model {

    int id;
    String ticketName;
    String ticketDesc;
    double basePrice;
    int maxTicket;
    int ticketBooked;
    int status;

    public int getId() {
        return id;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTicketDesc() {
        return ticketDesc;
    }

    public double getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(double basePrice) {
        this.basePrice = basePrice;
    }

    public int getMaxTicket() {
        return maxTicket;
    }

    public int getTicketBooked() {
        return ticketBooked;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Tickets still on sale for this type: -1 when unlimited, otherwise the maximum less those
     * booked, never below 0. For example, a maximum of 50 with 48 booked gives 2.
     */
    public int getTicketsLeft() {
        // This check has to come first. Otherwise an unlimited maximum of -1 minus, say, 3 booked
        // would be clamped to 0, and the type would look sold out.
        if (maxTicket == -1) {
            return -1;
        }
        // Overbooking is clamped to 0. For example, 48 booked against a maximum of 40 gives 0, not
        // -8, so the result can never be confused with the -1 that means unlimited.
        return Math.max(maxTicket - ticketBooked, 0);
    }

    /**
     * Same meaning as EventsModel.getDiff for one type: 0 when the type is not available or sold
     * out, -1 when unlimited, otherwise the tickets left.
     */
    public int getDiff() {
        // Any status other than 1 gives 0 before the counts are read, including 0 from an unset
        // field. For example, status 2 with maxTicket -1 gives 0, not -1.
        if (status != 1) {
            return 0;
        }
        return getTicketsLeft();
    }

    @Override
    public String toString() {
        return "TicketTypesModel{" +
                "id=" + id +
                ", ticketName='" + ticketName + '\'' +
                ", ticketDesc='" + ticketDesc + '\'' +
                ", basePrice=" + basePrice +
                ", maxTicket=" + maxTicket +
                ", ticketBooked=" + ticketBooked +
                ", status=" + status +
                '}';
    }
}
