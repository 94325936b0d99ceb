/*
 * Builds the body of a booking request from an event's presenter, its cart counts and the current
 * user's details. getRequestFromEventsModel walks the event's ticket types and keeps only those
 * with items in the cart, as TicketTypesSummaryModel entries. It sums their totals and ticket
 * counts, then copies brand, vendor, event and user fields onto a new instance.
 */
package teldevik.com.tap.events.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import teldevik.com.tap.events.presenter.EventsModelPresenter;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class BookEventRequestModel {

    @Expose
    @SerializedName("ticketTypes")
    public ArrayList<TicketTypesSummaryModel> ticketTypes;
    /**
     * Sum of cartAddCount over the kept ticket types; it stays zero until the factory sets it.
     */
    public int totalTickets = 0;
    double amount;
    Integer brandId;
    Integer channel = 2;
    Integer eventId;
    Integer paymentVendorId;
    String userEmail;
    String userId;
    String userName;
    String userPhone;

    public BookEventRequestModel(ArrayList<TicketTypesSummaryModel> ticketTypes) {

        this.ticketTypes = ticketTypes;
    }

    public static BookEventRequestModel getRequestFromEventsModel(EventsModelPresenter mModel, Integer brandId, Integer paymentVendorId, UserDetails user) {

        List<TicketsModelPresenter> tickets = mModel.getTicketTypes();
        ArrayList<TicketTypesSummaryModel> ticketsSummary = new ArrayList<>();
        Integer amount = 0;
        int totalTickets = 0;
        for (TicketsModelPresenter model : tickets) {
            // A summary is built for every type but added only when its cart count is positive;
            // e.g. types with counts 2, 0 and 1 give two entries and totalTickets 3.
            TicketTypesSummaryModel ticketTypesSummaryModel = new TicketTypesSummaryModel(model.getBasePrice(), model.cartAddCount, model.getId());
            if (model.cartAddCount > 0) {
                ticketsSummary.add(ticketTypesSummaryModel);
                amount = amount + model.getTotalCount();
                totalTickets = totalTickets + model.cartAddCount;
            }
        }

        BookEventRequestModel request = new BookEventRequestModel(ticketsSummary);
        request.totalTickets = totalTickets;
        request.brandId = brandId;
        request.eventId = mModel.getId();
        request.paymentVendorId = paymentVendorId;
        request.userEmail = user.getEmail();
        // The numeric id becomes a string by concatenation; string concatenation also turns a null
        // first or last name into the text "null".
        request.userId = "" + user.getUserId();
        request.userName = user.getFirstName() + " " + user.getLastName();
        request.userPhone = user.getPhoneNumber();
        request.amount = amount;
        return request;
    }

    public double getAmount() {
        return amount;
    }
}
