/*
 * Part of the stand-in for the app's backend (see TapServer): the brand's catalogue from seed.json (app
 * configuration and modules, login settings, banners, timeline, about us, gallery, order-state labels),
 * cities, localities and outlets with their delivery areas, opening hours and pre-order slots, and the menus.
 * Also serves the placeholder images and static pages the seed's URLs point at.
 */
package teldevik.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import teldevik.stub.server.TapServer.ApiError;
import teldevik.stub.server.TapServer.Call;
import teldevik.stub.server.TapServer.Reply;

final class Catalogue {

    static final int PICKUP = 1;
    static final int DELIVERY = 2;

    static final class Locality {
        int id;
        String name;
        int cityId;
        String cityName;
        String pincode;
        double lat;
        double lng;
    }

    /** A variant of a menu item, as it is added to a cart. */
    static final class Sku {
        int id;
        JsonObject product;
        JsonObject category;
        String variant;
        double price;
        List<String> addonGroups;
        List<JsonObject> taxes;
    }

    static final class AddonItem {
        int sku;
        String name;
        double price;
        int type;
        int max;
        JsonObject group;
    }

    static final class Menu {
        JsonObject seed;
        final Map<Integer, Sku> skus = new LinkedHashMap<>();
        final Map<Integer, AddonItem> addons = new LinkedHashMap<>();
        final Map<String, JsonObject> groups = new LinkedHashMap<>();
    }

    private final TapServer srv;
    final JsonObject config;
    final Map<Integer, Locality> localities = new LinkedHashMap<>();
    final Map<Integer, JsonObject> outlets = new LinkedHashMap<>();
    private final Map<String, Menu> menus = new LinkedHashMap<>();

    Catalogue(TapServer srv) {
        this.srv = srv;
        this.config = srv.seed.getAsJsonObject("config");
        for (JsonObject city : Json.objs(srv.seed, "cities")) {
            for (JsonObject l : Json.objs(city, "localities")) {
                Locality loc = new Locality();
                loc.id = Json.i(l, "locationId");
                loc.name = Json.s(l, "locationName");
                loc.cityId = Json.i(city, "cityId");
                loc.cityName = Json.s(city, "cityName");
                loc.pincode = Json.s(l, "pincode");
                loc.lat = Json.d(l, "latitude", 0);
                loc.lng = Json.d(l, "longitude", 0);
                localities.put(loc.id, loc);
            }
        }
        for (JsonObject o : Json.objs(srv.seed, "outlets")) outlets.put(Json.i(o, "outletId"), o);
        JsonObject taxes = srv.seed.getAsJsonObject("taxes");
        for (Map.Entry<String, JsonElement> e : srv.seed.getAsJsonObject("menus").entrySet()) {
            Menu m = new Menu();
            m.seed = e.getValue().getAsJsonObject();
            for (Map.Entry<String, JsonElement> g : m.seed.getAsJsonObject("addonGroups").entrySet()) {
                JsonObject group = g.getValue().getAsJsonObject();
                m.groups.put(g.getKey(), group);
                for (JsonObject it : Json.objs(group, "items")) {
                    AddonItem a = new AddonItem();
                    a.sku = Json.i(it, "sku");
                    a.name = Json.s(it, "name");
                    a.price = Json.d(it, "price", 0);
                    a.type = Json.i(it, "type", 0);
                    a.max = Json.i(it, "max", 1);
                    a.group = group;
                    m.addons.put(a.sku, a);
                }
            }
            for (JsonObject cat : Json.objs(m.seed, "categories")) {
                for (JsonObject item : Json.objs(cat, "items")) {
                    List<JsonObject> variants = Json.objs(item, "variants");
                    for (JsonObject v : variants) {
                        Sku s = new Sku();
                        s.id = Json.i(v, "sku");
                        s.product = item;
                        s.category = cat;
                        s.variant = variants.size() > 1 ? Json.s(v, "name") : "";
                        s.price = Json.d(v, "price", 0);
                        s.addonGroups = Json.strs(item, "addons");
                        s.taxes = Json.objs(taxes, Json.s(cat, "taxes"));
                        m.skus.put(s.id, s);
                    }
                }
            }
            menus.put(e.getKey(), m);
        }

        srv.get("/v1/core/config", this::appConfig);
        srv.get("/v1/core/oom-settings", this::loginSettings);
        srv.get("/v1/core/home", c -> c.ok(Json.map("homescreen", srv.seed.get("banners"))));
        srv.get("/v1/order/orderStates", c -> c.ok(srv.seed.get("orderStates")));
        srv.get("/v1/core/timeline", this::timeline);
        srv.get("/v1/core/aboutus", c -> c.ok(Json.map("about_us", srv.seed.get("aboutUs"))));
        srv.get("/v1/core/gallery", c -> c.ok(Json.map("gallery", srv.seed.get("gallery"))));
        srv.get("/v1.1/location/brands/{brandId}/areas", this::areas);
        srv.get("/v1/location/brands/{brandId}/locations/search", this::searchLocalities);
        srv.get("/v1.1/location/brands/{brandId}/outlets-cities", this::outletsByCity);
        srv.get("/v1/location/nearest-location", this::nearestLocality);
        srv.get("/v1/location/outlets/{outletId}/delivery-locality-outlet", this::deliveryOutlet);
        srv.get("/v1/location/outlets/{outletId}/is-outlet-open", this::outletStatus);
        srv.get("/v1/location/outlet/brands/{brandId}/outlets-by-location", this::outletsByLocality);
        srv.get("/v1.2/location/brands/{brandId}/outlets/lat-long", this::localitiesNear);
        srv.get("/v1.2/location/brands/{brandId}/outletByPincodeAndCountryId", this::localitiesByPincode);
        srv.get("/v1/menu/brand/{brandId}", this::menu);
        srv.get("/images/{name}", c -> Reply.png());
        srv.get("/pages/{name}", this::page);
    }

