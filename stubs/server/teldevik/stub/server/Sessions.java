/*
 * Part of the stand-in for the app's backend (see TapServer): session tokens, users and passwords, OTPs
 * (logged as the SMS gateway would send them), addresses, profile, logout, and the conveyor device
 * registry.
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import teldevik.stub.server.TapServer.ApiError;
import teldevik.stub.server.TapServer.Call;
import teldevik.stub.server.TapServer.Reply;

/**
 * Keeps all state in memory: sessions keyed by the token that the config endpoint mints (an
 * unknown token gets a fresh session on first use), users matched by normalized mobile or
 * lowercased email, and OTPs keyed by purpose plus normalized value. An OTP comes from sendOtp, or
 * from register when verification is on. It lasts ten minutes, is used up by a correct check and
 * is dropped after five wrong ones. A successful verify, reset, sign-up or login binds the user to
 * the caller's session and zeroes any cart points, and logout unbinds. Devices are upserted by
 * deviceId.
 */
final class Sessions {

    static final String PURPOSE_REGISTER = "VERIFY_REGISTERATION";

    static final class Session {
        final String token;
        /** Names this session in the payment callback path; not a credential. */
        final String id;
        User user;
        Carts.Cart cart;

        Session(String token, String id) {
            this.token = token;
            this.id = id;
        }
    }

    static final class User {
        int brandUserId;
        String userId;
        String fullName;
        String email;
        String mobile;
        String countryCode;
        String password;
        boolean verified;
        long createdAt;
        int feedbackCount;
        final List<JsonObject> addresses = new ArrayList<>();
    }

    private static final class Otp {
        final String code;
        final long expires;
        int attempts;

