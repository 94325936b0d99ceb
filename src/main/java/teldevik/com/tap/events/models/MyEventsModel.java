/*
 * Gson-mapped booking record of the user: payment, refund and cancel data, the booked event's
 * details and one TicketBookedTypes entry per ticket type bought. updateEventsDetailsBooking turns
 * those entries into the ticket presenters of eventDetails, so the event can be shown as a summary
 * of what was bought. getTicketsBooked runs that step on each call before returning the list. The
 * presenter objects are taken from the booked entries and changed in place, not copied.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.commons.Model;
import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class MyEventsModel extends Model {

    /**
     * Kept as the text received; getAmount returns it unparsed.
     */
    @SerializedName("amount")
    @Expose
    private String amount;
    @SerializedName("brandId")
    @Expose
    private Integer brandId;
    @SerializedName("createdAt")
    @Expose
    private Integer createdAt;
    @SerializedName("paymentReferenceId")
    @Expose
    private Object paymentReferenceId;
    @SerializedName("paymentStatus")
    @Expose
    private Integer paymentStatus;
    @SerializedName("paymentVendorId")
    @Expose
    private Integer paymentVendorId;
    @SerializedName("refundAmount")
    @Expose
    private String refundAmount;
    @SerializedName("refundStatus")
    @Expose
    private Integer refundStatus;
    @SerializedName("status")
    @Expose
    private Integer status;
    @SerializedName("transactionId")
    @Expose
    private String transactionId;
    @SerializedName("updatedAt")
    @Expose
    private Integer updatedAt;
    @SerializedName("userEmail")
    @Expose
    private String userEmail;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("userName")
    @Expose
    private String userName;
    @SerializedName("userPhone")
    @Expose
    private String userPhone;
    @SerializedName("id")
    @Expose
    private Integer id;
    /**
     * Stored count from the reply; getNoOfTickets ignores it and sums the per-type counts instead.
     */
    @SerializedName("noOfTickets")
    @Expose
    private Integer noOfTickets;
    @SerializedName("paymentMode")
    @Expose
    private Integer paymentMode;
    @SerializedName("cancelReasonOther")
    @Expose
    private Object cancelReasonOther;
    @SerializedName("cancelReasonCode")
    @Expose
    private Integer cancelReasonCode;
    @SerializedName("eventDetails")
    @Expose
    private EventsModelPresenter eventDetails;
    @SerializedName("ticketTypes")
    @Expose
    private ArrayList<TicketBookedTypes> ticketTypes;

    @Override
    public String toString() {
        return "MyEventsModel{" +
                "id=" + id +
                ", amount='" + amount + '\'' +
                ", brandId=" + brandId +
                ", createdAt=" + createdAt +
                ", noOfTickets=" + noOfTickets +
                ", paymentReferenceId=" + paymentReferenceId +
                ", paymentStatus=" + paymentStatus +
                ", paymentVendorId=" + paymentVendorId +
                ", refundAmount='" + refundAmount + '\'' +
                ", refundStatus=" + refundStatus +
                ", status=" + status +
                ", transactionId='" + transactionId + '\'' +
                ", updatedAt=" + updatedAt +
                ", userEmail='" + userEmail + '\'' +
                ", userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", userPhone='" + userPhone + '\'' +
                ", paymentMode=" + paymentMode +
                ", cancelReasonOther=" + cancelReasonOther +
                ", cancelReasonCode=" + cancelReasonCode +
                ", eventDetails=" + eventDetails +
                ", ticketTypes=" + ticketTypes +
                '}';
    }

    public Integer getPaymentVendorId() {
        return paymentVendorId;
    }

    public EventsModelPresenter getEventDetails() {
        return eventDetails;
    }

    public ArrayList<TicketBookedTypes> getTicketTypes() {
        return ticketTypes;
    }


    /**
     * Rebuilds eventDetails' ticket types from the booked entries, so eventDetails and ticketTypes
     * must be non-null. Running it again gives the same list because the same presenters are
     * reused.
     */
    public void updateEventsDetailsBooking() {
        List<TicketsModelPresenter> myList = new ArrayList<>();
        for (TicketBookedTypes tmp : getTicketTypes()) {
            TicketsModelPresenter m = tmp.getEventTicketType();
            // A booked amount that does not parse, or is null, is logged and leaves the
            // presenter's own base price; e.g. "150.00" becomes 150.0.
            try {
                m.setBasePrice(Double.parseDouble(tmp.getAmount()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The booked count fills cartAddCount, so presenter code that reads cart counts sees
            // what was bought.
            m.cartAddCount = tmp.getNoOfTicket();
            m.isSummary = true;
            m.isBookedEvent = true;
            myList.add(m);
        }
        getEventDetails().setTicketTypes(myList);
    }

    /**
     * Replaces eventDetails' ticket list as a side effect on every call.
     */
    public List<TicketsModelPresenter> getTicketsBooked() {
        updateEventsDetailsBooking();
        return getEventDetails().getTicketTypes();
    }

    public int getStatus() {
        return status;
    }

    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Sums noOfTicket over every booked type, e.g. 2 and 3 give 5. A null count in any entry
     * throws NullPointerException on unboxing, and an empty list gives 0.
     */
    public Integer getNoOfTickets() {
        Integer count = 0;
        for (TicketBookedTypes t : ticketTypes) {
            count = count + t.getNoOfTicket();
        }
        return count;
    }

    public String getAmount() {
        return amount;
    }
}