    // region configuration and content

    private Object appConfig(Call c) {
        JsonObject out = config.deepCopy();
        String latest = Json.s(config, "latest_version");
        String version = c.q("versionName");
        out.addProperty("is_latest", version == null || compareVersions(version, latest) >= 0);
        out.addProperty("force_update", version != null
                && compareVersions(version, Json.s(srv.seed, "minimumAppVersion", "0")) < 0 ? 1 : 0);
        Object loyalty = srv.loyalty.config(c.user());
        if (loyalty != null) out.add("loyalty_config", Json.tree(loyalty));
        return c.ok(out);
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private Object loginSettings(Call c) {
        srv.checkBrand(c.q("brandId"));
        Map<String, Object> flags = new LinkedHashMap<>();
        for (String k : new String[]{"deliveryEnabled", "otpOnCall", "verificationEnabled", "otpOnEmail", "loyaltyEnabled",
                "otpOnSms", "takeawayEnabled", "emailPrimary"}) {
            flags.put(k, Json.b(config, k, false));
        }
        flags.put("feedbackEnabled", Json.b(config, "isFeedBackEnabled", false));
        flags.put("orderHistoryEnabled", true);
        flags.put("imageIntensiveEnabled", false);
        flags.put("menuSortEnabled", false);
        flags.put("advertsEnabled", false);
        return c.ok(flags);
    }

    private Object timeline(Call c) {
        List<Object> all = new ArrayList<>();
        for (JsonObject t : Json.objs(srv.seed, "timeline")) {
            all.add(Json.map("title", Json.s(t, "title"), "description", Json.s(t, "description"), "image", Json.s(t, "image"),
                    "time", srv.nowSeconds() - Json.i(t, "hoursAgo", 0) * 3600L, "url", Json.s(t, "url")));
        }
        return c.ok(Json.map("timeline", Json.page(all, c.qi("pageNo"), c.qi("size"))));
    }

    private Object page(Call c) {
        String page = Json.s(Json.o(srv.seed, "pages"), c.p("name"));
        if (page == null) return Reply.html(404, TapServer.html("Not found", ""));
        return Reply.html(200, TapServer.html(Json.s(config, "appName", "Tap"), page));
    }

    // endregion

    // region outlets

    JsonObject outlet(int id) {
        JsonObject o = outlets.get(id);
        if (o == null) throw new ApiError(404, "OUTLET404", "Outlet not found");
        return o;
    }

    static int id(JsonObject outlet) {
        return Json.i(outlet, "outletId");
    }

    private boolean closedToday(JsonObject outlet) {
        return Json.b(outlet, "closed", false);
    }

    private static int minutes(String hhmm) {
        String[] p = hhmm.split(":");
        return Integer.parseInt(p[0]) * 60 + Integer.parseInt(p[1]);
    }

    boolean isOpen(JsonObject outlet) {
        if (closedToday(outlet)) return false;
        ZonedDateTime now = ZonedDateTime.now(srv.zone);
        int m = now.getHour() * 60 + now.getMinute();
        return m >= minutes(Json.s(outlet, "open")) && m < minutes(Json.s(outlet, "close"));
    }

    /** Whether the outlet takes this service, for delivery to this locality. */
    boolean serves(JsonObject outlet, int service, Integer locationId) {
        if (service == PICKUP) return Json.b(outlet, "pickup", false);
        JsonObject d = Json.o(outlet, "delivery");
        return d != null && locationId != null && Json.ints(d, "localities").contains(locationId);
    }

    JsonObject deliveringOutlet(int locationId) {
        for (JsonObject o : outlets.values()) if (serves(o, DELIVERY, locationId)) return o;
        return null;
    }

    private JsonObject pickupOutletIn(Locality loc) {
        JsonObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (JsonObject o : outlets.values()) {
            if (!serves(o, PICKUP, null) || Json.i(o, "cityId") != loc.cityId) continue;
            double d = distance(loc.lat, loc.lng, Json.d(o, "latitude", 0), Json.d(o, "longitude", 0));
            if (d < bestDistance) {
                best = o;
                bestDistance = d;
            }
        }
        return best;
    }

    private JsonObject outletFor(Locality loc, int service) {
        return service == DELIVERY ? deliveringOutlet(loc.id) : pickupOutletIn(loc);
    }

    double minimumAmount(JsonObject outlet, int service) {
        return service == DELIVERY ? Json.d(Json.o(outlet, "delivery"), "minOrderAmount", 0) : 0;
    }

    /** Delivery charge for an amount: waived at or above the outlet's threshold. */
    double deliveryCharge(JsonObject outlet, int service, double amount) {
        JsonObject d = Json.o(outlet, "delivery");
        if (service != DELIVERY || d == null) return 0;
        double threshold = Json.d(d, "deliveryThresholdAmount", 0);
        return threshold > 0 && amount >= threshold ? 0 : Json.d(d, "deliveryCharge", 0);
    }

    /** Pre-order slots from now plus the offset, for the outlet's pre-order days; a closed outlet's start tomorrow. */
    List<Map<String, Object>> slots(JsonObject outlet) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (!Json.b(outlet, "preOrder", false)) return out;
        ZonedDateTime now = ZonedDateTime.now(srv.zone);
        long earliest = now.toEpochSecond() + Json.i(outlet, "preOrderOffset", 0) * 60L;
        int interval = Json.i(outlet, "preOrderInterval", 60);
        int open = minutes(Json.s(outlet, "open"));
        int close = minutes(Json.s(outlet, "close"));
        for (int day = closedToday(outlet) ? 1 : 0; day < Json.i(outlet, "preOrderDayDuration", 1) + (closedToday(outlet) ? 1 : 0); day++) {
            long midnight = LocalDate.now(srv.zone).plusDays(day).atStartOfDay(srv.zone).toEpochSecond();
            for (int m = open; m + interval <= close; m += interval) {
                long start = midnight + m * 60L;
                if (start < earliest) continue;
                out.add(Json.map("start", m * 60, "end", (m + interval) * 60, "epochSeconds", start));
            }
        }
        return out;
    }

