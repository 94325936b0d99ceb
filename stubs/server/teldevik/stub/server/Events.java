/*
 * Part of the stand-in for the app's backend (see TapServer): the event service. Events from seed.json
 * (dates relative to today, ticket types with capacity, invite lists, FAQ and terms), bookings held against
 * capacity, payment through the billing stand-in (see Orders), validation after payment, cancellation with
 * its questions. These endpoints answer in the events' own {status, result} models.
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.stub.server.TapServer.ApiError;
import teldevik.stub.server.TapServer.Call;

final class Events {

    static final int PENDING_PAYMENT = 1;
    static final int CONFIRMED = 2;
    static final int PAYMENT_FAILED = 3;
    static final int CANCELLED = 5;

    static final class Event {
        JsonObject seed;
        int id;
        long start;
        long end;
        long bookingStart;
        long bookingEnd;
        long lastDayToCancel;
        final Map<Integer, Integer> booked = new LinkedHashMap<>();
    }

    static final class Booking {
        int id;
        String transactionId;
        Event event;
        Sessions.User user;
        final Map<Integer, Integer> tickets = new LinkedHashMap<>();
        double amount;
        JsonObject vendor;
        int status;
        boolean paid;
        long created;
        long updated;
        double refund;
        Integer cancelReasonCode;
        String cancelReasonOther;
    }

    private final TapServer srv;
    final List<Event> events = new ArrayList<>();
    final List<Booking> bookings = new ArrayList<>();
    private int nextBooking = 9001;

    Events(TapServer srv) {
        this.srv = srv;
        for (JsonObject s : Json.objs(srv.seed, "events")) {
            Event e = new Event();
            e.seed = s;
            e.id = Json.i(s, "id");
            e.start = LocalDate.now(srv.zone).plusDays(Json.i(s, "startsInDays", 0))
                    .atTime(LocalTime.parse(Json.s(s, "startTime", "19:00"))).atZone(srv.zone).toEpochSecond();
            e.end = e.start + (long) (Json.d(s, "durationHours", 2) * 3600);
            e.bookingStart = e.start - Json.i(s, "bookingOpensDaysBefore", 30) * 86400L;
            e.bookingEnd = e.start - Json.i(s, "bookingClosesHoursBefore", 0) * 3600L;
            e.lastDayToCancel = e.start - Json.i(s, "cancelUntilHoursBefore", 24) * 3600L;
            for (JsonObject t : Json.objs(s, "ticketTypes")) e.booked.put(Json.i(t, "id"), Json.i(t, "booked", 0));
            events.add(e);
        }
        events.sort(Comparator.comparingLong(e -> e.start));
        srv.get("/v1/event-service/events/brands/{id}", this::list);
        srv.get("/v1/event-service/events/transactions/brand/{id}/user/{userId}", this::myBookings);
        srv.post("/v1/event-service/events/transactions", this::book);
        srv.get("/v1/event-service/events/invitee/check", this::checkInvitee);
        srv.get("/v1/event-service/events/{eventId}/brands/{brandId}/operations", this::cancelOptions);
        srv.post("/v1/event-service/events/transactions/{transactionId}/cancel", this::cancel);
        srv.post("/v1/event-service/events/transactions/{transactionId}/validate", this::validate);
    }

    private static ApiError failure(int status, String message) {
        return new ApiError(status, Json.map("status", status, "error", Json.map("message", message)), message);
    }

    private Event event(int id) {
        for (Event e : events) if (e.id == id) return e;
        throw failure(404, "Event not found");
    }

    private Booking booking(String transactionId) {
        for (Booking b : bookings) if (b.transactionId.equals(transactionId)) return b;
        throw failure(404, "Booking not found");
    }

    private static int left(Event e, JsonObject type) {
        int max = Json.i(type, "maxTicket", -1);
        return max < 0 ? Integer.MAX_VALUE : max - e.booked.get(Json.i(type, "id"));
    }

    private Map<String, Object> ticketJson(Event e, JsonObject t) {
        return Json.map("id", Json.i(t, "id"), "ticketName", Json.s(t, "ticketName"), "ticketDesc", Json.s(t, "ticketDesc"),
                "basePrice", Json.d(t, "basePrice", 0), "maxTicket", Json.i(t, "maxTicket", -1),
                "ticketBooked", e.booked.get(Json.i(t, "id")), "status", left(e, t) > 0 ? 1 : 3);
    }

    Map<String, Object> eventJson(Event e) {
        JsonObject s = e.seed;
        JsonObject outlet = srv.catalogue.outlet(Json.i(s, "outletId"));
        Catalogue.Locality loc = srv.catalogue.localities.get(Json.i(outlet, "locationId"));
        List<Object> tickets = new ArrayList<>();
        boolean available = false;
        for (JsonObject t : Json.objs(s, "ticketTypes")) {
            tickets.add(ticketJson(e, t));
            available |= left(e, t) > 0;
        }
        List<Object> images = new ArrayList<>();
        int imageId = e.id * 100;
        for (JsonObject i : Json.objs(s, "images")) {
            images.add(Json.map("id", ++imageId, "imageType", Json.i(i, "imageType", 1), "imageUrl", Json.s(i, "imageUrl"),
                    "isCoverImage", Json.b(i, "cover", false) ? 1 : 0, "eventId", e.id, "createdAt", e.bookingStart, "updatedAt", e.bookingStart));
        }
        long now = srv.nowSeconds();
        int status = !available ? 3 : now < e.bookingStart || now > e.bookingEnd ? 2 : 1;
        return Json.map("id", e.id, "brandId", srv.brandId(), "name", Json.s(s, "name"), "description", Json.s(s, "description"),
                "email", Json.s(s, "email"), "phone", Json.s(s, "phone"), "bookingStartDate", e.bookingStart, "bookingEndDate", e.bookingEnd,
                "lastDayToCancel", e.lastDayToCancel, "inviteOnly", Json.b(s, "inviteOnly", false) ? 1 : 0,
                "location", List.of(Json.map("locationId", loc.id, "locationName", loc.name, "cityId", loc.cityId, "cityName", loc.cityName,
                        "latitude", Json.d(outlet, "latitude", 0), "longitude", Json.d(outlet, "longitude", 0),
                        "name", Json.s(outlet, "outletName"), "address", Json.s(outlet, "address"))),
                "schedule", List.of(Json.map("startDateTime", e.start, "endDateTime", e.end)), "ticketTypes", tickets,
                "images", images, "faqsObject", s.get("faqs"), "termsConditions", Json.s(s, "termsConditions"),
                "paymentOption", Json.i(s, "paymentOption", 1), "singleDayEvent", 1, "status", status, "reminderDate", 0,
                "reminderSource", 0, "createdAt", e.bookingStart, "updatedAt", e.bookingStart,
                "externalPageLinkObject", s.has("links") ? s.get("links") : new JsonObject());
    }

    /** A booking; each ticket line's amount is the price of one ticket, as the app sends it when booking. */
    Map<String, Object> bookingJson(Booking b) {
        List<Object> types = new ArrayList<>();
        int count = 0;
        for (Map.Entry<Integer, Integer> t : b.tickets.entrySet()) {
            JsonObject type = ticketType(b.event, t.getKey());
            types.add(Json.map("id", b.id * 10 + types.size() + 1, "noOfTicket", t.getValue(),
                    "amount", Json.amount(Json.d(type, "basePrice", 0)), "createdAt", (int) b.created,
                    "updatedAt", (int) b.updated, "eventTicketType", ticketJson(b.event, type)));
            count += t.getValue();
        }
        return Json.map("id", b.id, "transactionId", b.transactionId, "amount", Json.amount(b.amount), "brandId", srv.brandId(),
                "createdAt", (int) b.created, "updatedAt", (int) b.updated, "paymentReferenceId", b.paid ? b.transactionId : null,
                "paymentStatus", b.paid ? 1 : 0, "paymentVendorId", b.vendor == null ? null : Json.i(b.vendor, "id"),
                "paymentMode", b.vendor == null ? null : Json.i(b.vendor, "payment_type"), "refundAmount", Json.amount(b.refund),
                "refundStatus", b.refund > 0 ? 1 : 0, "status", b.status, "userEmail", b.user.email,
                "userId", String.valueOf(b.user.brandUserId), "userName", b.user.fullName, "userPhone", b.user.mobile,
                "noOfTickets", count, "cancelReasonCode", b.cancelReasonCode, "cancelReasonOther", b.cancelReasonOther,
                "eventDetails", eventJson(b.event), "ticketTypes", types);
    }

    private JsonObject ticketType(Event e, int id) {
        for (JsonObject t : Json.objs(e.seed, "ticketTypes")) if (Json.i(t, "id") == id) return t;
        return null;
    }

    private Object list(Call c) {
        srv.checkBrand(c.p("id"));
        List<Object> all = new ArrayList<>();
        for (Event e : events) if (c.qi("upcoming") == null || c.qi("upcoming") != 1 || e.end > srv.nowSeconds()) all.add(eventJson(e));
        return Json.map("status", 200, "result", Json.map("count", all.size(),
                "event_detail_list", Json.page(all, c.qi("offset"), c.qi("size"))));
    }

    private Object myBookings(Call c) {
        srv.checkBrand(c.p("id"));
        Sessions.User u = c.user();
        if (u == null) throw failure(401, "Please login to see your bookings");
        if (!String.valueOf(u.brandUserId).equals(c.p("userId"))) throw failure(403, "These are not your bookings");
        List<Object> all = new ArrayList<>();
        for (int i = bookings.size() - 1; i >= 0; i--) {
            Booking b = bookings.get(i);
            if (!String.valueOf(b.user.brandUserId).equals(c.p("userId"))) continue;
            if (b.status != CONFIRMED && b.status != CANCELLED) continue;
            if (c.qi("upcoming") != null && c.qi("upcoming") == 1 && b.event.end <= srv.nowSeconds()) continue;
            all.add(bookingJson(b));
        }
        return Json.map("status", 200, "result", Json.map("count", all.size(),
                "event_transactions", Json.page(all, c.qi("offset"), c.qi("size"))));
    }

    private boolean invited(Event e, String phone) {
        for (String p : Json.strs(e.seed, "invitees")) if (Sessions.normalize(p).equals(Sessions.normalize(phone))) return true;
        return false;
    }

    private Object checkInvitee(Call c) {
        srv.checkBrand(c.q("brandId"));
        boolean invited = false;
        for (Event e : events) invited |= Json.b(e.seed, "inviteOnly", false) && invited(e, c.q("phoneNumber"));
        return Json.map("status", 200, "result", invited);
    }

    /** Books tickets against capacity; the amount comes from the ticket prices. Online payment waits for the bill. */
    private Object book(Call c) {
        JsonObject body = c.json();
        srv.checkBrand(Json.s(body, "brandId"));
        Sessions.User u = c.user();
        if (u == null) throw failure(401, "Please login to book tickets");
        Event e = event(Json.i(body, "eventId", -1));
        long now = srv.nowSeconds();
        if (now < e.bookingStart || now > e.bookingEnd) throw failure(409, "Booking is closed for this event");
        if (Json.b(e.seed, "inviteOnly", false) && !invited(e, u.mobile)) throw failure(409, "This event is for invited guests only");
        Booking b = new Booking();
        for (JsonObject t : Json.objs(body, "ticketTypes")) {
            int n = Json.i(t, "noOfTicket", 0);
            JsonObject type = ticketType(e, Json.i(t, "ticketTypeId", -1));
            if (type == null) throw failure(400, "Unknown ticket type");
            if (n <= 0) continue;
            b.tickets.merge(Json.i(type, "id"), n, Integer::sum);
        }
        if (b.tickets.isEmpty()) throw failure(400, "Please choose your tickets");
        for (Map.Entry<Integer, Integer> t : b.tickets.entrySet()) {
            JsonObject type = ticketType(e, t.getKey());
            int left = left(e, type);
            if (t.getValue() > left) {
                throw failure(409, left <= 0 ? Json.s(type, "ticketName") + " is sold out"
                        : "Only " + left + " ticket(s) left for " + Json.s(type, "ticketName"));
            }
            b.amount += Json.d(type, "basePrice", 0) * t.getValue();
        }
        b.amount = Json.money(b.amount);
        if (b.amount > 0) {
            Integer vendorId = Json.in(body, "paymentVendorId");
            b.vendor = vendorId == null ? null : srv.orders.vendor(vendorId, "EVENTS");
            if (b.vendor == null) throw failure(400, "Please choose a payment method");
        }
        b.id = nextBooking++;
        b.transactionId = "EVT" + b.id;
        b.event = e;
        b.user = u;
        b.created = b.updated = now;
        boolean online = b.vendor != null && Json.i(b.vendor, "payment_type") == 1;
        b.status = online ? PENDING_PAYMENT : CONFIRMED;
        for (Map.Entry<Integer, Integer> t : b.tickets.entrySet()) e.booked.merge(t.getKey(), t.getValue(), Integer::sum);
        bookings.add(b);
        String hash = online ? srv.orders.awaitPayment("EVENT", b.transactionId, b.amount).signature : null;
        srv.log("booking " + b.transactionId + " for event " + e.id + " by " + u.brandUserId + ": " + Json.amount(b.amount)
                + (online ? ", awaiting payment" : ", confirmed"));
        return Json.map("status", 200, "result", Json.map("id", b.id, "payserv_hash", hash, "transactionId", b.transactionId));
    }

    /** Called when the billing stand-in is told the booking was paid. */
    void paid(String transactionId) {
        Booking b = booking(transactionId);
        b.paid = true;
        if (b.status == PENDING_PAYMENT) b.status = CONFIRMED;
        b.updated = srv.nowSeconds();
    }

    /**
     * After the payment page: 2 when confirmed; 4 for a cancelled booking, a wrong amount, or a bill left unpaid
     * (the payment failed: the booking's tickets go back).
     */
    private Object validate(Call c) {
        Booking b = booking(c.p("transactionId"));
        JsonObject body = c.json();
        double amount;
        try {
            amount = Double.parseDouble(Json.s(body, "amount", "0"));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        int status;
        String message;
        if (b.status == CANCELLED) {
            status = 4;
            message = "This booking was cancelled";
        } else if (Math.abs(amount - b.amount) > 0.005) {
            status = 4;
            message = "The amount does not match the booking";
        } else if (b.status == CONFIRMED) {
            status = 2;
            message = "Booking confirmed";
        } else {
            status = 4;
            message = "Payment not completed";
            if (b.status == PENDING_PAYMENT) {
                b.status = PAYMENT_FAILED;
                for (Map.Entry<Integer, Integer> t : b.tickets.entrySet()) b.event.booked.merge(t.getKey(), -t.getValue(), Integer::sum);
            }
        }
        return Json.map("status", 200, "result", Json.map("error", status == 4, "status", status, "paymentStatus", b.paid ? 1 : 0,
                "message", message, "statusCode", String.valueOf(status == 4 ? 400 : 200)));
    }

    private Object cancelOptions(Call c) {
        srv.checkBrand(c.p("brandId"));
        Event e = event(c.pi("eventId"));
        Event next = null;
        for (Event x : events) if (x != e && x.start > srv.nowSeconds() && (next == null || x.start < next.start)) next = x;
        return Json.map("status", 200, "result", Json.map("brandId", srv.brandId(), "transactionID", null,
                "nextEvent", next == null ? null : Json.s(next.seed, "name"), "questionsRequired", true,
                "questionsMap", Json.map("CANCELLATION", srv.seed.get("cancellationQuestions"))));
    }

    /** Cancels a booking until the event's last day to cancel; tickets go back, a paid amount is refunded. */
    private Object cancel(Call c) {
        Booking b = booking(c.p("transactionId"));
        Sessions.User u = c.user();
        if (u != null && u != b.user) throw failure(403, "This is not your booking");
        if (b.status == CANCELLED) throw failure(409, "This booking is already cancelled");
        if (srv.nowSeconds() > b.event.lastDayToCancel) throw failure(400, "This booking can no longer be cancelled");
        for (JsonObject a : Json.objs(c.json(), "answers")) {
            String answer = Json.s(a, "answer");
            if (answer == null || answer.trim().isEmpty()) continue;
            if ("RADIO".equalsIgnoreCase(Json.s(a, "type"))) {
                for (JsonObject q : Json.objs(srv.seed, "cancellationQuestions")) {
                    if (Json.i(q, "questionID") != Json.i(a, "questionID", -1)) continue;
                    for (JsonObject o : Json.objs(q, "options")) {
                        if (Json.s(o, "optionText").equals(answer)) b.cancelReasonCode = Json.i(o, "optionID");
                    }
                }
            } else if ("TEXTBOX".equalsIgnoreCase(Json.s(a, "type"))) {
                b.cancelReasonOther = answer;
            }
        }
        b.status = CANCELLED;
        b.refund = b.paid ? b.amount : 0;
        b.updated = srv.nowSeconds();
        for (Map.Entry<Integer, Integer> t : b.tickets.entrySet()) b.event.booked.merge(t.getKey(), -t.getValue(), Integer::sum);
        srv.log("booking " + b.transactionId + " cancelled" + (b.refund > 0 ? ", refund " + Json.amount(b.refund) : ""));
        return Json.map("status", 200, "result", Json.map("status", CANCELLED, "transactionId", b.transactionId,
                "refundAmount", Json.amount(b.refund)));
    }
}
