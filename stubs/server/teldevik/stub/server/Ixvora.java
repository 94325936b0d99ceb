/*
 * Part of the stand-in for the app's backend (see TapServer): the ixvora referral service the
 * com.ixvora.ixvora SDK calls under the manifest's ixvora_base_url (this server's /ixvora). Campaign
 * settings from seed.json; referrers (user id, referral code and link, invite counts by source), friends
 * who opened a referral link, installs credited to a referrer, and the thank-you message.
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.stub.server.TapServer.Call;
import teldevik.stub.server.TapServer.Reply;

final class Ixvora {

    static final class Referrer {
        int userID;
        String code;
        String email;
        String mobile;
        String fname;
        String customValue;
        String subscriptionID;
        int joined;
        /** Campaign id → source → invites sent. */
        final Map<Integer, Map<String, Integer>> invites = new LinkedHashMap<>();
    }

    private final TapServer srv;
    private final JsonObject cfg;
    private final List<Referrer> referrers = new ArrayList<>();
    /** Mobile number of a friend who opened a referral link → the referral code. */
    private final Map<String, String> referred = new HashMap<>();
    private int nextUser = 8001;

    Ixvora(TapServer srv) {
        this.srv = srv;
        this.cfg = srv.seed.getAsJsonObject("ixvora");
        srv.get("/ixvora/campaign/mobile_app/settings", this::settings);
        srv.get("/ixvora/campaign/mobile_app/userDetails", this::userDetails);
        srv.get("/ixvora/campaign/mobile_app/updatePoints", this::updatePoints);
        srv.get("/ixvora/campaign/mobile_app/thankyouMsg", this::thankYou);
        srv.get("/ixvora/campaign/mobile_app/tracking_ios", this::tracking);
        srv.get("/ixvora/r/{code}", this::referralLink);
    }

    private boolean authentic(Call c) {
        return String.valueOf(Json.i(cfg, "bid")).equals(c.q("bid")) && Json.s(cfg, "bid_e").equals(c.q("bid_e"));
    }

    private static Map<String, Object> fail(String message) {
        return Json.map("Authentication", "fail", "message", message);
    }

    private JsonObject campaign(Integer id) {
        int wanted = id == null || id == 0 ? Json.i(cfg, "default_campaign") : id;
        for (JsonObject c : Json.objs(cfg, "campaigns")) if (Json.i(c, "campaignID") == wanted) return c;
        return null;
    }

    private Referrer byCode(String code) {
        for (Referrer r : referrers) if (r.code.equalsIgnoreCase(code)) return r;
        return null;
    }

    private int invites(Referrer r, int campaignId) {
        int sum = 0;
        for (int n : r.invites.getOrDefault(campaignId, Map.of()).values()) sum += n;
        return sum;
    }

    private String stats(Referrer r, int campaignId) {
        return "Invites sent: <b>" + invites(r, campaignId) + "</b><br>Friends joined: <b>" + r.joined + "</b>";
    }

    private Map<String, Object> userJson(Referrer r) {
        Map<String, Object> stats = new LinkedHashMap<>();
        for (JsonObject c : Json.objs(cfg, "campaigns")) {
            int id = Json.i(c, "campaignID");
            stats.put(String.valueOf(id), Json.map("referral_link", "{base}/ixvora/r/" + r.code, "unique_code", r.code,
                    "referral_stats", stats(r, id)));
        }
        return Json.map("Authentication", "success", "userID", r.userID, "email", r.email, "fname", r.fname, "mobile", r.mobile,
                "referral_code", r.code, "userStats2", stats);
    }

    List<JsonObject> referrers() {
        List<JsonObject> out = new ArrayList<>();
        for (Referrer r : referrers) {
            JsonObject o = Json.tree(userJson(r));
            o.add("invites", Json.tree(r.invites));
            o.addProperty("joined", r.joined);
            out.add(o);
        }
        return out;
    }

    private Object settings(Call c) {
        if (!authentic(c)) return fail("Invalid brand");
        return Json.map("Authentication", "success", "default_campaign", Json.i(cfg, "default_campaign"), "campaigns", cfg.get("campaigns"));
    }

    /** Identifies the user for a campaign (by mobile when its login_type is 2, else by email), registering a new referrer. */
    private Object userDetails(Call c) {
        if (!authentic(c)) return fail("Invalid brand");
        JsonObject campaign = campaign(c.qi("campaignID"));
        if (campaign == null) return fail("Campaign not found");
        boolean byMobile = Json.i(campaign, "login_type", 1) == 2;
        String key = byMobile ? Sessions.normalize(c.q("mobile")) : c.q("email") == null ? "" : c.q("email").trim().toLowerCase();
        if (key.isEmpty()) return fail("Parameter missing");
        Referrer r = null;
        for (Referrer x : referrers) if (key.equals(byMobile ? x.mobile : x.email)) r = x;
        if (r == null) {
            r = new Referrer();
            r.userID = nextUser++;
            String letters = c.q("fname") == null ? "" : c.q("fname").replaceAll("[^A-Za-z]", "").toUpperCase();
            r.code = (letters.isEmpty() ? "TAP" : letters.substring(0, Math.min(4, letters.length()))) + r.userID;
            referrers.add(r);
            srv.log("ixvora referrer " + r.userID + " registered, code " + r.code);
        }
        if (c.q("mobile") != null) r.mobile = Sessions.normalize(c.q("mobile"));
        if (c.q("email") != null) r.email = c.q("email").trim().toLowerCase();
        if (c.q("fname") != null) r.fname = c.q("fname");
        if (c.q("customValue") != null) r.customValue = c.q("customValue");
        if (c.q("subscriptionID") != null) r.subscriptionID = c.q("subscriptionID");
        return userJson(r);
    }

    private Object updatePoints(Call c) {
        if (!authentic(c)) return fail("Invalid brand");
        Referrer r = null;
        for (Referrer x : referrers) if (String.valueOf(x.userID).equals(c.q("userID"))) r = x;
        JsonObject campaign = campaign(c.qi("campaignID"));
        if (r == null || campaign == null || c.q("source") == null) return fail("Parameter missing");
        int id = Json.i(campaign, "campaignID");
        r.invites.computeIfAbsent(id, k -> new LinkedHashMap<>()).merge(c.q("source"), 1, Integer::sum);
        return Json.map("Authentication", "success", "invites", invites(r, id), "referral_stats", stats(r, id),
                "message", Json.s(campaign, "inviteThanks", "Thanks for inviting your friends!"));
    }

    /** A referred install: the referrer gets a friend joined, the new user the campaign's welcome. */
    private Object thankYou(Call c) {
        if (!authentic(c)) return fail("Invalid brand");
        Referrer r = c.q("referrer") == null ? null : byCode(c.q("referrer"));
        if (r == null) return fail("Unknown referrer");
        r.joined++;
        String text = Json.s(campaign(null), "thankYouMessage", "Welcome!");
        return Json.map("Authentication", "success", "message", text.replace("{fname}", r.fname == null ? "a friend" : r.fname));
    }

    private Object tracking(Call c) {
        if (!authentic(c)) return fail("Invalid brand");
        String code = c.q("mobile") == null ? null : referred.get(Sessions.normalize(c.q("mobile")));
        return Json.map("Authentication", "success", "ir_ref", code == null ? "" : code);
    }

    /** The referral link a friend opens: shows who invited them and notes their mobile number when given. */
    private Object referralLink(Call c) {
        Referrer r = byCode(c.p("code"));
        if (r == null) return Reply.html(404, TapServer.html("Invitation", "<p>This invitation link is not valid.</p>"));
        if (c.q("mobile") != null) referred.put(Sessions.normalize(c.q("mobile")), r.code);
        return Reply.html(200, TapServer.html("Invitation", "<p>" + TapServer.esc(r.fname) + " invited you to "
                + TapServer.esc(Json.s(srv.catalogue.config, "appName", "Tap")) + ".</p><form method=\"get\"><p><input name=\"mobile\">"
                + "</p><p><button type=\"submit\">Get the app</button></p></form>"));
    }
}
