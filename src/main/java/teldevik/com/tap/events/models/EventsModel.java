/*
 * Event record with ticket types, images, schedule and location lists, plus the logic screens use
 * to show it. Booking, cancel and availability checks treat the stored times as seconds and
 * multiply them by 1000 before comparing them with the clock. getDiff and getWarningMessage add up
 * each ticket type's maximum and booked counts, where a single unlimited type makes the total
 * unlimited; getError turns a zero result into the sold-out text. Location, schedule and the
 * cheapest price all read the first list element, so those calls need non-empty lists.
 */
package teldevik.com.tap.events.models;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import teldevik.com.tap.commons.Model;
import teldevik.com.tap.commons.util.Utils;
import teldevik.com.tap.events.presenter.EventGalleryPresenter;
import teldevik.com.tap.events.presenter.FAQPresentor;
import teldevik.com.tap.events.presenter.TicketsModelPresenter;

public class EventsModel extends Model {
    /**
     * Status-style codes; EVENT_IS_INVITE_ONLY is the value that isInviteOnly compares inviteOnly
     * against.
     */
    public static final int EVENT_AVAILABLE = 1;
    public static final int EVENT_IS_INVITE_ONLY = 1;
    public static final int EVENT_NOT_AVAILABLE = 2;
    public static final int EVENT_SOLD_OUT = 3;
    long bookingEndDate;
    long bookingStartDate;
    int brandId;
    long createdAt;
    String description;
    String email;
    public HashMap<String, String> externalPageLinkObject;
    List<FAQPresentor> faqsObject;
    int id;
    List<EventGalleryPresenter> images;
    int inviteOnly;
    long lastDayToCancel;
    List<LocationModel> location;
    String name;
    int paymentOption;
    String phone;
    int reminderDate;
    int reminderSource;
    List<ScheduleModel> schedule;
    int singleDayEvent;
    int status;
    String termsConditions;
    List<TicketsModelPresenter> ticketTypes;
    long updatedAt;
    public List<TicketsModelPresenter> getTicketTypes() {
        return ticketTypes;
    }


    public List<FAQPresentor> getFaqsObject() {
        return faqsObject;
    }

    @Override
    public String toString() {
        return "EventsModel{" +
                "id=" + id +
                ", bookingEndDate=" + bookingEndDate +
                ", bookingStartDate=" + bookingStartDate +
                ", brandId=" + brandId +
                ", description='" + description + '\'' +
                ", email='" + email + '\'' +
                ", faqsObject=" + faqsObject +
                ", inviteOnly=" + inviteOnly +
                ", lastDayToCancel=" + lastDayToCancel +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", reminderDate=" + reminderDate +
                ", reminderSource=" + reminderSource +
                ", singleDayEvent=" + singleDayEvent +
                ", status=" + status +
                ", termsConditions='" + termsConditions + '\'' +
                ", paymentOption=" + paymentOption +
                ", createdAt=" + createdAt +
                ", updatedAt=" + updatedAt +
                ", externalPageLinkObject=" + externalPageLinkObject +
                ", ticketTypes=" + ticketTypes +
                ", location=" + location +
                ", images=" + images +
                ", schedule=" + schedule +
                '}';
    }

    /**
     * Returns the URL of the first image flagged as cover, or an empty string when no image is
     * flagged or the list is empty.
     */
    public String getCoverImage() {
        String imageUrl = "";
        for (ImagesModel image : images) {
            if (image.isCoverImage()) {
                imageUrl = image.imageUrl;
                break;
            }
        }
        return imageUrl;
    }

    /**
     * Filters the images down to those of the gallery type, keeping their order; it never returns
     * null.
     */
    public List<EventGalleryPresenter> getGalleryImages() {
        List<EventGalleryPresenter> t_images = new ArrayList<>();
        for (EventGalleryPresenter image : images) {
            if (image.isGalleryImage()) {
                t_images.add(image);
            }
        }
        return t_images;
    }

    public List<EventGalleryPresenter> getEventDetailImages() {
        List<EventGalleryPresenter> t_images = new ArrayList<>();
        for (EventGalleryPresenter image : images) {
            if (image.isDetailImage()) {
                t_images.add(image);
            }
        }
        return t_images;
    }

    public int getId() {
        return id;
    }


    public String getDescription() {
        return description;
    }

    public String getEmail() {
        return email;
    }

    public String getName() {
        return name;
    }

    /**
     * Only the first location counts; an empty list throws IndexOutOfBoundsException.
     */
    public LocationModel getLocation() {
        return location.get(0);
    }

    public ScheduleModel getSchedule() {
        return schedule.get(0);
    }

    /**
     * Day of month of the first schedule entry's start, formatted through Utils.getTime with the
     * pattern dd.
     */
    public String getEventDateDay(Context context) {
        long startTime = getSchedule().getStartDateTime();
        return Utils.getTime(context, startTime, "dd");
    }

    public String getEventDateMonth(Context context) {
        long startTime = getSchedule().getStartDateTime();
        return Utils.getTime(context, startTime, "MMM").toUpperCase();
    }