    /** The offered slot that starts at this epoch second, or null. */
    Map<String, Object> slotStartingAt(JsonObject outlet, long epochSeconds) {
        for (Map<String, Object> s : slots(outlet)) if (((Number) s.get("epochSeconds")).longValue() == epochSeconds) return s;
        return null;
    }

    private long closedTill(JsonObject outlet) {
        if (isOpen(outlet)) return 0;
        ZonedDateTime now = ZonedDateTime.now(srv.zone);
        LocalDate day = closedToday(outlet) || now.getHour() * 60 + now.getMinute() >= minutes(Json.s(outlet, "close"))
                ? now.toLocalDate().plusDays(1) : now.toLocalDate();
        return day.atStartOfDay(srv.zone).toEpochSecond() + minutes(Json.s(outlet, "open")) * 60L;
    }

    private String closureMessage(JsonObject outlet) {
        return isOpen(outlet) ? null : Json.s(outlet, "closureMessage");
    }

    private List<Object> contacts(JsonObject outlet) {
        List<Object> out = new ArrayList<>();
        out.add(Json.map("contactDetailId", id(outlet) * 10 + 1, "contactDetailType", "phone", "contactDetailPurpose", "enquiry",
                "contactDetailValue", Json.s(outlet, "phone"), "itemId", String.valueOf(id(outlet)), "itemType", "outlet", "status", true));
        out.add(Json.map("contactDetailId", id(outlet) * 10 + 2, "contactDetailType", "email", "contactDetailPurpose", "enquiry",
                "contactDetailValue", Json.s(outlet, "email"), "itemId", String.valueOf(id(outlet)), "itemType", "outlet", "status", true));
        return out;
    }

