/*
 * Part of the stand-in for the app's backend (see TapServer): payment vendors, orders placed from the
 * session's cart with states that advance (through the test's advanceOrder), order lists and details, the
 * home cards, feedback (status, form page, points), and the Payserv billing stand-in. The billing page
 * takes requests signed for the order and sent with a known app session token; it answers unpaid and its
 * callback page reports unpaid until a test's own markPaid(...) call; the callback is
 * the page the app watches for (BASE_URL + "/v1" + callback, a <pre> holding {status, result:{status}}).
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teldevik.stub.server.TapServer.ApiError;
import teldevik.stub.server.TapServer.Call;
import teldevik.stub.server.TapServer.Reply;

final class Orders {

    static final String PAID = "PAID";
    static final String UNPAID = "UNPAID";
    static final String CASH = "CASH";

    static final class Order {
        String id;
        Sessions.User user;
        int service;
        int outletId;
        Integer locationId;
        Map<String, Object> cart;
        Carts.Totals totals;
        JsonObject address;
        JsonObject vendor;
        String paymentStatus;
        String state;
        final List<Map<String, Object>> states = new ArrayList<>();
        boolean preorder;
        Long preStart;
        Long preEnd;
        long created;
        String comment;
        String changeFor;
        int earned;
        boolean earnedCredited;
        int redeemed;
        String signature;
        Map<String, Object> feedback;
    }

    /** A payment awaited by the billing stand-in: an order's or an event booking's. */
    static final class Payment {
        String reference;
        String kind;
        double amount;
        String signature;
        boolean paid;
    }

    private final TapServer srv;
    private final String secret;
    final List<Order> orders = new ArrayList<>();
    final Map<String, Payment> payments = new HashMap<>();
    /** Callback path → the reference of the last payment page opened with it. */
    private final Map<String, String> callbacks = new HashMap<>();
    private int nextOrder = 500001;

    Orders(TapServer srv) {
        this.srv = srv;
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        this.secret = TapServer.sha256(new String(b, java.nio.charset.StandardCharsets.ISO_8859_1));
        srv.get("/v1/payserv/getVendors", this::vendors);
        srv.post("/v1/payserv/pay", this::payPage);
        srv.get("/v1/payserv/callback/{sessionId}", this::callbackPage);
        srv.post("/v1.1/order/createOrder", this::createOrder);
        srv.get("/v1.1/order/getOrders", this::orderList);
        srv.get("/v1.1/order/{orderId}", this::orderDetail);
        srv.get("/v1.1/cards/getCards", this::cards);
        srv.get("/v1/feedback/logs/referenceNos", this::feedbackStatus);
        srv.get("/v1/feedback/generateUrl/referenceNos", this::feedbackStatus);
        srv.get("/feedback/form/{orderId}", this::feedbackForm);
        srv.post("/feedback/form/{orderId}", this::feedbackFormSent);
    }

    // region payments

    String sign(String reference, double amount) {
        return TapServer.sha256(secret + "|" + reference + "|" + Json.amount(amount));
    }

    Payment awaitPayment(String kind, String reference, double amount) {
        Payment p = new Payment();
        p.kind = kind;
        p.reference = reference;
        p.amount = amount;
        p.signature = sign(reference, amount);
        payments.put(reference, p);
        return p;
    }

    boolean markPaid(String reference) {
        Payment p = payments.get(reference);
        if (p == null) return false;
        p.paid = true;
        if (p.kind.equals("ORDER")) find(reference).paymentStatus = PAID;
        else srv.events.paid(reference);
        srv.log("payment " + reference + " marked paid");
        return true;
    }

    JsonObject vendor(int id, String module) {
        for (JsonObject v : Json.objs(srv.seed, "paymentVendors")) {
            if (Json.i(v, "id") == id && Json.strs(v, "modules").contains(module)) return v;
        }
        return null;
    }

    private Map<String, Object> vendorJson(JsonObject v) {
        return Json.map("id", Json.i(v, "id"), "vendor", Json.s(v, "vendor"), "display_name", Json.s(v, "display_name"),
                "payment_type", Json.i(v, "payment_type"), "change", v.get("change"), "sub_payment_option", Json.in(v, "sub_payment_option"),
                "image_url", Json.s(v, "image_url"), "vendor_sub_text", Json.s(v, "vendor_sub_text"), "cloud_site_id", srv.brandId());
    }

    /** Vendors for a module (OO or EVENTS); the callback path names the session, so its payments find their way back. */
    private Object vendors(Call c) {
        String module = c.q("moduleName") == null ? "OO" : c.q("moduleName");
        List<Object> list = new ArrayList<>();
        if (Json.s(srv.catalogue.config, "countryId").equals(c.q("countryId"))) {
            for (JsonObject v : Json.objs(srv.seed, "paymentVendors")) if (Json.strs(v, "modules").contains(module)) list.add(vendorJson(v));
        }
        String sid = c.session().id;
        return c.ok(Json.map("payserv", "{base}/v1/payserv/pay", "callback", "/payserv/callback/" + sid,
                "webhook", "/payserv/webhook/" + sid, "vendors", list));
    }

    /** The billing page: checks the signed request and shows the bill, unpaid, with a way back to the app. */
    private Object payPage(Call c) {
        JsonObject req;
        if (c.body.trim().startsWith("{")) {
            req = c.json();
        } else {
            Map<String, String> form = Call.decodeForm(c.body.trim());
            req = new JsonObject();
            for (Map.Entry<String, String> e : form.entrySet()) {
                if (e.getValue().trim().startsWith("{")) req.add(e.getKey(), Json.parse(e.getValue()));
                else req.addProperty(e.getKey(), e.getValue());
            }
        }
        JsonObject data = Json.o(req, "data");
        String ref = Json.s(data, "referenceNo");
        Payment p = ref == null ? null : payments.get(ref);
        if (p == null) return Reply.html(404, TapServer.html("Payment", "<p>Unknown payment request.</p>"));
        if (!p.signature.equals(Json.s(req, "xPayServSignature"))) {
            return Reply.html(403, TapServer.html("Payment", "<p>This payment request could not be verified.</p>"));
        }
        if (!srv.sessions.sessions.containsKey(Json.s(req, "token", ""))) {
            return Reply.html(403, TapServer.html("Payment", "<p>The app session of this payment request is unknown.</p>"));
        }
        double amount;
        try {
            amount = Double.parseDouble(Json.s(data, "amount", ""));
        } catch (NumberFormatException e) {
            amount = -1;
        }
        if (Math.abs(amount - p.amount) > 0.005) {
            return Reply.html(400, TapServer.html("Payment", "<p>The amount does not match the bill.</p>"));
        }
        String callback = Json.s(data, "callbackUrl", "");
        callbacks.put(callback.replaceFirst("^https?://[^/]+", ""), ref);
        srv.log("payment page opened for " + ref + " (" + Json.amount(p.amount) + "), unpaid");
        return Reply.html(200, TapServer.html("Payment", "<p>Reference: " + TapServer.esc(ref) + "</p><p>Amount: "
                + Json.s(srv.catalogue.config, "currencySymbolCode") + " " + Json.amount(p.amount) + "</p><p>Status: "
                + (p.paid ? "paid" : "unpaid, waiting for payment") + "</p><p><a id=\"return\" href=\"" + TapServer.esc(callback)
                + "\">Return to the app</a></p>"));
    }

    /** The page the app watches for: a <pre> with the payment result as JSON (no <, > or & in it). */
    private Object callbackPage(Call c) {
        String ref = callbacks.get(c.path);
        Payment p = ref == null ? null : payments.get(ref);
        Map<String, Object> result;
        if (p == null) {
            result = TapServer.errorBody(404, "PAYMENT404", "No payment was started");
            result.put("result", Json.map("status", false));
        } else if (p.paid) {
            result = Json.map("status", 200, "result", Json.map("status", true, "referenceNo", ref, "amount", Json.amount(p.amount),
                    "paymentStatus", PAID));
        } else {
            result = TapServer.errorBody(402, "PAYMENT101", "Payment not completed");
            result.put("result", Json.map("status", false, "referenceNo", ref, "amount", Json.amount(p.amount), "paymentStatus", UNPAID));
        }
        return Reply.html(200, "<html><body><pre>" + Json.GSON.toJson(result) + "</pre></body></html>");
    }

    // endregion

    // region orders

    Order find(String id) {
        for (Order o : orders) if (o.id.equals(id)) return o;
        return null;
    }

    List<Order> ordersOf(Sessions.User u) {
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).user == u) out.add(orders.get(i));
        return out;
    }

    private Order mine(Call c, String id) {
        Order o = find(id);
        if (o == null || o.user != c.needUser()) throw new ApiError(404, "ORDER101", "Order not found");
        return o;
    }

    private static ApiError redirect(String message) {
        return new ApiError(400, "REDIRECT101", message);
    }

    /** Places the session's cart as an order, paid by the chosen vendor; the cart is emptied. */
    private Object createOrder(Call c) {
        Sessions.User u = c.needUser();
        Sessions.Session s = c.session();
        Carts.Cart cart = s.cart;
        if (cart == null || cart.outletId == null) throw redirect("Please choose your location again");
        JsonObject outlet = srv.catalogue.outlet(cart.outletId);
        if (!srv.catalogue.serves(outlet, cart.service, cart.locationId)) throw redirect("This outlet no longer serves your location");
        if (cart.lines.isEmpty()) throw new ApiError(400, "CART101", "Your cart is empty");
        Carts.Totals t = srv.carts.compute(s, cart);
        if (cart.error != null) {
            String error = cart.error;
            cart.error = null;
            throw new ApiError(409, "CART110", error);
        }
        JsonObject b = c.json();
        Order o = new Order();
        o.preorder = Json.b(b, "isPreorder", false);
        if (o.preorder) {
            JsonObject slot = Json.o(b, "preOrderSlots");
            long start = slot == null ? -1 : slot.get("epochSeconds").getAsLong();
            Map<String, Object> offered = srv.catalogue.slotStartingAt(outlet, start);
            if (offered == null) throw new ApiError(400, "SLOT101", "This time slot is no longer available");
            o.preStart = start;
            o.preEnd = start + ((Number) offered.get("end")).longValue() - ((Number) offered.get("start")).longValue();
        } else if (!srv.catalogue.isOpen(outlet)) {
            throw redirect(Json.s(outlet, "outletName") + " is closed now");
        }
        double minimum = srv.catalogue.minimumAmount(outlet, cart.service);
        if (t.subTotal < minimum) throw new ApiError(400, "ORDER102", "Minimum order amount is " + Json.amount(minimum));
        if (cart.service == Catalogue.DELIVERY) {
            JsonObject customer = Json.o(b, "orderCustomer");
            JsonObject address = customer == null ? null : srv.sessions.address(u, customer.get("brandUserAddressId").getAsLong());
            if (address == null) throw new ApiError(400, "ADDRESS103", "Please choose a delivery address");
            if (!String.valueOf(cart.locationId).equals(Json.s(address, "locationId"))) {
                throw new ApiError(400, "ADDRESS104", "This address is outside the selected delivery area");
            }
            o.address = address.deepCopy();
        }
        List<JsonObject> pays = Json.objs(b, "orderPayments");
        JsonObject vendor = pays.isEmpty() ? null : vendor(Integer.parseInt(Json.s(pays.get(0), "paymentVendorId", "-1")), "OO");
        if (vendor == null) throw new ApiError(400, "PAYMENT102", "Please choose a payment method");
        boolean online = Json.i(vendor, "payment_type") == 1;
        String mode = t.offer == null ? "ALL" : Json.s(t.offer, "paymentMode", "ALL");
        if ((mode.equals("ONLINE") && !online) || (mode.equals("OFFLINE") && online)) {
            throw new ApiError(400, "OFFER105", Json.s(t.offer, "couponCode") + " is valid only for "
                    + (online ? "cash" : "online") + " payments");
        }
        String change = Json.s(b, "change_amount_key");
        if (change != null && !Json.strs(vendor, "change").contains(change)) throw new ApiError(400, "PAYMENT103", "Please choose a valid amount");

        o.id = String.valueOf(nextOrder++);
        o.user = u;
        o.service = cart.service;
        o.outletId = cart.outletId;
        o.locationId = cart.locationId;
        o.totals = t;
        o.vendor = vendor;
        o.comment = Json.s(b, "orderComment");
        o.changeFor = change;
        o.created = srv.nowSeconds();
        o.paymentStatus = online ? UNPAID : CASH;
        o.earned = srv.loyalty.earned(u, t.payable) + (ordersOf(u).isEmpty() && srv.loyalty.enabled() ? srv.loyalty.firstOrderReward() : 0);
        o.redeemed = t.points;
        o.cart = srv.carts.cartJson(s, cart, t);
        o.cart.put("orderId", o.id);
        o.cart.put("isPreorder", o.preorder);
        o.cart.put("preorderStartTime", o.preStart);
        o.cart.put("preorderEndTime", o.preEnd);
        o.cart.put("orderComment", o.comment);
        setState(o, flow(o.service).get(0));
        orders.add(o);
        if (o.redeemed > 0) srv.loyalty.debit(u, o.redeemed, "REDEEM", "Redeemed on order #" + o.id, o.id);
        o.signature = online ? awaitPayment("ORDER", o.id, t.payable).signature : sign(o.id, t.payable);
        srv.carts.clear(cart);
        srv.log("order " + o.id + " placed by " + u.brandUserId + ": " + Json.amount(t.payable) + " by " + Json.s(vendor, "vendor"));
        return Reply.json(200, c.ok(Json.map("order", orderJson(o), "cart", o.cart))).header("x_payserv_signature", o.signature);
    }

    private List<String> flow(int service) {
        return Json.strs(Json.o(srv.seed, "orderFlow"), String.valueOf(service));
    }

    private void setState(Order o, String state) {
        o.state = state;
        o.states.add(Json.map("state", state, "stateTime", srv.nowSeconds()));
    }

    /** The kitchen's hand: next state of the flow, or a named one (e.g. CANCELLED). Unpaid online orders wait. */
    String advance(String id, String state) {
        Order o = find(id);
        if (o == null) throw new IllegalArgumentException("No order " + id);
        JsonObject labels = srv.seed.getAsJsonObject("orderStates")
                .getAsJsonObject(o.service == Catalogue.PICKUP ? "orderTrackingTakeAway" : "orderTrackingDelivery");
        if (state == null) {
            List<String> f = flow(o.service);
            int at = f.indexOf(o.state);
            if (at < 0 || at + 1 >= f.size()) throw new IllegalStateException("Order " + id + " is " + o.state + ", the last state");
            state = f.get(at + 1);
        }
        if (!labels.has(state) || state.equals("DEFAULT")) throw new IllegalArgumentException("No order state " + state);
        if (o.paymentStatus.equals(UNPAID) && !state.equals("CANCELLED")) throw new IllegalStateException("Order " + id + " is not paid");
        if (o.state.equals("CANCELLED") || o.state.equals("DELIVERED")) throw new IllegalStateException("Order " + id + " is " + o.state);
        setState(o, state);
        if (state.equals("DELIVERED") && !o.earnedCredited) {
            o.earnedCredited = true;
            srv.loyalty.credit(o.user, o.earned, "ORDER", "Earned on order #" + o.id, o.id);
        }
        if (state.equals("CANCELLED") && o.redeemed > 0) srv.loyalty.credit(o.user, o.redeemed, "REFUND", "Refund for order #" + o.id, o.id);
        srv.log("order " + id + " is now " + state);
        return state;
    }

    private int deliveryMinutes(Order o) {
        JsonObject outlet = srv.catalogue.outlet(o.outletId);
        return o.service == Catalogue.DELIVERY ? Json.i(Json.o(outlet, "delivery"), "deliveryTime", 0)
                : Json.i(outlet, "takeAwayPreparationTime", 0);
    }

    /** Order (and OrderMetaData) JSON. */
    Map<String, Object> orderJson(Order o) {
        Carts.Totals t = o.totals;
        List<Object> payments = List.of(Json.map("paymentVendorId", String.valueOf(Json.i(o.vendor, "id")),
                "paymentVendorName", Json.s(o.vendor, "display_name"), "paymentType", Json.i(o.vendor, "payment_type"),
                "paymentStatus", o.paymentStatus));
        Map<String, Object> m = Json.map("ltOrderId", o.id, "payserv_amount", Json.amount(t.payable), "billNumber", "B" + o.id,
                "brandId", String.valueOf(srv.brandId()), "channelOrderNumber", "TAP" + o.id, "creationChannelId", 2,
                "creationChannelVersion", "3.3.1", "clientCreationTime", o.created, "clientUpdationTime", o.states.get(o.states.size() - 1).get("stateTime"),
                "deliveryTime", deliveryMinutes(o), "orderComment", o.comment, "orderTypeId", o.service, "outletId", String.valueOf(o.outletId),
                "preorderStartTime", o.preStart, "preorderEndTime", o.preEnd, "shipmentId", null, "subtotal", t.subTotal,
                "payableAmount", t.payable, "totalDiscount", t.discount, "totalAdditionalCharges", t.delivery, "currentState", o.state);
        m.putAll(Json.map("orderCustomer", Json.map("brandUserAddressId", o.address == null ? 0 : o.address.get("brandUserAddressId").getAsLong(),
                "deliveryComment", ""), "orderPayments", payments, "taxes", t.taxes, "preorder", o.preorder, "isPreorder", o.preorder,
                "taxExempted", false, "totalTaxableAmount", t.taxable, "cartType", "TAX_EXCLUSIVE", "taxInclusiveSubtotal", t.subTotal,
                "taxInclusiveDiscount", t.discount, "taxInclusiveLoyaltyAmount", t.loyaltyAmount,
                "loyaltyEnabled", srv.loyalty.enabled() ? 1 : 0, "earnedLoyaltyPoints", o.earned, "loyaltyAmount", t.loyaltyAmount,
                "loyaltyPoints", o.redeemed, "orderStates", o.states, "preparationTime", Json.i(srv.catalogue.outlet(o.outletId), "takeAwayPreparationTime", 0),
                "cartItems", o.cart.get("cartItems"),
                "customer", Json.map("fullName", o.user.fullName, "email", o.user.email, "mobile", o.user.mobile,
                        "address1", Json.s(o.address, "address1"), "address2", Json.s(o.address, "address2"), "city", Json.s(o.address, "city"),
                        "locationName", Json.s(o.address, "locationName"))));
        m.put("changeFor", o.changeFor);
        return m;
    }

    private boolean feedbackOn() {
        return Json.b(srv.catalogue.config, "isFeedBackEnabled", false);
    }

    Map<String, Object> feedbackJson(Order o) {
        return Json.map("submitted", o.feedback != null, "referenceNo", o.id, "url", "{base}/feedback/form/" + o.id,
                "teldevik_overall_rating", o.feedback == null ? 0 : o.feedback.get("rating"));
    }

    private boolean showFeedback(Order o) {
        return feedbackOn() && o.feedback == null && o.state.equals("DELIVERED");
    }

    private Map<String, Object> withFeedback(Order o, boolean feedback) {
        return Json.map("order", orderJson(o), "feedback", feedback && feedbackOn() ? feedbackJson(o) : null,
                "showFeedBack", feedback && showFeedback(o));
    }

    private Object orderDetail(Call c) {
        Order o = mine(c, c.p("orderId"));
        Map<String, Object> m = withFeedback(o, c.qb("isFeedBackEnabled"));
        m.put("outlet", srv.catalogue.outletBrief(srv.catalogue.outlet(o.outletId), null));
        return c.ok(m);
    }

    private Object orderList(Call c) {
        List<Object> all = new ArrayList<>();
        for (Order o : ordersOf(c.needUser())) all.add(withFeedback(o, c.qb("isFeedBackEnabled")));
        return c.ok(Json.page(all, c.qi("pageNo"), c.qi("size")));
    }

    /** Home cards: the welcome card, a card per recent order of the user, and an orders card. */
    private Object cards(Call c) {
        List<Object> cards = new ArrayList<>();
        cards.add(srv.seed.get("welcomeCard"));
        Sessions.User u = c.user();
        if (u != null) {
            List<Order> mine = ordersOf(u);
            for (Order o : mine.subList(0, Math.min(3, mine.size()))) {
                JsonObject outlet = srv.catalogue.outlet(o.outletId);
                cards.add(Json.map("type", 2, "title", "Order #" + o.id, "subtitle", Json.s(outlet, "outletName"),
                        "cta", Json.map("action", "View Details"), "backGround", List.of(Json.map("key", "color", "value", List.of("#FFFFFF"))),
                        "orderDetails", Json.map("ltOrderId", o.id, "payableAmount", o.totals.payable, "currentState", o.state,
                                "orderTypeId", o.service, "preorderStartTime", o.preStart, "preorderEndTime", o.preEnd,
                                "clientCreationTime", o.created, "deliveryTime", deliveryMinutes(o),
                                "preparationTime", Json.i(outlet, "takeAwayPreparationTime", 0), "orderStates", o.states,
                                "showFeedBack", showFeedback(o), "preorder", o.preorder, "isPreorder", o.preorder),
                        "outletDetails", Json.map("outletId", String.valueOf(o.outletId), "outletName", Json.s(outlet, "outletName"),
                                "latitude", Json.d(outlet, "latitude", 0), "longitude", Json.d(outlet, "longitude", 0),
                                "contactDetails", List.of(Json.s(outlet, "phone"))),
                        "feedback", c.qb("isFeedBackEnabled") && feedbackOn() ? feedbackJson(o) : null));
            }
            if (!mine.isEmpty()) {
                cards.add(Json.map("type", 3, "header", "Your orders", "title", "You have placed " + mine.size() + " order(s)",
                        "subtitle", "Track them and order again", "actionText", "Track orders",
                        "backGround", List.of(Json.map("key", "color", "value", List.of("#FFF3E0")))));
            }
        }
        return Json.map("status", 200, "result", cards);
    }

    // endregion

    // region feedback

    /** Order ids as the app sends them: "id" with or without quotes, comma separated. */
    static List<String> orderIds(String raw) {
        List<String> out = new ArrayList<>();
        if (raw != null) for (String s : raw.split(",")) if (!s.replace("\"", "").trim().isEmpty()) out.add(s.replace("\"", "").trim());
        return out;
    }

    private Object feedbackStatus(Call c) {
        if (c.q("brandId") != null) srv.checkBrand(c.q("brandId"));
        List<Object> list = new ArrayList<>();
        for (String id : orderIds(c.q("orderIds"))) {
            Order o = find(id);
            if (o != null && feedbackOn()) list.add(feedbackJson(o));
        }
        return Json.map("status", 200, "result", list);
    }

    void submitFeedback(String id, int rating, String comment) {
        Order o = find(id);
        if (o == null) throw new IllegalArgumentException("No order " + id);
        if (o.feedback != null) throw new IllegalStateException("Feedback for order " + id + " was already given");
        if (rating < 1 || rating > 5) throw new IllegalArgumentException("Rating must be 1 to 5");
        o.feedback = Json.map("orderId", id, "brandUserId", o.user.brandUserId, "rating", rating, "comment", comment,
                "submittedAt", srv.nowSeconds());
        o.user.feedbackCount++;
        srv.loyalty.feedbackGiven(o.user, id);
        srv.log("feedback for order " + id + ": " + rating + "/5");
    }

    private Object feedbackForm(Call c) {
        Order o = find(c.p("orderId"));
        if (o == null) return Reply.html(404, TapServer.html("Feedback", "<p>Unknown order.</p>"));
        if (o.feedback != null) return Reply.html(200, TapServer.html("Feedback", "<p>Thank you, your feedback was received.</p>"));
        StringBuilder stars = new StringBuilder();
        for (int i = 1; i <= 5; i++) stars.append("<label><input type=\"radio\" name=\"rating\" value=\"").append(i).append("\">").append(i).append("</label> ");
        return Reply.html(200, TapServer.html("Rate order #" + o.id, "<form method=\"post\">" + stars
                + "<p><textarea name=\"comment\"></textarea></p><p><button type=\"submit\">Submit</button></p></form>"));
    }

    private Object feedbackFormSent(Call c) {
        Map<String, String> form = Call.decodeForm(c.body.trim());
        try {
            submitFeedback(c.p("orderId"), Integer.parseInt(form.getOrDefault("rating", "0")), form.get("comment"));
        } catch (RuntimeException e) {
            return Reply.html(400, TapServer.html("Feedback", "<p>" + TapServer.esc(e.getMessage()) + "</p>"));
        }
        return Reply.html(200, TapServer.html("Feedback", "<p>Thank you, your feedback was received.</p>"));
    }

    // endregion
}