    /**
     * Joins two formatted parts of the start time; only the time-of-day part is upper-cased, so a
     * lowercase am/pm marker becomes AM/PM.
     */
    public String getEventTime(Context context) {
        long startTime = getSchedule().getStartDateTime();
        return Utils.getTime(context, startTime, "EEEE, dd MMMM,") + Utils.getTime(context, startTime, " h:mm a").toUpperCase();
    }

    /**
     * Returns the tickets left across all types. The result is 0 when no type has status 1, -1
     * when some type is available and any type is unlimited, and otherwise summed maxima minus
     * summed bookings. E.g. maxima 50 and 30 with 20 and 15 booked give 45; a maximum of -1
     * anywhere gives -1.
     */
    public int getDiff() {
        int i = -1;
        // a max of -1 means unlimited tickets
        int maxTickets = 0;
        int bookedTickets = 0;
        boolean hasAvailableTickets = false;
        for (TicketTypesModel model : getTicketTypes()) {
            if (model.getStatus() == 1) {
                hasAvailableTickets = true;
            }
            // Once the total is -1 it stays -1, so later finite maxima cannot turn it back into a
            // count.
            if (maxTickets != -1) {
                if (model.getMaxTicket() == -1) {
                    maxTickets = -1;
                } else {
                    maxTickets = maxTickets + model.getMaxTicket();
                }
            }
            bookedTickets = bookedTickets + model.getTicketBooked();
        }
        // An event with no type at status 1 reports 0 whatever the counts are.
        if (!hasAvailableTickets) {
            i = 0;
        } else if (maxTickets >= 0) {
            i = maxTickets - bookedTickets;
        }
        return i;
    }

    /**
     * Returns "Booking Starts Soon" before the window opens, "Booking Ended" after it closes and
     * an empty string inside it; the start check is made first.
     */
    public String getErrorMessage() {
        String msg = "";
        if (bookingStartDate * 1000 > System.currentTimeMillis()) {
            msg = "Booking Starts Soon";
        } else if (bookingEndDate * 1000 < System.currentTimeMillis()) {
            msg = "Booking Ended";
        }
        return msg;
    }

    public String getError() {
        // Only exactly 0 counts as sold out; -1 for unlimited gives an empty string.
        if (getDiff() == 0) {
            return "Sold Out";
        } else {
            return "";
        }
    }

    /**
     * Repeats getDiff's totals but ignores ticket status, and warns only when tickets are limited
     * and 1 to 9 are left; e.g. maxima of 20 with 15 booked give "Only 5 ticket(s) left".
     */
    public String getWarningMessage() {
        int maxTickets = 0;
        int bookedTickets = 0;
        for (TicketTypesModel model : getTicketTypes()) {
            if (maxTickets != -1) {
                if (model.getMaxTicket() == -1) {
                    maxTickets = -1;
                } else {
                    maxTickets = maxTickets + model.getMaxTicket();
                }
            }
            bookedTickets = bookedTickets + model.getTicketBooked();
        }
        int i = maxTickets - bookedTickets;
        if (maxTickets >= 0 && i > 0 && i < 10) {
            return "Only " + i + " ticket(s) left";
        } else {
            return "";
        }
    }

    /**
     * Builds a geo: URI centred on the first location with a labelled query; e.g. 12.5, 77.25 and
     * the name Hall give geo:12.5,77.25?q=12.5%2C77.25(Hall).
     */
    public String getGeoIntentString() {
        double myLatitude = getLocation().getLatitude();
        double myLongitude = getLocation().getLongitude();
        String labelLocation = getName();
        // The query, coordinates with the label, is URL-encoded.
        String uriBegin = "geo:" + myLatitude + "," + myLongitude;
        String query = myLatitude + "," + myLongitude + "(" + labelLocation + ")";
        String encodedQuery = Uri.encode(query);
        return uriBegin + "?q=" + encodedQuery;
    }

    /**
     * Shows the lowest base price over all ticket types, starting from the first one; e.g. 250.0
     * and 100.0 pass "100.0" to Utils.getPriceText. An empty list throws.
     */
    public String getPriceFormatted(Context context) {
        double minBasePrice = ticketTypes.get(0).getBasePrice();
        for (TicketsModelPresenter tp : ticketTypes) {
            if (tp.getBasePrice() < minBasePrice) {
                minBasePrice = tp.getBasePrice();
            }
        }
        return Utils.getPriceText(context, String.valueOf(minBasePrice));
    }

    public void setTicketTypes(List<TicketsModelPresenter> ticketTypes) {
        this.ticketTypes = ticketTypes;
    }

    public String getPhone() {
        return phone;
    }

    public int getInviteOnly() {
        return inviteOnly;
    }

    public boolean isInviteOnly() {
        return inviteOnly == EVENT_IS_INVITE_ONLY;
    }

    public String getPlace() {
        return getLocation().getAddress();
    }

    public String getTermsConditions() {
        return termsConditions;
    }

    public int getPaymentOption() {
        return paymentOption;
    }

    public long getLastDayToCancel() {
        return lastDayToCancel;
    }

    /**
     * True up to and including the cut-off second; lastDayToCancel is in seconds, so it is scaled
     * to milliseconds first.
     */
    public boolean canCancelEvent() {
        return lastDayToCancel* 1000 >= System.currentTimeMillis();
    }
}