    private Map<String, Object> contactList(JsonObject outlet) {
        return Json.map("phone", List.of(Json.s(outlet, "phone")), "email", List.of(Json.s(outlet, "email")),
                "tracking_email", List.of(), "enquiry_email", List.of(Json.s(outlet, "email")), "enquiry_phone", List.of(Json.s(outlet, "phone")));
    }

    private List<Object> services(JsonObject outlet) {
        List<Object> out = new ArrayList<>();
        if (Json.b(outlet, "pickup", false)) out.add(Json.map("serviceId", PICKUP, "serviceName", "Pickup"));
        if (Json.o(outlet, "delivery") != null) out.add(Json.map("serviceId", DELIVERY, "serviceName", "Delivery"));
        return out;
    }

    private Map<String, Object> deliverySetting(JsonObject outlet, int locationId) {
        JsonObject d = Json.o(outlet, "delivery");
        return Json.map("deliverySettingId", id(outlet) * 1000 + locationId, "outletId", id(outlet),
                "description", "Delivery to " + localities.get(locationId).name,
                "minOrderAmount", Json.i(d, "minOrderAmount", 0), "maxOrderAmount", Json.i(d, "maxOrderAmount", 0),
                "deliveryTime", Json.i(d, "deliveryTime", 0), "locationId", String.valueOf(locationId), "status", true,
                "createdAt", 0, "updatedAt", 0, "deliveryCharge", Json.d(d, "deliveryCharge", 0), "deliveryChargeExemption", 0.0,
                "deliveryThresholdAmount", Json.d(d, "deliveryThresholdAmount", 0));
    }

    /** The outlet as OutletModel, for a service and (for delivery) the customer's locality. */
    Map<String, Object> outletModel(JsonObject outlet, Integer locationId, int service) {
        Locality loc = locationId == null ? null : localities.get(locationId);
        if (loc == null) loc = localities.get(Json.i(outlet, "locationId"));
        boolean open = isOpen(outlet);
        List<Object> settings = new ArrayList<>();
        if (service == DELIVERY && locationId != null && serves(outlet, DELIVERY, locationId)) {
            settings.add(deliverySetting(outlet, locationId));
        }
        Map<String, Object> m = Json.map(
                "localityLatitude", loc.lat, "localityLongitude", loc.lng,
                "closureMessage", closureMessage(outlet), "preOrderSlots", slots(outlet), "outletOpen", open,
                "closedTill", closedTill(outlet),
                "outletSlots", List.of(Json.map("openTime", Json.s(outlet, "open"), "closeTime", Json.s(outlet, "close"))),
                "outletDeliverySlots", List.of(), "outletServices", services(outlet));
        m.putAll(Json.map("outletId", id(outlet), "brandId", srv.brandId(), "outletName", Json.s(outlet, "outletName"),
                "status", true, "active", true, "close", !open, "outletLogo", Json.s(outlet, "logo"), "about", Json.s(outlet, "about"),
                "address", Json.s(outlet, "address"), "locationId", Json.i(outlet, "locationId"),
                "deliveryRadius", Json.d(Json.o(outlet, "delivery"), "deliveryRadius", 0),
                "latitude", Json.d(outlet, "latitude", 0), "longitude", Json.d(outlet, "longitude", 0),
                "geometryPoint", "POINT(" + Json.d(outlet, "longitude", 0) + " " + Json.d(outlet, "latitude", 0) + ")",
                "createdAt", 0, "updatedAt", 0, "domainName", "", "financeDetail", "", "contactDetails", contacts(outlet),
                "deliverySettings", settings, "contactDetailsList", contactList(outlet), "metadata", "",
                "preOrder", Json.b(outlet, "preOrder", false),
                "onlyPreOrder", Json.b(outlet, "onlyPreOrder", false) || (closedToday(outlet) && Json.b(outlet, "preOrder", false)),
                "preOrderOffset", Json.i(outlet, "preOrderOffset", 0), "preOrderInterval", Json.i(outlet, "preOrderInterval", 0),
                "preOrderDayDuration", Json.i(outlet, "preOrderDayDuration", 0),
                "takeAwayPreparationTime", Json.i(outlet, "takeAwayPreparationTime", 0), "cityName", loc.cityName));
        return m;
    }

