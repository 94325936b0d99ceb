/*
 * Part of the stand-in for the app's backend (see TapServer): the loyalty programme from seed.json (point
 * value, tiers, redemption limits, feedback and first-order rewards), each user's points ledger, the loyalty
 * config and history endpoints and the points given for feedback.
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import teldevik.stub.server.TapServer.ApiError;
import teldevik.stub.server.TapServer.Call;

final class Loyalty {

    static final class Txn {
        int id;
        String type;
        String source;
        int points;
        int remaining;
        String title;
        String reference;
        long createdAt;
    }

    private final TapServer srv;
    private final JsonObject cfg;
    private final Map<Integer, List<Txn>> ledger = new HashMap<>();
    private int nextTxn = 1;

    Loyalty(TapServer srv) {
        this.srv = srv;
        this.cfg = Json.o(srv.seed, "loyalty");
        srv.get("/v1/loyalty/config", this::configEndpoint);
        srv.get("/v1/loyalty/userTransactions", this::historyEndpoint);
        srv.get("/v1/loyalty/feedback-points", this::feedbackPoints);
    }

    boolean enabled() {
        return cfg != null && Json.b(srv.seed.getAsJsonObject("config"), "loyaltyEnabled", false);
    }

    double rate() {
        return Json.d(cfg, "pointConversionRate", 0);
    }

    boolean withOffer() {
        return Json.b(cfg, "loyaltyApplicableWithOffer", false);
    }

    double minimumAmount() {
        return Json.d(cfg, "minimumTransactionAmount", 0);
    }

    int firstOrderReward() {
        return Json.i(cfg, "firstTransactionReward", 0);
    }

    private List<Txn> txns(Sessions.User u) {
        return ledger.computeIfAbsent(u.brandUserId, k -> new ArrayList<>());
    }

    int balance(Sessions.User u) {
        List<Txn> t = u == null ? null : ledger.get(u.brandUserId);
        return t == null || t.isEmpty() ? 0 : t.get(t.size() - 1).remaining;
    }

    private int lifetime(Sessions.User u) {
        int sum = 0;
        if (u != null) for (Txn t : txns(u)) if (t.type.equals("CREDIT") && !t.source.equals("REFUND")) sum += t.points;
        return sum;
    }

    /** The tier a user's lifetime points fall in (the first tier for a guest). */
    JsonObject tier(Sessions.User u) {
        int points = lifetime(u);
        List<JsonObject> tiers = Json.objs(cfg, "tierEntities");
        JsonObject found = tiers.get(0);
        for (JsonObject t : tiers) if (points >= Json.i(t, "start")) found = t;
        return found;
    }

    private Txn add(Sessions.User u, String type, int points, String source, String title, String reference) {
        Txn t = new Txn();
        t.id = nextTxn++;
        t.type = type;
        t.source = source;
        t.points = points;
        t.remaining = balance(u) + (type.equals("CREDIT") ? points : -points);
        t.title = title;
        t.reference = reference;
        t.createdAt = srv.nowSeconds();
        txns(u).add(t);
        srv.log("loyalty " + type + " " + points + " for " + u.brandUserId + " (" + title + "), balance " + t.remaining);
        return t;
    }

    void credit(Sessions.User u, int points, String source, String title, String reference) {
        if (points > 0) add(u, "CREDIT", points, source, title, reference);
    }

    void debit(Sessions.User u, int points, String source, String title, String reference) {
        if (points > balance(u)) throw new ApiError(400, "LOYALTY101", "Not enough points");
        if (points > 0) add(u, "DEBIT", points, source, title, reference);
    }

    /** Points are worth points × rate, rounded half up to a whole amount (as the app shows it). */
    double value(int points) {
        return BigDecimal.valueOf(points * rate()).setScale(0, RoundingMode.HALF_UP).doubleValue();
    }

    /** Points a user may redeem on an amount: balance, the per-order cap and the amount itself limit it. */
    int redeemable(Sessions.User u, double amount) {
        if (u == null || !enabled() || rate() <= 0) return 0;
        int byAmount = (int) Math.floor(amount / rate());
        return Math.max(0, Math.min(balance(u), Math.min((int) Json.d(cfg, "maximumPointsRedemption", 0), byAmount)));
    }

    /** Points an order of this payable amount earns: the tier's credit value in percent. */
    int earned(Sessions.User u, double payable) {
        return enabled() ? (int) Math.floor(payable * Json.d(tier(u), "creditValue", 0) / 100) : 0;
    }

    /** Points expire the programme's validity days after the last credit; 0 without a validity or a balance. */
    private long expiry(Sessions.User u) {
        int days = Json.i(cfg, "pointsValidityDays", 0);
        if (days <= 0 || balance(u) <= 0) return 0L;
        long last = 0;
        for (Txn t : txns(u)) if (t.type.equals("CREDIT")) last = t.createdAt;
        return last + days * 86400L;
    }

    Map<String, Object> userInfo(Sessions.User u) {
        JsonObject tier = tier(u);
        int count = 0;
        double amount = 0;
        if (u != null) {
            for (Orders.Order o : srv.orders.ordersOf(u)) {
                count++;
                amount += o.totals.payable;
            }
        }
        return Json.map("expiryDate", expiry(u), "points", (long) balance(u), "tCount", count, "tAmount", Json.money(amount),
                "tierId", Json.i(tier, "tierId"), "brandId", srv.brandId(), "privilegeDiscountValue", 0.0,
                "brandUserId", u == null ? null : String.valueOf(u.brandUserId), "tierName", Json.s(tier, "identifier"),
                "createdAt", u == null ? 0L : u.createdAt, "updatedAt", srv.nowSeconds(),
                "totalFeedbackByUser", u == null ? 0 : u.feedbackCount);
    }

    /** LoyaltyConfig for a user (or a guest); null when the brand has no loyalty programme, which turns it off in the app. */
    Map<String, Object> config(Sessions.User u) {
        if (!enabled()) return null;
        return Json.map("pointName", Json.s(cfg, "pointName"), "loyaltyApplicableWithOffer", withOffer(),
                "minimumTransactionAmount", minimumAmount(), "maximumPointsRedemption", Json.d(cfg, "maximumPointsRedemption", 0),
                "firstTransactionReward", firstOrderReward(), "onlyForFirstFeedback", Json.b(cfg, "onlyForFirstFeedback", false),
                "pointConversionRate", rate(), "feedbackPoints", Json.i(cfg, "feedbackPoints", 0), "tierEntities", cfg.get("tierEntities"),
                "loyaltyEngagementEntity", List.of(), "loyaltyProductEntityList", List.of(), "createdAt", 0L, "status", true,
                "rewardStatus", true, "redemptionStatus", true, "userInfo", userInfo(u));
    }

    /** The loyalty card above the menu, its text filled with the user's points. */
    Map<String, Object> menuCard(Sessions.User u) {
        if (!enabled()) return null;
        JsonObject card = Json.o(cfg, u == null ? "guestCard" : "memberCard");
        String pointName = Json.s(cfg, "pointName");
        return Json.map("title", fill(Json.s(card, "title"), u, pointName), "subtitle", fill(Json.s(card, "subtitle"), u, pointName),
                "cardClosable", Json.b(card, "cardClosable", true), "buttons", card.get("buttons"));
    }

    private String fill(String text, Sessions.User u, String pointName) {
        return text == null ? null : text.replace("{points}", String.valueOf(balance(u))).replace("{pointName}", pointName)
                .replace("{tier}", Json.s(tier(u), "identifier")).replace("{name}", u == null ? "" : u.fullName);
    }

    Map<String, Object> transactionData(Sessions.User u, Carts.Totals t) {
        return Json.map("pointConversionRate", rate(), "privilegeDiscountValue", 0.0, "pointsToCredit", earned(u, t.payable),
                "pointsToRedeem", t.points > 0 ? t.points : redeemable(u, t.subTotal - t.discount));
    }

    List<Object> history(Sessions.User u) {
        List<Object> out = new ArrayList<>();
        List<Txn> all = txns(u);
        for (int i = all.size() - 1; i >= 0; i--) out.add(txnJson(all.get(i)));
        return out;
    }

    private Map<String, Object> txnJson(Txn t) {
        return Json.map("transactionId", t.id, "transactionType", t.type, "transactionSource", t.source, "point", t.points,
                "remainingPoints", t.remaining, "title", t.title, "referenceId", t.reference, "createdAt", t.createdAt,
                "productId", 2, "brandId", srv.brandId(), "state", "COMPLETED");
    }

    /** Feedback reward, once per order, for every feedback or only the first as the programme says. */
    void feedbackGiven(Sessions.User u, String orderId) {
        int points = Json.i(cfg, "feedbackPoints", 0);
        if (!enabled() || points <= 0) return;
        if (Json.b(cfg, "onlyForFirstFeedback", false) && u.feedbackCount > 1) return;
        credit(u, points, "FEEDBACK", "Feedback on order #" + orderId, orderId);
    }

    private Object configEndpoint(Call c) {
        if (!enabled()) throw new ApiError(404, "LOYALTY100", "Loyalty is not available");
        return c.ok(config(c.user()));
    }

    private Object historyEndpoint(Call c) {
        Sessions.User u = c.needUser();
        List<Object> all = history(u);
        return c.ok(Json.map("remainingPointsToBeShown", true, "count", all.size(),
                "transactions", Json.page(all, c.qi("pageNo"), c.qi("size"))));
    }

    private Object feedbackPoints(Call c) {
        Sessions.User u = c.needUser();
        List<String> ids = Orders.orderIds(c.q("orderIds"));
        List<Object> list = new ArrayList<>();
        for (Txn t : txns(u)) {
            if (t.source.equals("FEEDBACK") && ids.contains(t.reference)) {
                list.add(Json.map("id", t.id, "transactionSource", t.source, "brandUserId", String.valueOf(u.brandUserId),
                        "amount", 0, "productId", 2, "point", t.points, "referenceId", t.reference, "transactionType", t.type,
                        "createdAt", t.createdAt, "brandId", srv.brandId(), "state", "COMPLETED", "status", true,
                        "updatedAt", t.createdAt));
            }
        }
        return c.ok(Json.map("loyaltyConfig", config(u), "userTransactions", list));
    }
}
