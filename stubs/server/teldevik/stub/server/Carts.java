/*
 * Part of the stand-in for the app's backend (see TapServer): one cart per session. Items with variants
 * and add-ons checked against the outlet's menu, coupons checked against their rules from seed.json,
 * loyalty points redeemed against the programme's limits, and totals (subtotal, discounts, taxes,
 * delivery charge, payable) computed from the menu prices on every answer. An outlet with
 * "taxInclusive" lists prices that include the taxes (cartType TAX_INCLUSIVE). A coupon whose rule
 * fails is not applied and the cart comes back with the reason as its message.
 */
package teldevik.stub.server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import teldevik.stub.server.Catalogue.AddonItem;
import teldevik.stub.server.Catalogue.Sku;
import teldevik.stub.server.TapServer.ApiError;
import teldevik.stub.server.TapServer.Call;

final class Carts {

    static final int FLAT = 1;
    static final int PERCENT = 2;
    static final int FREE_ITEM = 3;

    static final class Line {
        int id;
        int sku;
        int qty;
        /** Add-on sku → quantity per item. */
        final Map<Integer, Integer> addons = new TreeMap<>();
        /** Added by a free-item coupon. */
        boolean free;
    }

    static final class Cart {
        int id;
        Integer outletId;
        Integer locationId;
        int service = Catalogue.DELIVERY;
        boolean preorder;
        Long preStart;
        Long preEnd;
        final List<Line> lines = new ArrayList<>();
        String coupon;
        int points;
        /** Shown once by the app (a toast) on the next answer. */
        String error;
    }

    static final class Totals {
        /** At the menu's prices: what minimums are checked against (taxes included for a tax-inclusive outlet). */
        double subTotal;
        boolean inclusive;
        /** subTotal without the taxes it includes; equal to subTotal for a tax-exclusive outlet. */
        double preTaxSubTotal;
        double discount;
        double loyaltyAmount;
        int points;
        double taxTotal;
        double delivery;
        double taxable;
        double payable;
        JsonObject offer;
        final List<Map<String, Object>> taxes = new ArrayList<>();
        final Map<Line, Double> lineTotals = new LinkedHashMap<>();
        final Map<Line, Double> linePreTax = new LinkedHashMap<>();
        final Map<Line, List<Map<String, Object>>> lineTaxes = new LinkedHashMap<>();
    }

    private final TapServer srv;
    private final List<JsonObject> offers;
    private int nextCart = 3001;
    private int nextLine = 1;

    Carts(TapServer srv) {
        this.srv = srv;
        this.offers = Json.objs(srv.seed, "offers");
        srv.post("/v1.1/cart/createCart", this::createCart);
        srv.put("/v1.1/cart/addCartItems", this::addItem);
        srv.put("/v1.1/cart/cartItem/{cartItemId}/increase", c -> changeQuantity(c, 1));
        srv.put("/v1.1/cart/cartItem/{cartItemId}/decrease", c -> changeQuantity(c, -1));
        srv.get("/v1.1/cart/getCart", c -> answer(c, c.session(), c.qb("isUserTransactionReq")));
        srv.put("/v1.1/cart/offers", this::applyOffer);
        srv.delete("/v1.1/cart/offers", this::removeOffer);
        srv.put("/v1.2/cart/loyalty/apply", this::applyPoints);
        srv.delete("/v1.1/cart/loyalty/apply", this::removePoints);
    }

    Cart cartOf(Sessions.Session s) {
        if (s.cart == null) {
            s.cart = new Cart();
            s.cart.id = nextCart++;
        }
        return s.cart;
    }

    /** Points the cart at an outlet, locality, service and pre-order slot; another outlet's items are dropped. */
    Cart moveTo(Sessions.Session s, JsonObject outlet, Integer locationId, int service, Long timeStamp) {
        Cart cart = cartOf(s);
        int outletId = Catalogue.id(outlet);
        if (cart.outletId == null || cart.outletId != outletId) {
            cart.lines.clear();
            cart.coupon = null;
            cart.points = 0;
        }
        cart.outletId = outletId;
        cart.locationId = locationId;
        cart.service = service;
        cart.preorder = false;
        cart.preStart = null;
        cart.preEnd = null;
        if (timeStamp != null) {
            long seconds = timeStamp > 100_000_000_000L ? timeStamp / 1000 : timeStamp;
            Map<String, Object> slot = srv.catalogue.slotStartingAt(outlet, seconds);
            if (slot == null) throw new ApiError(400, "SLOT101", "This time slot is no longer available");
            cart.preorder = true;
            cart.preStart = seconds;
            cart.preEnd = seconds + ((Number) slot.get("end")).longValue() - ((Number) slot.get("start")).longValue();
        }
        return cart;
    }

