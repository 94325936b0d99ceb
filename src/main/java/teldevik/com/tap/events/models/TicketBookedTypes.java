/*
 * One bought ticket type within a MyEventsModel booking: how many tickets, the amount as text and
 * the full ticket-type presenter. MyEventsModel parses amount into the presenter's base price and
 * copies noOfTicket into its cart count, so these fields feed the booked summary.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import teldevik.com.tap.commons.Model;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class TicketBookedTypes extends Model {

    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;
    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Boxed, so a missing key gives null, and the unboxing sums in MyEventsModel then throw.
     */
    @SerializedName("noOfTicket")
    @Expose
    private Integer noOfTicket;
    @SerializedName("eventTicketType")
    @Expose
    private TicketsModelPresenter eventTicketType;

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public Integer getId() {
        return id;
    }


    public String getAmount() {
        return amount;
    }

    public Integer getCreatedAt() {
        return createdAt;
    }


    public Integer getUpdatedAt() {
        return updatedAt;
    }

    public TicketsModelPresenter getEventTicketType() {
        return eventTicketType;
    }


}