    /** The outlet as OutletsWithDeliveryDetails (outlet lists), with its distance in metres when known. */
    Map<String, Object> outletBrief(JsonObject outlet, Double distance) {
        JsonObject d = Json.o(outlet, "delivery");
        List<String> areas = new ArrayList<>();
        List<Object> settings = new ArrayList<>();
        if (d != null) {
            for (int l : Json.ints(d, "localities")) {
                areas.add(String.valueOf(l));
                settings.add(deliverySetting(outlet, l));
            }
        }
        boolean open = isOpen(outlet);
        Map<String, Object> m = Json.map("outletId", id(outlet), "brandId", srv.brandId(), "outletName", Json.s(outlet, "outletName"),
                "status", true, "active", true, "close", !open, "outletLogo", Json.s(outlet, "logo"), "about", Json.s(outlet, "about"),
                "address", Json.s(outlet, "address"), "locationId", String.valueOf(Json.i(outlet, "locationId")),
                "deliveryRadius", Json.d(d, "deliveryRadius", 0), "latitude", Json.d(outlet, "latitude", 0),
                "longitude", Json.d(outlet, "longitude", 0), "createdAt", 0, "updatedAt", 0, "contactDetails", contacts(outlet),
                "outletSlots", List.of(Json.map("openTime", Json.s(outlet, "open"), "closeTime", Json.s(outlet, "close"))),
                "outletServices", services(outlet), "pinCode", localities.get(Json.i(outlet, "locationId")).pincode,
                "contactDetailsList", contactList(outlet));
        m.putAll(Json.map("preOrder", Json.b(outlet, "preOrder", false),
                "onlyPreOrder", Json.b(outlet, "onlyPreOrder", false) || (closedToday(outlet) && Json.b(outlet, "preOrder", false)),
                "preOrderOffset", Json.i(outlet, "preOrderOffset", 0), "preOrderInterval", Json.i(outlet, "preOrderInterval", 0),
                "preOrderDayDuration", Json.i(outlet, "preOrderDayDuration", 0),
                "takeAwayPreparationTime", Json.i(outlet, "takeAwayPreparationTime", 0), "deliverySettings", settings,
                "deliverySettingsLocationIds", areas, "distance", distance, "outletOpen", open,
                "cityName", localities.get(Json.i(outlet, "locationId")).cityName, "closureMessage", closureMessage(outlet)));
        return m;
    }

    // endregion

    // region locations

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private Map<String, Object> cityModel(Locality loc, JsonObject outlet) {
        return Json.map("cityId", loc.cityId, "cityName", loc.cityName, "locationId", loc.id, "locationName", loc.name,
                "outletId", outlet == null ? null : id(outlet), "currencyCode", Json.s(config, "currencyCode"));
    }

    private Map<String, Object> locationModel(Locality loc, JsonObject outlet, int service) {
        return Json.map("locationId", loc.id, "locationName", loc.name, "cityId", loc.cityId, "cityName", loc.cityName,
                "latitude", loc.lat, "longitude", loc.lng, "outletData", outletModel(outlet, loc.id, service));
    }