    private Cart needOutlet(Call c) {
        Cart cart = cartOf(c.session());
        if (cart.outletId == null) throw new ApiError(400, "CART102", "Please choose your location and outlet first");
        return cart;
    }

    private JsonObject outlet(Cart cart) {
        return srv.catalogue.outlet(cart.outletId);
    }

    JsonObject offer(String code) {
        if (code == null) return null;
        for (JsonObject o : offers) if (Json.s(o, "couponCode").equalsIgnoreCase(code.trim())) return o;
        return null;
    }

    List<Object> menuOffers(int service) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : offers) {
            List<Integer> services = Json.ints(o, "services");
            if (!services.isEmpty() && !services.contains(service)) continue;
            out.add(Json.map("offer_id", Json.i(o, "offerId"), "offer_name", Json.s(o, "name"), "target_user", Json.i(o, "targetUser", 0),
                    "offer_text", Json.s(o, "text"), "coupon_code", Json.s(o, "couponCode"), "offer_image", Json.s(o, "image"),
                    "offer_tnc", Json.s(o, "tnc")));
        }
        return out;
    }

    /** Why a coupon does not apply to this cart (null when it does). */
    private String offerProblem(Sessions.Session s, Cart cart, JsonObject offer, double eligible) {
        String code = Json.s(offer, "couponCode");
        List<Integer> services = Json.ints(offer, "services");
        if (!services.isEmpty() && !services.contains(cart.service)) {
            return code + " is valid only for " + (services.contains(Catalogue.PICKUP) ? "pickup" : "delivery") + " orders";
        }
        double min = Json.d(offer, "minAmount", 0);
        if (eligible < min) return "Add items worth " + Json.amount(min - eligible) + " more to use " + code;
        if (Json.i(offer, "targetUser", 0) != 0 && s.user == null) return "Please login to use " + code;
        if (Json.b(offer, "firstOrderOnly", false) && s.user != null && !srv.orders.ordersOf(s.user).isEmpty()) {
            return code + " is valid on your first order only";
        }
        return null;
    }

    private void dropCoupon(Cart cart) {
        cart.coupon = null;
        cart.lines.removeIf(l -> l.free);
    }

    /** Recomputes the cart; a coupon or redemption that no longer fits is taken off with a message. */
    Totals compute(Sessions.Session s, Cart cart) {
        Totals t = new Totals();
        if (cart.outletId == null) return t;
        JsonObject outlet = outlet(cart);
        Catalogue.Menu menu = srv.catalogue.menuOf(outlet);
        t.inclusive = Json.b(outlet, "taxInclusive", false);
        double eligible = 0;
        for (Line l : cart.lines) {
            double unit = menu.skus.get(l.sku).price;
            for (Map.Entry<Integer, Integer> a : l.addons.entrySet()) unit += menu.addons.get(a.getKey()).price * a.getValue();
            double total = Json.money(unit * l.qty);
            t.lineTotals.put(l, total);
            t.linePreTax.put(l, t.inclusive ? total / (1 + taxRate(menu.skus.get(l.sku)) / 100) : total);
            t.subTotal += total;
            t.preTaxSubTotal += t.linePreTax.get(l);
            if (!l.free) eligible += total;
        }
        t.subTotal = Json.money(t.subTotal);
        t.preTaxSubTotal = Json.money(t.preTaxSubTotal);
        JsonObject offer = offer(cart.coupon);
        if (cart.coupon != null) {
            String problem = offer == null ? "this offer has ended" : offerProblem(s, cart, offer, eligible);
            if (problem != null) {
                cart.error = "Offer " + cart.coupon + " removed: " + problem;
                String error = cart.error;
                dropCoupon(cart);
                Totals again = compute(s, cart);
                cart.error = error;
                return again;
            }
            t.offer = offer;
            int type = Json.i(offer, "type");
            double value = Json.d(offer, "value", 0);
            if (type == FLAT) {
                t.discount = Math.min(value, eligible);
            } else if (type == PERCENT) {
                double max = Json.d(offer, "maxDiscount", 0);
                t.discount = eligible * value / 100;
                if (max > 0) t.discount = Math.min(t.discount, max);
            } else {
                for (Line l : cart.lines) if (l.free) t.discount += t.lineTotals.get(l);
            }
            t.discount = Json.money(t.discount);
        }
        if (cart.points > 0) {
            String problem = s.user == null || !srv.loyalty.enabled() ? "please login to use your points"
                    : eligible < srv.loyalty.minimumAmount() ? "the order is below " + Json.amount(srv.loyalty.minimumAmount())
                    : cart.coupon != null && !srv.loyalty.withOffer() ? "points can't be used with an offer" : null;
            int allowed = problem == null ? srv.loyalty.redeemable(s.user, t.subTotal - t.discount) : 0;
            if (problem != null || allowed <= 0) {
                cart.error = "Points removed: " + (problem != null ? problem : "not enough points");
                cart.points = 0;
            } else {
                cart.points = Math.min(cart.points, allowed);
                t.points = cart.points;
                t.loyaltyAmount = Math.min(srv.loyalty.value(cart.points), t.subTotal - t.discount);
            }
        }
        double net = t.subTotal - t.discount - t.loyaltyAmount;
        double factor = t.subTotal > 0 ? net / t.subTotal : 0;
        Map<Integer, Map<String, Object>> byTax = new LinkedHashMap<>();
        for (Line l : cart.lines) {
            List<Map<String, Object>> lineTaxes = new ArrayList<>();
            double lineTaxable = t.linePreTax.get(l) * factor;
            for (JsonObject tax : menu.skus.get(l.sku).taxes) {
                double rate = Json.d(tax, "taxValue", 0);
                double amount = lineTaxable * rate / 100;
                int taxId = Json.i(tax, "taxId");
                lineTaxes.add(taxJson(taxId, Json.s(tax, "taxName"), rate, Json.money(amount), Json.money(lineTaxable), 0, 1));
                Map<String, Object> sum = byTax.computeIfAbsent(taxId, k -> taxJson(k, Json.s(tax, "taxName"), rate, 0.0, 0.0, 0, 1));
                sum.put("taxAmount", ((Number) sum.get("taxAmount")).doubleValue() + amount);
                sum.put("taxableAmount", ((Number) sum.get("taxableAmount")).doubleValue() + lineTaxable);
            }
            t.lineTaxes.put(l, lineTaxes);
        }
        for (Map<String, Object> tax : byTax.values()) {
            double amount = Json.money(((Number) tax.get("taxAmount")).doubleValue());
            tax.put("taxAmount", amount);
            tax.put("totalTaxChargeAmount", amount);
            tax.put("taxableAmount", Json.money(((Number) tax.get("taxableAmount")).doubleValue()));
            t.taxTotal += amount;
            t.taxes.add(tax);
        }
        t.taxTotal = Json.money(t.taxTotal);
        // Taxes come on top of the net amount, or out of it (to the paisa) when the prices include them.
        t.taxable = Json.money(t.inclusive ? net - t.taxTotal : net);
        t.delivery = cart.lines.isEmpty() ? 0 : srv.catalogue.deliveryCharge(outlet, cart.service, t.subTotal - t.discount);
        if (t.delivery > 0) t.taxes.add(taxJson(0, "Delivery Charge", t.delivery, t.delivery, t.taxable, 1, 2));
        t.payable = Json.money(t.taxable + t.taxTotal + t.delivery);
        return t;
    }

    /** The sku's taxes in percent, e.g. 5.0 for CGST 2.5 + SGST 2.5. */
    private static double taxRate(Sku sku) {
        double rate = 0;
        for (JsonObject tax : sku.taxes) rate += Json.d(tax, "taxValue", 0);
        return rate;
    }

    private static Map<String, Object> taxJson(int id, String name, double value, double amount, double taxable, int type, int chargeType) {
        return Json.map("cartTaxId", id, "taxId", id, "itemTaxChargeId", id, "taxType", type, "taxChargeType", chargeType,
                "taxName", name, "taxValue", value, "taxAmount", amount, "taxAppliedOnList", List.of(), "taxableAmount", taxable,
                "totalTaxChargeAmount", amount, "taxApplicableType", chargeType == 1 ? "ITEM" : "ORDER");
    }

    Map<String, Object> offerJson(JsonObject offer, Totals t) {
        if (offer == null) return null;
        return Json.map("cartOfferId", Json.i(offer, "offerId"), "offerId", Json.i(offer, "offerId"), "offerType", Json.i(offer, "type"),
                "offerName", Json.s(offer, "name"), "couponCode", Json.s(offer, "couponCode"),
                "couponId", String.valueOf(Json.i(offer, "offerId")), "offerValue", Json.d(offer, "value", 0),
                "offerPaymentMode", Json.s(offer, "paymentMode", "ALL"), "offerAmount", preTax(t, t.discount), "taxInclusiveOfferAmount", t.discount);
    }

    /** The part of an amount at the menu's prices that is not tax. */
    private static double preTax(Totals t, double amount) {
        return t.inclusive && t.subTotal > 0 ? Json.money(amount * t.preTaxSubTotal / t.subTotal) : amount;
    }

    /** The cart as the app's Cart model reads it. */
    Map<String, Object> cartJson(Sessions.Session s, Cart cart, Totals t) {
        List<Object> items = new ArrayList<>();
        if (cart.outletId != null) {
            Catalogue.Menu menu = srv.catalogue.menuOf(outlet(cart));
            for (Line l : cart.lines) items.add(lineJson(menu, l, t));
        }
        Map<String, Object> m = Json.map("cartId", cart.id, "brandId", String.valueOf(srv.brandId()),
                "outletId", cart.outletId == null ? null : String.valueOf(cart.outletId),
                "locationId", cart.locationId == null ? null : String.valueOf(cart.locationId),
                "brandUserId", s.user == null ? null : s.user.brandUserId, "subTotal", t.preTaxSubTotal, "totalTaxAmount", t.taxTotal,
                "totalAdditionalCharges", t.delivery, "totalDiscount", t.discount, "payableAmount", t.payable,
                "orderType", String.valueOf(cart.service), "offerId", t.offer == null ? null : Json.i(t.offer, "offerId"),
                "sourceId", 2, "deliveryCharge", t.delivery, "errorMessage", cart.error, "isPreorder", cart.preorder,
                "preorderStartTime", cart.preStart, "preorderEndTime", cart.preEnd, "cartItems", items, "taxes", t.taxes,
                "offers", offerJson(t.offer, t), "cartType", t.inclusive ? "TAX_INCLUSIVE" : "TAX_EXCLUSIVE", "totalTaxableAmount", t.taxable);
        m.putAll(Json.map("taxInclusiveSubTotal", t.subTotal, "taxInclusiveLoyaltyDiscountAmount", t.loyaltyAmount,
                "taxInclusiveDiscount", t.discount, "loyaltyDiscountAmount", t.loyaltyAmount, "loyaltyDiscountPoint", t.points));
        return m;
    }

    private Map<String, Object> lineJson(Catalogue.Menu menu, Line l, Totals t) {
        Sku sku = menu.skus.get(l.sku);
        double listed = t.lineTotals.get(l);
        // Tax-exclusive fields without the included taxes; the taxInclusive* fields at the menu's prices.
        double share = listed > 0 ? t.linePreTax.get(l) / listed : 1;
        double total = Json.money(listed * share);
        double offered = l.free ? 0 : total;
        List<Object> addons = new ArrayList<>();
        for (Map.Entry<Integer, Integer> e : l.addons.entrySet()) {
            AddonItem a = menu.addons.get(e.getKey());
            double addonListed = Json.money(a.price * e.getValue() * l.qty);
            double addonTotal = Json.money(addonListed * share);
            addons.add(Json.map("cartItemId", l.id, "outletProductSkuId", a.sku, "brandProductSkuId", a.sku, "itemName", a.name,
                    "itemVariantName", "", "categoryId", String.valueOf(Json.i(a.group, "id")), "categoryName", Json.s(a.group, "name"),
                    "brandProductId", String.valueOf(a.sku), "itemPrice", Json.money(a.price * share), "itemQuantity", e.getValue(), "itemTotalPrice", addonTotal,
                    "itemType", a.type, "offeredPrice", addonTotal, "itemAutoAdditionByOffer", false, "totalTax", 0.0,
                    "totalDiscount", 0.0, "addons", List.of(), "itemTaxes", List.of(), "itemOffers", List.of(),
                    "taxInclusiveItemPrice", a.price, "taxInclusiveTotalPrice", addonListed, "taxInclusiveOfferedPrice", addonListed,
                    "taxInclusiveDiscount", 0.0, "totalTaxableAmount", addonTotal));
        }
        double tax = 0;
        for (Map<String, Object> x : t.lineTaxes.get(l)) tax += ((Number) x.get("taxAmount")).doubleValue();
        Map<String, Object> m = Json.map("isTaxInclusive", t.inclusive, "cartItemId", l.id, "totalTax", Json.money(tax),
                "totalDiscount", l.free ? total : 0.0, "outletProductSkuId", l.sku, "brandProductSkuId", l.sku,
                "itemVariantName", sku.variant, "productSkuExternalId", "S" + l.sku,
                "categoryId", String.valueOf(Json.i(sku.category, "id")), "categoryName", Json.s(sku.category, "name"),
                "brandProductId", String.valueOf(Json.i(sku.product, "id")), "itemName", Json.s(sku.product, "name"),
                "itemTotalPrice", total, "itemPrice", Json.money(sku.price * share), "itemQuantity", l.qty, "itemType", Json.i(sku.product, "type", 0));
        m.putAll(Json.map("offeredPrice", offered, "itemAutoAdditionByOffer", l.free, "taxInclusiveItemPrice", sku.price,
                "taxInclusiveTotalPrice", listed, "taxInclusiveOfferedPrice", l.free ? 0.0 : listed, "taxInclusiveDiscount", l.free ? listed : 0.0,
                "addons", addons, "itemTaxes", t.lineTaxes.get(l), "itemOffers", List.of()));
        return m;
    }

    /** CartWithLoyalty; the loyalty part when asked for and the brand has a programme. */
    Map<String, Object> cartWithLoyalty(Sessions.Session s, Cart cart, boolean withLoyalty) {
        Totals t = compute(s, cart);
        Map<String, Object> m = Json.map("cart", cartJson(s, cart, t),
                "loyaltyConfig", withLoyalty ? srv.loyalty.config(s.user) : null,
                "userTransactionData", withLoyalty && srv.loyalty.enabled() ? srv.loyalty.transactionData(s.user, t) : null);
        cart.error = null;
        return m;
    }

    private Object answer(Call c, Sessions.Session s, boolean withLoyalty) {
        return c.ok(cartWithLoyalty(s, cartOf(s), withLoyalty));
    }

    private Object createCart(Call c) {
        JsonObject b = c.json();
        srv.checkBrand(Json.s(b, "brandId"));
        JsonObject outlet = srv.catalogue.outlet(Integer.parseInt(Json.s(b, "outletId", "-1")));
        int service = Integer.parseInt(Json.s(b, "orderType", String.valueOf(Catalogue.DELIVERY)));
        Integer locationId = Json.in(b, "locationId");
        if (!srv.catalogue.serves(outlet, service, locationId)) throw new ApiError(404, "LOCATION101", "We don't deliver at this location");
        Sessions.Session s = c.session();
        Cart cart = moveTo(s, outlet, locationId, service, null);
        Totals t = compute(s, cart);
        Map<String, Object> json = cartJson(s, cart, t);
        cart.error = null;
        return c.ok(json);
    }

    private Object addItem(Call c) {
        Cart cart = needOutlet(c);
        JsonObject b = c.json();
        Line line = lineFor(outlet(cart), Json.in(b, "outletProductSkuId"), Json.objs(b, "addons"));
        for (Line l : cart.lines) {
            if (!l.free && l.sku == line.sku && l.addons.equals(line.addons)) {
                checkQuantity(cart, l.sku, 1);
                l.qty++;
                return answer(c, c.session(), c.qb("isUserTransactionReq"));
            }
        }
        checkQuantity(cart, line.sku, 1);
        line.id = nextLine++;
        cart.lines.add(line);
        return answer(c, c.session(), c.qb("isUserTransactionReq"));
    }

    /** A line for a sku and its add-ons, checked against the menu: stock, add-on groups and their limits. */
    private Line lineFor(JsonObject outlet, Integer skuId, List<JsonObject> addons) {
        Catalogue.Menu menu = srv.catalogue.menuOf(outlet);
        Sku sku = skuId == null ? null : menu.skus.get(skuId);
        if (sku == null) throw new ApiError(404, "CART103", "This item is not on the menu");
        String name = Json.s(sku.product, "name");
        if (srv.catalogue.outOfStock(outlet, sku.id)) throw new ApiError(400, "CART104", name + " is out of stock");
        Line line = new Line();
        line.sku = sku.id;
        line.qty = 1;
        for (JsonObject a : addons) {
            Integer id = Json.in(a, "outletProductSkuId");
            int qty = Json.i(a, "quantity", 1);
            if (qty <= 0) continue;
            AddonItem item = id == null ? null : menu.addons.get(id);
            if (item == null || !sku.addonGroups.contains(groupName(menu, item.group))) {
                throw new ApiError(400, "CART107", "This add-on is not available with " + name);
            }
            line.addons.merge(id, qty, Integer::sum);
            if (line.addons.get(id) > item.max) throw new ApiError(400, "CART108", "You can add up to " + item.max + " " + item.name);
        }
        for (String g : sku.addonGroups) {
            JsonObject group = menu.groups.get(g);
            int count = 0;
            for (Map.Entry<Integer, Integer> e : line.addons.entrySet()) if (menu.addons.get(e.getKey()).group == group) count += e.getValue();
            int min = Json.i(group, "min", 0);
            int max = Json.i(group, "max", 1);
            if (count < min || count > max) {
                throw new ApiError(400, "CART108", (min == max ? "Choose " + min : min == 0 ? "Choose up to " + max : "Choose " + min + " to " + max) + " " + Json.s(group, "name"));
            }
        }
        return line;
    }

    private static String groupName(Catalogue.Menu menu, JsonObject group) {
        for (Map.Entry<String, JsonObject> e : menu.groups.entrySet()) if (e.getValue() == group) return e.getKey();
        return null;
    }

    /** An item's quantity over all its lines may not pass its maximum. */
    private void checkQuantity(Cart cart, int skuId, int more) {
        Sku sku = srv.catalogue.menuOf(outlet(cart)).skus.get(skuId);
        int max = Json.i(sku.product, "maxQuantity", 10);
        int have = 0;
        for (Line l : cart.lines) if (!l.free && srv.catalogue.menuOf(outlet(cart)).skus.get(l.sku).product == sku.product) have += l.qty;
        if (have + more > max) throw new ApiError(400, "CART106", "You can add up to " + max + " " + Json.s(sku.product, "name"));
    }

    private Object changeQuantity(Call c, int delta) {
        Cart cart = needOutlet(c);
        int id = c.pi("cartItemId");
        for (Iterator<Line> it = cart.lines.iterator(); it.hasNext(); ) {
            Line l = it.next();
            if (l.id != id) continue;
            if (l.free) {
                if (delta > 0) throw new ApiError(400, "CART109", "The free item of an offer can't be increased");
                dropCoupon(cart);
            } else if (delta > 0) {
                checkQuantity(cart, l.sku, 1);
                l.qty++;
            } else if (--l.qty <= 0) {
                it.remove();
            }
            return answer(c, c.session(), c.qb("isUserTransactionReq"));
        }
        throw new ApiError(404, "CART105", "This item is no longer in your cart");
    }

    private Object applyOffer(Call c) {
        Sessions.Session s = c.session();
        Cart cart = needOutlet(c);
        JsonObject b = c.json();
        JsonObject offer = offer(Json.s(b, "offerId"));
        double eligible = 0;
        Totals current = compute(s, cart);
        for (Line l : cart.lines) if (!l.free) eligible += current.lineTotals.get(l);
        String problem = offer == null ? "Invalid coupon code" : offerProblem(s, cart, offer, eligible);
        if (problem != null) {
            // The cart stays as it was; the app shows the cart's message.
            cart.error = problem;
            return c.ok(Json.map("cartResponse", cartWithLoyalty(s, cart, c.qb("isUserTransactionReq")), "selectionMenu", null));
        }
        Object selection = null;
        if (Json.i(offer, "type") == FREE_ITEM) {
            JsonObject pick = Json.o(b, "cartItemRequestDTO");
            if (pick == null) {
                selection = freeChoices(outlet(cart), offer);
            } else {
                Integer sku = Json.in(pick, "outletProductSkuId");
                if (sku == null || !Json.ints(offer, "freeSkus").contains(sku)) {
                    throw new ApiError(400, "OFFER104", "This item is not part of " + Json.s(offer, "couponCode"));
                }
                Line line = lineFor(outlet(cart), sku, List.of());
                dropCoupon(cart);
                line.id = nextLine++;
                line.free = true;
                cart.lines.add(line);
                cart.coupon = Json.s(offer, "couponCode");
            }
        } else {
            dropCoupon(cart);
            cart.coupon = Json.s(offer, "couponCode");
        }
        if (cart.coupon != null && cart.points > 0 && !srv.loyalty.withOffer()) cart.points = 0;
        return c.ok(Json.map("cartResponse", cartWithLoyalty(s, cart, c.qb("isUserTransactionReq")), "selectionMenu", selection));
    }

    /** The items a free-item coupon lets the customer choose from, as one product with a sku each. */
    private Map<String, Object> freeChoices(JsonObject outlet, JsonObject offer) {
        Catalogue.Menu menu = srv.catalogue.menuOf(outlet);
        List<Object> skus = new ArrayList<>();
        for (int id : Json.ints(offer, "freeSkus")) {
            Sku sku = menu.skus.get(id);
            if (sku == null || srv.catalogue.outOfStock(outlet, id)) continue;
            String name = Json.s(sku.product, "name") + (sku.variant.isEmpty() ? "" : " (" + sku.variant + ")");
            skus.add(srv.catalogue.skuJson(outlet, id, name, sku.price, List.of(), List.of()));
        }
        return srv.catalogue.productJson(Json.i(offer, "offerId"), Json.s(offer, "name"), 0, Json.s(offer, "text"), null, 1, 1,
                false, 1, skus);
    }

    private Object removeOffer(Call c) {
        Cart cart = needOutlet(c);
        String code = Json.s(c.json(), "offerId");
        if (cart.coupon == null || code == null || !cart.coupon.equalsIgnoreCase(code.trim())) {
            throw new ApiError(400, "OFFER103", "This offer is not applied to your cart");
        }
        dropCoupon(cart);
        return c.ok(Json.map("cartResponse", cartWithLoyalty(c.session(), cart, c.qb("isUserTransactionReq"))));
    }

    private Object applyPoints(Call c) {
        Sessions.User u = c.needUser();
        Sessions.Session s = c.session();
        Cart cart = needOutlet(c);
        if (!srv.loyalty.enabled()) throw new ApiError(400, "LOYALTY100", "Loyalty is not available");
        Totals t = compute(s, cart);
        if (cart.lines.isEmpty()) throw new ApiError(400, "CART101", "Your cart is empty");
        if (t.subTotal < srv.loyalty.minimumAmount()) {
            throw new ApiError(400, "LOYALTY102", "Points can be used on orders of " + Json.amount(srv.loyalty.minimumAmount()) + " or more");
        }
        // Points take the place of an offer they can't be combined with (the app has asked first).
        if (cart.coupon != null && !srv.loyalty.withOffer()) {
            dropCoupon(cart);
            t = compute(s, cart);
        }
        int points = srv.loyalty.redeemable(u, t.subTotal - t.discount);
        if (points <= 0) throw new ApiError(400, "LOYALTY101", "Not enough points");
        cart.points = points;
        return c.ok(cartWithLoyalty(s, cart, true));
    }

    private Object removePoints(Call c) {
        Cart cart = needOutlet(c);
        cart.points = 0;
        return c.ok(cartWithLoyalty(c.session(), cart, true));
    }

    /** Empties the cart after an order; it stays at the same outlet and locality. */
    void clear(Cart cart) {
        cart.lines.clear();
        cart.coupon = null;
        cart.points = 0;
        cart.preorder = false;
        cart.preStart = null;
        cart.preEnd = null;
        cart.error = null;
    }
}