        Otp(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    private static final long OTP_LIFETIME_MS = 10 * 60 * 1000;
    private static final int OTP_MAX_ATTEMPTS = 5;

    private final TapServer srv;
    private final SecureRandom random = new SecureRandom();
    final Map<String, Session> sessions = new LinkedHashMap<>();
    final List<User> users = new ArrayList<>();
    private final Map<String, Otp> otps = new HashMap<>();
    final Map<String, String> lastOtp = new HashMap<>();
    final List<String> sms = new ArrayList<>();
    final List<JsonObject> devices = new ArrayList<>();
    private int nextUserId = 5001;
    private long nextAddressId = 7001;

    Sessions(TapServer srv) {
        this.srv = srv;
        srv.get("/v1/session/brand/{brandId}/productId/{productId}/channelId/{channelId}/config", this::config);
        srv.get("/v1.2/auth/brands/{brandId}/users/userName/{userName}", this::userByName);
        srv.post("/v1.2/auth/sendOtp", this::sendOtp);
        srv.post("/v1.2/auth/verifyOtp/changePassword", this::resetPassword);
        srv.post("/v1.2/auth/verifyOtp", this::verifyOtp);
        srv.post("/v1/auth/brand/verifyOtp/register", this::verifyAndRegister);
        srv.post("/v1/auth/user/register", this::register);
        srv.post("/v1/auth/brand/{brandId}/user", this::registerDirect);
        srv.post("/v1.2/auth/user/login", this::login);
        srv.post("/v1/auth/users/{brandUserId}/address", this::addAddress);
        srv.put("/v1/auth/users/address/{addressId}", this::editAddress);
        srv.delete("/v1/auth/users/address/{addressId}", this::deleteAddress);
        srv.put("/v1/auth/users/updateName", this::updateName);
        srv.put("/v1/auth/users/changePassword", this::changePassword);
        srv.post("/v1.1/auth/user/logout", this::logout);
        srv.post("/v1/conveyor/device/sync", this::deviceSync);
        srv.patch("/v1/conveyor/read/{notificationId}", this::notificationSeen);
    }

    /** Seed users with their addresses and opening points. */
    void load() {
        for (JsonObject s : Json.objs(srv.seed, "users")) {
            User u = create(Json.s(s, "fullName"), Json.s(s, "email"), Json.s(s, "mobile"), Json.s(s, "password"),
                    Json.b(s, "verified", true));
            for (JsonObject a : Json.objs(s, "addresses")) addAddress(u, a.deepCopy());
            int points = Json.i(s, "points", 0);
            if (points > 0) srv.loyalty.credit(u, points, "OPENING", "Opening balance", null);
        }
    }

    // region sessions and users

    Session session(String token) {
        Session s = sessions.get(token);
        if (s == null) {
            // A token this server did not hand out (or none) still gets its own session, so a cart can be kept.
            s = new Session(token, hex(6));
            sessions.put(token, s);
        }
        return s;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    /** A user name as the app sends it: an email (any case) or a mobile number with or without prefix and leading zeros. */
    static String normalize(String userName) {
        if (userName == null) return "";
        String n = userName.trim();
        if (n.contains("@")) return n.toLowerCase();
        n = n.replaceAll("[\\s-]", "");
        if (n.startsWith("+91")) n = n.substring(3);
        return n.replaceFirst("^0+", "");
    }

    User find(String userName) {
        String n = normalize(userName);
        if (n.isEmpty()) return null;
        for (User u : users) {
            if (n.equals(normalize(u.mobile)) || (u.email != null && n.equalsIgnoreCase(u.email))) return u;
        }
        return null;
    }

    private User create(String fullName, String email, String mobile, String password, boolean verified) {
        User u = new User();
        u.brandUserId = nextUserId++;
        u.userId = "U" + u.brandUserId;
        u.fullName = fullName;
        u.email = email == null || email.trim().isEmpty() ? null : email.trim().toLowerCase();
        u.mobile = normalize(mobile);
        u.countryCode = Json.s(srv.seed.getAsJsonObject("config"), "countryCode");
        u.password = password;
        u.verified = verified;
        u.createdAt = srv.nowSeconds();
        users.add(u);
        return u;
    }

    /** Binds the session to the user: later calls with its token act as this user. */
    private void bind(Call c, User u) {
        Session s = c.session();
        s.user = u;
        if (s.cart != null) s.cart.points = 0;
        srv.log("session " + s.id + " logged in as " + u.brandUserId);
    }

    Map<String, Object> verifiedJson(User u) {
        return Json.map("userEmail", u.email, "userMobile", u.mobile, "brandUserId", u.brandUserId, "userId", u.userId,
                "brandId", String.valueOf(srv.brandId()), "userFullName", u.fullName, "isa", srv.nowSeconds(),
                "tokenType", "Bearer");
    }

    Map<String, Object> details(User u) {
        return Json.map("fullName", u.fullName, "primaryMobile", u.mobile, "primaryEmail", u.email,
                "brandId", String.valueOf(srv.brandId()), "userId", u.userId, "brandUserId", u.brandUserId,
                "brandUserAddresses", u.addresses);
    }

    /** What the server holds for a user (the tests' view). */
    Map<String, Object> holdings(User u) {
        Map<String, Object> m = details(u);
        m.put("verified", u.verified);
        m.put("password", u.password);
        m.put("points", srv.loyalty.balance(u));
        m.put("tierName", Json.s(srv.loyalty.tier(u), "identifier"));
        m.put("feedbackCount", u.feedbackCount);
        return m;
    }

    private Map<String, Object> loginAnswer(Call c, User u) {
        return c.ok(Json.map(
                "menuCardResponseDTO", c.qb("isMenuCardReq") ? srv.loyalty.menuCard(u) : null,
                "loyaltyConfig", c.qb("isLoyaltyConfReq") ? srv.loyalty.config(u) : null,
                "userInfo", verifiedJson(u)));
    }

    // endregion

    // region OTPs

    private String issueOtp(String value, String purpose, String type, boolean onCall) {
        String n = normalize(value);
        String code = String.format("%06d", random.nextInt(1_000_000));
        otps.put(purpose + "|" + n, new Otp(code, srv.now() + OTP_LIFETIME_MS));
        lastOtp.put(n, code);
        String channel = onCall ? "CALL" : "EMAIL".equalsIgnoreCase(type) || n.contains("@") ? "EMAIL" : "SMS";
        String to = n.contains("@") ? n : Json.s(srv.seed.getAsJsonObject("config"), "countryCode") + n;
        String text = "Your Tap OTP is " + code;
        sms.add(channel + " to " + to + ": " + text);
        srv.log(channel + " to " + to + ": " + text);
        return code;
    }

    private void checkOtp(String value, String purpose, String code) {
        String key = purpose + "|" + normalize(value);
        Otp o = otps.get(key);
        if (o == null) throw new ApiError(400, "OTP101", "Please request an OTP first");
        if (o.expires < srv.now()) {
            otps.remove(key);
            throw new ApiError(400, "OTP103", "The OTP has expired, please request a new one");
        }
        if (code == null || !o.code.equals(code.trim())) {
            if (++o.attempts >= OTP_MAX_ATTEMPTS) otps.remove(key);
            throw new ApiError(400, "OTP102", "Invalid OTP");
        }
        otps.remove(key);
    }

    private User existing(String value) {
        User u = find(value);
        if (u == null) throw new ApiError(404, "LOGIN103", "This user is not registered");
        return u;
    }

    // endregion

    // region endpoints

    private Object config(Call c) {
        srv.checkBrand(c.p("brandId"));
        String token = hex(16);
        Session s = new Session(token, hex(6));
        sessions.put(token, s);
        return Reply.json(200, c.ok(Json.map("brandId", srv.brandId(), "productId", c.pi("productId"),
                "channelId", c.pi("channelId"), "requestId", c.q("X-tap-request-id")))).header("X-Authorization", token);
    }

    private Object userByName(Call c) {
        srv.checkBrand(c.p("brandId"));
        User u = find(c.p("userName"));
        if (!c.qb("completeDetails")) return c.ok(Json.map("status", u != null));
        User me = c.needUser();
        if (u != me) throw new ApiError(403, "AUTH102", "Not allowed");
        return c.ok(details(me));
    }

    private Object sendOtp(Call c) {
        JsonObject b = c.json();
        String value = Json.s(b, "value");
        String purpose = Json.s(b, "otpPurpose", "VERIFY");
        if (normalize(value).isEmpty()) throw new ApiError(400, "OTP100", "Mobile number or email is required");
        if (PURPOSE_REGISTER.equals(purpose)) {
            if (find(value) != null) throw new ApiError(409, "REGISTER102", "This user is already registered");
        } else {
            existing(value);
        }
        issueOtp(value, purpose, Json.s(b, "type"), c.qb("onCall"));
        return c.ok("OTP sent");
    }

    private Object verifyOtp(Call c) {
        JsonObject b = c.json();
        User u = existing(Json.s(b, "value"));
        checkOtp(Json.s(b, "value"), Json.s(b, "otpPurpose", "VERIFY"), Json.s(b, "otp"));
        u.verified = true;
        bind(c, u);
        return loginAnswer(c, u);
    }

    private Object resetPassword(Call c) {
        JsonObject b = c.json();
        User u = existing(Json.s(b, "value"));
        String password = Json.s(b, "password");
        checkPassword(password);
        checkOtp(Json.s(b, "value"), Json.s(b, "otpPurpose", "RESET_PASS"), Json.s(b, "otp"));
        u.password = password;
        u.verified = true;
        bind(c, u);
        return loginAnswer(c, u);
    }

    private Object verifyAndRegister(Call c) {
        JsonObject b = c.json();
        JsonObject dto = Json.o(b, "verifyOTPDto");
        checkNewUser(b);
        checkOtp(Json.s(dto, "value"), PURPOSE_REGISTER, Json.s(dto, "otp"));
        User u = create(Json.s(b, "fullName"), Json.s(b, "primaryEmail"), Json.s(b, "primaryMobile"), Json.s(b, "password"), true);
        bind(c, u);
        return loginAnswer(c, u);
    }

    /** Sign-up: with verification on, only an OTP goes out and verifyOtp/register creates the user. */
    private Object register(Call c) {
        JsonObject b = c.json();
        checkNewUser(b);
        JsonObject config = srv.seed.getAsJsonObject("config");
        if (Json.b(config, "verificationEnabled", false)) {
            boolean emailPrimary = Json.b(config, "emailPrimary", false);
            issueOtp(Json.s(b, emailPrimary ? "primaryEmail" : "primaryMobile"), PURPOSE_REGISTER,
                    emailPrimary ? "EMAIL" : "MOBILE", false);
            return c.ok(Json.map("otpSend", true));
        }
        User u = create(Json.s(b, "fullName"), Json.s(b, "primaryEmail"), Json.s(b, "primaryMobile"), Json.s(b, "password"), true);
        bind(c, u);
        return c.ok(Json.map("otpSend", false, "userResponse", verifiedJson(u)));
    }

    private Object registerDirect(Call c) {
        srv.checkBrand(c.p("brandId"));
        JsonObject b = c.json();
        checkNewUser(b);
        User u = create(Json.s(b, "fullName"), Json.s(b, "primaryEmail"), Json.s(b, "primaryMobile"), Json.s(b, "password"),
                !Json.b(srv.seed.getAsJsonObject("config"), "verificationEnabled", false));
        return c.ok(details(u));
    }

    private void checkNewUser(JsonObject b) {
        String name = Json.s(b, "fullName");
        String mobile = Json.s(b, "primaryMobile");
        String email = Json.s(b, "primaryEmail");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "REGISTER103", "Please enter your name");
        String phoneRegex = Json.s(srv.seed.getAsJsonObject("config"), "phoneRegex");
        if (mobile == null || !normalize(mobile).matches(phoneRegex)) {
            throw new ApiError(400, "REGISTER104", "Please enter a valid mobile number");
        }
        checkPassword(Json.s(b, "password"));
        if (find(mobile) != null || (email != null && !email.trim().isEmpty() && find(email) != null)) {
            throw new ApiError(409, "REGISTER101", "An account with this mobile number or email already exists");
        }
    }

    private static void checkPassword(String password) {
        if (password == null || password.length() < 6) {
            throw new ApiError(400, "PASSWORD102", "Password should be atleast 6 characters long");
        }
    }

    /** Password login: userChecksum is the hex SHA-256 of (password + userName). */
    private Object login(Call c) {
        JsonObject b = c.json();
        String userName = Json.s(b, "userName", "");
        User u = existing(userName);
        if (!TapServer.sha256(u.password + userName).equalsIgnoreCase(Json.s(b, "userChecksum", ""))) {
            throw new ApiError(401, "LOGIN104", "Invalid Password");
        }
        if (!u.verified) throw new ApiError(403, "LOGIN105", "Please verify your account");
        bind(c, u);
        return loginAnswer(c, u);
    }

    private Object addAddress(Call c) {
        User u = c.needUser();
        if (c.pi("brandUserId") != u.brandUserId) throw new ApiError(403, "AUTH102", "Not allowed");
        addAddress(u, c.json());
        return c.ok(details(u));
    }

    private JsonObject addAddress(User u, JsonObject a) {
        checkAddress(a);
        a.addProperty("brandUserAddressId", nextAddressId++);
        a.addProperty("brandId", String.valueOf(srv.brandId()));
        u.addresses.add(a);
        return a;
    }

    /** Lines are required and the area must be one of the brand's localities; city and locality names come from it. */
    private void checkAddress(JsonObject a) {
        String line = Json.s(a, "address1");
        if (line == null || line.trim().isEmpty()) throw new ApiError(400, "ADDRESS101", "Please enter a valid address");
        Integer locationId = Json.in(a, "locationId");
        Catalogue.Locality l = locationId == null ? null : srv.catalogue.localities.get(locationId);
        if (l == null) throw new ApiError(400, "ADDRESS102", "Please choose a delivery area for this address");
        a.addProperty("locationId", String.valueOf(l.id));
        a.addProperty("locationName", l.name);
        a.addProperty("city", l.cityName);
        if (Json.s(a, "zipcode") == null) a.addProperty("zipcode", l.pincode);
    }

    private JsonObject address(User u, String id) {
        for (JsonObject a : u.addresses) if (Json.s(a, "brandUserAddressId").equals(id)) return a;
        throw new ApiError(404, "ADDRESS404", "Address not found");
    }

    JsonObject address(User u, long id) {
        for (JsonObject a : u.addresses) if (Json.s(a, "brandUserAddressId").equals(String.valueOf(id))) return a;
        return null;
    }

    private Object editAddress(Call c) {
        User u = c.needUser();
        JsonObject a = address(u, c.p("addressId"));
        JsonObject changed = a.deepCopy();
        for (Entry<String, com.google.gson.JsonElement> e : c.json().entrySet()) {
            if (!e.getKey().equals("brandUserAddressId") && !e.getValue().isJsonNull()) changed.add(e.getKey(), e.getValue());
        }
        checkAddress(changed);
        for (Entry<String, com.google.gson.JsonElement> e : changed.entrySet()) a.add(e.getKey(), e.getValue());
        return c.ok(details(u));
    }

    private Object deleteAddress(Call c) {
        User u = c.needUser();
        JsonObject a = address(u, c.p("addressId"));
        u.addresses.remove(a);
        return c.ok(a);
    }

    private Object updateName(Call c) {
        User u = c.needUser();
        String name = Json.s(c.json(), "fullName");
        if (name == null || name.trim().isEmpty()) throw new ApiError(400, "REGISTER103", "Please enter your name");
        u.fullName = name.trim();
        return c.ok(details(u));
    }

    private Object changePassword(Call c) {
        User u = c.needUser();
        JsonObject b = c.json();
        if (!u.password.equals(Json.s(b, "currentPassword"))) {
            throw new ApiError(400, "PASSWORD101", "Current password is incorrect");
        }
        String next = Json.s(b, "newPassword");
        checkPassword(next);
        String confirm = Json.s(b, "confirmPassword");
        if (confirm != null && !confirm.equals(next)) throw new ApiError(400, "PASSWORD103", "Passwords don't match");
        u.password = next;
        return c.ok("Password changed successfully");
    }

    private Object logout(Call c) {
        Session s = c.session();
        User u = s.user;
        s.user = null;
        if (s.cart != null) s.cart.points = 0;
        srv.log("session " + s.id + " logged out" + (u == null ? "" : " " + u.brandUserId));
        return c.ok(Json.map(
                "menuCardResponseDTO", c.qb("isMenuCardReq") ? srv.loyalty.menuCard(null) : null,
                "loyaltyConfig", c.qb("isLoyaltyConfReq") ? srv.loyalty.config(null) : null,
                "userInfo", Json.map("brandUserId", u == null ? null : u.brandUserId, "loggedOut", true)));
    }

    private Object deviceSync(Call c) {
        JsonObject b = c.json();
        String deviceId = Json.s(b, "deviceId");
        if (deviceId == null) throw new ApiError(400, "DEVICE101", "deviceId is required");
        JsonObject device = null;
        for (JsonObject d : devices) if (deviceId.equals(Json.s(d, "deviceId"))) device = d;
        if (device == null) {
            device = new JsonObject();
            devices.add(device);
        }
        device.addProperty("deviceId", deviceId);
        device.addProperty("deviceToken", Json.s(b, "deviceToken"));
        device.addProperty("brandId", Json.s(b, "brandId"));
        device.addProperty("userId", c.user() != null ? String.valueOf(c.user().brandUserId) : Json.s(b, "userId"));
        device.addProperty("syncedAt", srv.nowSeconds());
        return c.ok("Device registered");
    }

    private Object notificationSeen(Call c) {
        JsonObject b = c.json();
        String deviceId = Json.s(b, "deviceId");
        for (JsonObject d : devices) {
            if (d.get("deviceId").getAsString().equals(deviceId)) {
                if (!d.has("read")) d.add("read", new com.google.gson.JsonArray());
                d.getAsJsonArray("read").add(c.p("notificationId"));
                return c.ok("Notification marked read");
            }
        }
        throw new ApiError(404, "DEVICE404", "Device not registered");
    }

    // endregion
}