    private Map<String, Object> brandOpen(Map<String, Object> m) {
        boolean closed = Json.b(srv.seed, "brandClosed", false);
        m.put("isBrandClose", closed);
        m.put("brandClosureMessage", closed ? Json.s(srv.seed, "brandClosureMessage") : null);
        return m;
    }

    private Object areas(Call c) {
        srv.checkBrand(c.p("brandId"));
        int service = c.qi("serviceType") == null ? DELIVERY : c.qi("serviceType");
        List<Object> list = new ArrayList<>();
        for (Locality loc : localities.values()) {
            JsonObject o = outletFor(loc, service);
            if (o != null) list.add(cityModel(loc, o));
        }
        return c.ok(brandOpen(Json.map("cityLocations", list)));
    }

    private Object searchLocalities(Call c) {
        srv.checkBrand(c.p("brandId"));
        Integer cityId = c.qi("cityId");
        String query = c.q("query") == null ? "" : c.q("query").trim().toLowerCase();
        List<Object> list = new ArrayList<>();
        for (Locality loc : localities.values()) {
            JsonObject o = deliveringOutlet(loc.id);
            if (o == null || (cityId != null && loc.cityId != cityId) || !loc.name.toLowerCase().contains(query)) continue;
            list.add(Json.map("cityConcatenatedName", loc.name + ", " + loc.cityName, "locationId", loc.id, "outletId", id(o)));
        }
        return c.ok(list);
    }

    private Object outletsByCity(Call c) {
        srv.checkBrand(c.p("brandId"));
        Double lat = c.qd("latitude");
        Double lng = c.qd("longitude");
        Integer service = c.qi("serviceType");
        List<String> cityIds = c.q("cityIds") == null ? null : List.of(c.q("cityIds").split("\\s*,\\s*"));
        Map<Integer, Map<String, Object>> cities = new LinkedHashMap<>();
        List<JsonObject> sorted = new ArrayList<>(outlets.values());
        if (lat != null && lng != null) {
            sorted.sort(Comparator.comparingDouble(o -> distance(lat, lng, Json.d(o, "latitude", 0), Json.d(o, "longitude", 0))));
        }
        for (JsonObject o : sorted) {
            int cityId = Json.i(o, "cityId");
            if (cityIds != null && !cityIds.contains(String.valueOf(cityId))) continue;
            if (service != null && (service == PICKUP ? !serves(o, PICKUP, null) : Json.o(o, "delivery") == null)) continue;
            Map<String, Object> city = cities.computeIfAbsent(cityId, k -> Json.map("cityId", k,
                    "cityName", localities.get(Json.i(o, "locationId")).cityName, "outletsWithDeliveryDetails", new ArrayList<>()));
            // An outlet without coordinates has no known distance.
            Double d = lat == null || lng == null || !o.has("latitude") || !o.has("longitude") ? null
                    : Json.money(distance(lat, lng, Json.d(o, "latitude", 0), Json.d(o, "longitude", 0)));
            ((List<Object>) city.get("outletsWithDeliveryDetails")).add(outletBrief(o, d));
        }
        return c.ok(brandOpen(Json.map("cityOutlets", new ArrayList<>(cities.values()))));
    }

    private Locality nearest(double lat, double lng) {
        Locality best = null;
        for (Locality l : localities.values()) {
            if (best == null || distance(lat, lng, l.lat, l.lng) < distance(lat, lng, best.lat, best.lng)) best = l;
        }
        return best;
    }

    private Object nearestLocality(Call c) {
        Double lat = c.qd("latitude");
        Double lng = c.qd("longitude");
        if (lat == null || lng == null) throw new ApiError(400, "LOCATION100", "latitude and longitude are required");
        Locality loc = nearest(lat, lng);
        JsonObject o = deliveringOutlet(loc.id);
        return c.ok(cityModel(loc, o != null ? o : pickupOutletIn(loc)));
    }

