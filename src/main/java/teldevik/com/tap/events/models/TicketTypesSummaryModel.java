/*
 * One line of a booking request: a ticket type id, how many of it were chosen and its base price,
 * built by BookEventRequestModel for each type with a positive cart count.
 */
package teldevik.com.tap.events.models;

public class TicketTypesSummaryModel {
    double amount = 0.0;
    Integer noOfTicket = 0;
    Integer ticketTypeId;

    /**
     * The boxed amount is unboxed into a primitive, so passing null throws NullPointerException.
     */
    public TicketTypesSummaryModel(Double amount, Integer noOfTicket, Integer ticketTypeId) {
        this.amount = amount;
        this.noOfTicket = noOfTicket;
        this.ticketTypeId = ticketTypeId;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public Integer getNoOfTicket() {
        return noOfTicket;
    }

    public void setNoOfTicket(Integer noOfTicket) {
        this.noOfTicket = noOfTicket;
    }

    public Integer getTicketTypeId() {
        return ticketTypeId;
    }

    public void setTicketTypeId(Integer ticketTypeId) {
        this.ticketTypeId = ticketTypeId;
    }
}