    private Object deliveryOutlet(Call c) {
        JsonObject o = outlet(c.pi("outletId"));
        Integer locationId = c.qi("locationId");
        int service = c.qi("serviceType") == null ? DELIVERY : c.qi("serviceType");
        if (!serves(o, service, locationId)) throw new ApiError(404, "LOCATION101", "We don't deliver at this location");
        return c.ok(outletModel(o, locationId, service));
    }

    private Object outletStatus(Call c) {
        JsonObject o = outlet(c.pi("outletId"));
        int service = c.qi("serviceType") == null ? PICKUP : c.qi("serviceType");
        if (!serves(o, service, c.qi("locationId"))) throw new ApiError(404, "LOCATION102", "This outlet does not offer this service");
        return c.ok(outletModel(o, c.qi("locationId"), service));
    }

    private Object outletsByLocality(Call c) {
        srv.checkBrand(c.p("brandId"));
        Integer locationId = c.qi("locationId");
        List<Object> list = new ArrayList<>();
        for (JsonObject o : outlets.values()) if (serves(o, DELIVERY, locationId)) list.add(outletModel(o, locationId, DELIVERY));
        return c.ok(list);
    }

    /** Localities around a position (within the seed's radius), nearest first, that an outlet serves. */
    private Object localitiesNear(Call c) {
        srv.checkBrand(c.p("brandId"));
        Double lat = c.qd("lat");
        Double lng = c.qd("long");
        int service = c.qi("serviceType") == null ? DELIVERY : c.qi("serviceType");
        if (lat == null || lng == null) throw new ApiError(400, "LOCATION100", "lat and long are required");
        double radius = Json.d(srv.seed, "localityRadiusMeters", 3000);
        List<Locality> near = new ArrayList<>();
        for (Locality l : localities.values()) {
            if (distance(lat, lng, l.lat, l.lng) <= radius && outletFor(l, service) != null) near.add(l);
        }
        near.sort(Comparator.comparingDouble(l -> distance(lat, lng, l.lat, l.lng)));
        List<Object> list = new ArrayList<>();
        for (Locality l : near) list.add(locationModel(l, outletFor(l, service), service));
        return c.ok(list);
    }

    private Object localitiesByPincode(Call c) {
        srv.checkBrand(c.p("brandId"));
        int service = c.qi("serviceType") == null ? DELIVERY : c.qi("serviceType");
        List<Object> list = new ArrayList<>();
        if (Json.s(config, "countryId").equals(c.q("countryId"))) {
            for (Locality l : localities.values()) {
                if (l.pincode.equals(c.q("pincode")) && outletFor(l, service) != null) list.add(locationModel(l, outletFor(l, service), service));
            }
        }
        return c.ok(list);
    }

    // endregion

    // region menu

    Menu menuOf(JsonObject outlet) {
        return menus.get(Json.s(outlet, "menu"));
    }

    boolean outOfStock(JsonObject outlet, int sku) {
        return Json.ints(outlet, "outOfStock").contains(sku);
    }

    /** The menu of an outlet for a service; the session's cart moves to this outlet, locality and slot. */
    private Object menu(Call c) {
        srv.checkBrand(c.p("brandId"));
        JsonObject o = outlet(c.qi("outletId") == null ? -1 : c.qi("outletId"));
        int service = c.qi("serviceId") == null ? DELIVERY : c.qi("serviceId");
        Integer locationId = c.qi("locationId");
        if (!serves(o, service, service == DELIVERY ? locationId : null)) {
            throw new ApiError(404, "LOCATION101", "We don't deliver at this location");
        }
        Sessions.Session s = c.session();
        Carts.Cart cart = srv.carts.moveTo(s, o, service == DELIVERY ? locationId : Integer.valueOf(Json.i(o, "locationId")), service,
                c.q("timeStamp") == null ? null : Long.valueOf(c.q("timeStamp")));
        Carts.Totals t = srv.carts.compute(s, cart);
        Map<String, Object> out = Json.map("menu", menuJson(o), "offers", srv.carts.menuOffers(service), "outlet",
                outletModel(o, locationId, service), "cart", srv.carts.cartJson(s, cart, t),
                "menu_card", srv.loyalty.menuCard(s.user),
                "OOMVegNonVegAndTnc", Json.map("tncContent", Json.s(srv.seed, "orderTerms"), "displayVegNonVegIcons", true),
                "loyalty_config", srv.loyalty.config(s.user));
        return c.ok(out);
    }

    private List<Object> menuJson(JsonObject outlet) {
        Menu m = menuOf(outlet);
        List<Object> out = new ArrayList<>();
        int rank = 1;
        for (JsonObject cat : Json.objs(m.seed, "categories")) {
            List<Object> products = new ArrayList<>();
            int itemRank = 1;
            for (JsonObject item : Json.objs(cat, "items")) {
                List<Object> skus = new ArrayList<>();
                for (JsonObject v : Json.objs(item, "variants")) {
                    Sku s = m.skus.get(Json.i(v, "sku"));
                    List<Object> addons = new ArrayList<>();
                    List<Integer> addonIds = new ArrayList<>();
                    for (String g : s.addonGroups) {
                        addons.add(addonGroupJson(m, m.groups.get(g)));
                        addonIds.add(Json.i(m.groups.get(g), "id"));
                    }
                    skus.add(skuJson(outlet, s.id, s.variant.isEmpty() ? Json.s(item, "name") : s.variant, s.price, addons, addonIds));
                }
                products.add(productJson(Json.i(item, "id"), Json.s(item, "name"), Json.i(item, "type", 0), Json.s(item, "description"),
                        Json.s(item, "image"), 1, Json.i(item, "maxQuantity", 10), false, itemRank++, skus));
            }
            out.add(categoryJson(Json.i(cat, "id"), Json.s(cat, "name"), Json.s(cat, "description"), false, rank++, 0, 0, products));
        }
        return out;
    }

    private Map<String, Object> addonGroupJson(Menu m, JsonObject group) {
        List<Object> products = new ArrayList<>();
        int rank = 1;
        for (JsonObject it : Json.objs(group, "items")) {
            AddonItem a = m.addons.get(Json.i(it, "sku"));
            List<Object> skus = List.of(skuJson(null, a.sku, a.name, a.price, List.of(), List.of()));
            products.add(productJson(a.sku, a.name, a.type, Json.s(it, "description"), null, 0, a.max, true, rank++, skus));
        }
        return categoryJson(Json.i(group, "id"), Json.s(group, "name"), Json.s(group, "description"), true, 1,
                Json.i(group, "min", 0), Json.i(group, "max", 1), products);
    }

    Map<String, Object> productJson(int id, String name, int type, String description, String image, int min, int max,
                                    boolean addon, int rank, List<Object> skus) {
        return Json.map("brandProductId", id, "productExternalId", "P" + id, "productType", String.valueOf(type),
                "minimumQuantity", min, "maximumQuantity", max, "isAddon", addon, "rank", rank, "productName", name,
                "productImageList", image == null ? List.of() : List.of(image), "productDescription", description == null ? "" : description,
                "oldAddonProductId", 0, "productSkuList", skus);
    }

    Map<String, Object> skuJson(JsonObject outlet, int sku, String name, double price, List<Object> addons, List<Integer> addonIds) {
        return Json.map("brandProductSkuId", sku, "outletProductSkuId", sku,
                "outOfStock", outlet != null && outOfStock(outlet, sku), "brandOutletId", outlet == null ? null : String.valueOf(id(outlet)),
                "productSkuName", name, "productSkuDescription", "", "productSkuImageList", List.of(), "productSkuPrice", price,
                "addonsList", addonIds, "addons", addons, "activeOnOutlet", true);
    }

    private Map<String, Object> categoryJson(int id, String name, String description, boolean addon, int rank, int min, int max,
                                             List<Object> products) {
        return Json.map("brandCategoryId", id, "outletCategoryId", id, "categoryName", name,
                "categoryDescription", description == null ? "" : description, "isAddon", addon, "rank", rank, "sourceId", "",
                "brandId", String.valueOf(srv.brandId()), "discountExempted", false, "brandParentCategoryId", 0,
                "categoryBrandOutlet", List.of(), "productList", products, "categoryProducts", List.of(), "categoryImageList", List.of(),
                "childCategories", List.of(), "oldAddonCategoryId", 0, "categoryType", addon ? "ADDON" : "MENU", "min", min, "max", max);
    }

    // endregion
}
