package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The shop of the main package (com.alverel.app.main): search, cart, recipient addresses, coupons,
 * goods orders, payment records and refunds, in the ZMObjectResult envelope under /api/v1/. The
 * goods and their SKUs are the main data's "goods" (GoodsHandler); the shop's own tables are seeded
 * from standin-shop.json. Calls name their member with memberId (address deletion by id only).
 * Amounts are yuan. Nothing is ever paid: a payment record stays UNPAID, so an order stays "wait
 * pay" (tradeStatus 10) until it is cancelled or its cancel time passes.
 *
 * Trade status: 10 wait pay; 11-25 paid; 30 shipped; 40 signed; 50 done; 60 cancelled unpaid;
 * 61 cancelled after payment (refund); 62 closed on timeout.
 */
final class ShopHandler implements StandInServer.Area {

    private final Data data;
    private final JsonObject root;

    ShopHandler(Data data) {
        this.data = data;
        this.root = Data.resource("standin-shop.json");
    }

    @Override
    public void register(StandInServer s) {
        s.api("GET", "search", this::search);
        // cart
        s.api("GET", "cart/list", r -> cart(member(r), r));
        s.api("PUT", "cart/check", this::cartCheck);
        s.api("PUT", "cart/check/all", this::cartCheckAll);
        s.api("PUT", "cart/num", this::cartNum);
        s.api("DELETE", "cart/delete", this::cartDelete);
        // addresses
        s.api("GET", "address/list", r -> addresses(member(r)));
        s.api("POST", "address/add", this::addAddress);
        s.api("PUT", "address/update", this::updateAddress);
        s.api("DELETE", "address/delete/{addressId}", this::deleteAddress);
        s.api("PUT", "address/default", r -> setDefault(r, true));
        s.api("PUT", "address/cancel/default", r -> setDefault(r, false));
        // coupons
        s.api("POST", "api/promotion/member/info", this::memberCoupons);
        s.api("POST", "api/promotion/member/product/info", this::couponsForGoods);
        // orders
        s.api("POST", "order/price/queryOrderPrice", this::queryPrice);
        s.api("POST", "order/createOrder", this::createOrder);
        s.api("POST", "order/baselistForShow", this::orderList);
        s.api("POST", "order/order-item/{orderNo}", r -> order(ownOrder(r.param("orderNo")), r));
        s.api("GET", "order/order-shipment/logistics/history/{orderId}", this::logistics);
        s.api("GET", "order/orders/cancle/{orderId}", this::cancelUnpaid);
        s.api("POST", "order/online/buyerAccept", this::buyerAccept);
        s.api("GET", "order/paidcancle/{orderId}", this::cancelPaid);
        s.api("POST", "order/post-sale-order/create", this::createPostSale);
        // payment records and refunds (no money moves here)
        s.api("POST", "api/pay/payment", this::createPayment);
        s.api("POST", "api/pay/refund", this::refund);
        s.api("POST", "api/pay/refund/status", this::refundStatus);
    }

    // ── tables and common checks ───────────────────────────────────────

    private JsonArray array(String table) {
        if (!root.has(table)) root.add(table, new JsonArray());
        return root.getAsJsonArray(table);
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = new ArrayList<>();
        array(table).forEach(e -> {
            if (filter.test(e.getAsJsonObject())) rows.add(e.getAsJsonObject());
        });
        return rows;
    }

    private JsonObject first(String table, Predicate<JsonObject> filter) {
        List<JsonObject> rows = rows(table, filter);
        return rows.isEmpty() ? null : rows.get(0);
    }

    private void remove(String table, Predicate<JsonObject> which) {
        JsonArray array = array(table);
        for (int i = array.size() - 1; i >= 0; i--) {
            if (which.test(array.get(i).getAsJsonObject())) array.remove(i);
        }
    }

    private long nextId(String table) {
        return rows(table, o -> true).stream().mapToLong(o -> Data.num(o, "id").longValue()).max().orElse(0) + 1;
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(Data.str(o, field));
    }

    /** The member named by memberId (or userId); refused when absent or unknown. */
    private String member(Request r) {
        String id = r.first("memberId", "userId");
        if (id == null || data.find("members", "id", id) == null) throw new ApiException(401, "请先登录");
        return id;
    }

    private static String now() {
        return LocalDateTime.now().format(UserHandler.TIME);
    }

    private static double money(double v) {
        return Math.round(v * 100) / 100.0;
    }

    private static String yuan(double v) {
        return Data.fmt(v, 2);
    }

    /** A JSON array parameter (from the body), or an empty array. */
    private static JsonArray list(Request r, String name) {
        String v = r.param(name);
        if (v == null || v.isEmpty()) return new JsonArray();
        JsonElement e = Data.GSON.fromJson(v, JsonElement.class);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    /** A JSON object parameter (from the body), or null. */
    private static JsonObject object(Request r, String name) {
        String v = r.param(name);
        if (v == null || v.isEmpty() || !v.startsWith("{")) return null;
        return Data.GSON.fromJson(v, JsonObject.class);
    }

    private static int positive(String value, String what) {
        try {
            int n = (int) Double.parseDouble(value);
            if (n > 0) return n;
        } catch (NumberFormatException | NullPointerException ignored) {
            // refused below
        }
        throw ApiException.badRequest(what + "必须是正整数");
    }

    // ── goods ──────────────────────────────────────────────────────────

    /** {goods, sku} for a SKU id; refused when no goods has it. */
    private JsonObject[] sku(String skuId) {
        for (JsonObject g : data.table("goods")) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                if (same(e.getAsJsonObject(), "skuId", skuId)) return new JsonObject[]{g, e.getAsJsonObject()};
            }
        }
        throw ApiException.notFound("商品不存在: " + skuId);
    }

    // ── search ─────────────────────────────────────────────────────────

    /**
     * content (the keyword) -> {goods [{id, skuId, goodsName, picture, price}] whose name or
     * description holds it, found [articles and videos whose title holds it, as Discover lists them]}.
     */
    private Object search(Request r) {
        String keyword = r.first("content", "keyword");
        if (keyword == null) throw ApiException.badRequest("搜索内容不能为空");
        List<JsonObject> goods = new ArrayList<>();
        for (JsonObject g : data.table("goods")) {
            String text = Data.str(g, "name") + " " + Data.str(g, "description");
            if (!text.contains(keyword)) continue;
            JsonObject shown = GoodsHandler.goods(g, r);
            goods.add(Data.obj("id", Data.str(shown, "id"), "skuId", Data.str(shown, "skuId"),
                    "goodsName", Data.str(g, "name"), "picture", Data.str(shown, "picture"),
                    "price", Data.str(shown, "price")));
        }
        List<JsonObject> found = data.rows("contents", c -> String.valueOf(Data.str(c, "title")).contains(keyword));
        found.sort(Data.byStr("createdTime").reversed());
        return Data.obj("goods", goods,
                "found", found.stream().map(c -> ContentHandler.item(c, r)).collect(Collectors.toList()));
    }

    // ── cart ───────────────────────────────────────────────────────────

    /** {skuDtoList [{skuId, name, spec, price, imgUrl, num, stockNum, distribution, checked}]}. */
    private Object cart(String member, Request r) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject c : rows("carts", c -> same(c, "memberId", member))) {
            JsonObject[] gs = sku(Data.str(c, "skuId"));
            items.add(Data.obj("skuId", Data.str(c, "skuId"), "name", Data.str(gs[0], "name"),
                    "spec", Data.str(gs[1], "spec"), "price", yuan(Data.num(gs[1], "price").doubleValue()),
                    "imgUrl", r.url(Data.str(gs[0], "picture")), "num", Data.str(c, "num"),
                    "stockNum", Data.str(gs[1], "stock"), "distribution", Data.str(c, "distribution"),
                    "checked", Data.bool(c, "checked")));
        }
        return Data.obj("skuDtoList", items);
    }

    private JsonObject cartItem(String member, String skuId) {
        JsonObject c = first("carts", x -> same(x, "memberId", member) && same(x, "skuId", skuId));
        if (c == null) throw ApiException.notFound("购物车中没有该商品");
        return c;
    }

    /** {memberId, skuId, checked} -> the cart. */
    private Object cartCheck(Request r) {
        String member = member(r);
        cartItem(member, r.require("skuId")).addProperty("checked", Boolean.parseBoolean(r.require("checked")));
        return cart(member, r);
    }

    /** {memberId, checked} -> every item checked or not; the cart. */
    private Object cartCheckAll(Request r) {
        String member = member(r);
        boolean checked = Boolean.parseBoolean(r.require("checked"));
        rows("carts", c -> same(c, "memberId", member)).forEach(c -> c.addProperty("checked", checked));
        return cart(member, r);
    }

    /**
     * {memberId, skuId, num, distribution} -> the item's count (from 1 up to the stock); a SKU not
     * in the cart yet is added, checked. The cart.
     */
    private Object cartNum(Request r) {
        String member = member(r);
        String skuId = r.require("skuId");
        int num = positive(r.require("num"), "数量");
        JsonObject[] gs = sku(skuId);
        if (num > Data.num(gs[1], "stock").intValue()) throw ApiException.badRequest("库存不足");
        JsonObject c = first("carts", x -> same(x, "memberId", member) && same(x, "skuId", skuId));
        if (c == null) {
            c = Data.obj("memberId", Long.parseLong(member), "skuId", Long.parseLong(skuId), "checked", true,
                    "distribution", r.first("distribution") == null ? "1" : r.first("distribution"));
            array("carts").add(c);
        }
        c.addProperty("num", num);
        return cart(member, r);
    }

    /** {memberId, skuIdDistributions ["skuId:distribution", ...]} -> those items removed; the cart. */
    private Object cartDelete(Request r) {
        String member = member(r);
        Set<String> skus = new HashSet<>();
        for (JsonElement e : list(r, "skuIdDistributions")) skus.add(e.getAsString().split(":")[0]);
        if (skus.isEmpty()) throw ApiException.badRequest("请选择要删除的商品");
        int before = array("carts").size();
        remove("carts", c -> same(c, "memberId", member) && skus.contains(Data.str(c, "skuId")));
        if (array("carts").size() == before) throw ApiException.notFound("购物车中没有该商品");
        return cart(member, r);
    }

    // ── addresses ──────────────────────────────────────────────────────

    /** The member's addresses, the default first: {id, name, phone, province, city, district, address, defaults}. */
    private List<JsonObject> addresses(String member) {
        List<JsonObject> rows = rows("addresses", a -> same(a, "memberId", member));
        rows.sort(Comparator.comparing((JsonObject a) -> -Data.num(a, "defaults").intValue()).thenComparing(Data.byNum("id")));
        return rows.stream().map(a -> Data.obj("id", Data.num(a, "id"), "name", Data.str(a, "name"),
                "phone", Data.str(a, "phone"), "province", Data.str(a, "province"), "city", Data.str(a, "city"),
                "district", Data.str(a, "district"), "address", Data.str(a, "address"),
                "defaults", Data.num(a, "defaults"))).collect(Collectors.toList());
    }

    private void fill(JsonObject a, Request r) {
        for (String f : new String[]{"name", "phone", "province", "city", "district", "address"}) {
            String v = r.first(f);
            if (v == null && !f.equals("district")) throw ApiException.badRequest("缺少参数: " + f);
            a.addProperty(f, v == null ? "" : v);
        }
    }

    private void makeDefault(String member, JsonObject a) {
        rows("addresses", x -> same(x, "memberId", member)).forEach(x -> x.addProperty("defaults", 0));
        a.addProperty("defaults", 1);
    }

    /** {memberId, name, phone, province, city, district, address, defaults} -> the new id. */
    private Object addAddress(Request r) {
        String member = member(r);
        JsonObject a = Data.obj("id", nextId("addresses"), "memberId", Long.parseLong(member), "defaults", 0);
        fill(a, r);
        array("addresses").add(a);
        if ("1".equals(r.first("defaults"))) makeDefault(member, a);
        return Data.str(a, "id");
    }

    private JsonObject ownAddress(String member, String id) {
        JsonObject a = first("addresses", x -> same(x, "id", id));
        if (a == null || (member != null && !same(a, "memberId", member))) throw ApiException.notFound("地址不存在");
        return a;
    }

    /** {addressId, memberId, name, phone, province, city, district, address}. */
    private Object updateAddress(Request r) {
        JsonObject a = ownAddress(member(r), r.require("addressId"));
        fill(a, r);
        return Data.str(a, "id");
    }

    private Object deleteAddress(Request r) {
        JsonObject a = ownAddress(null, r.require("addressId"));
        remove("addresses", x -> x == a);
        return Data.str(a, "id");
    }

    /** {addressId, memberId}: that address becomes (or stops being) the member's default. */
    private Object setDefault(Request r, boolean on) {
        String member = member(r);
        JsonObject a = ownAddress(member, r.require("addressId"));
        if (on) makeDefault(member, a);
        else a.addProperty("defaults", 0);
        return Data.str(a, "id");
    }

    // ── coupons ────────────────────────────────────────────────────────

    private static boolean expired(JsonObject c) {
        return String.valueOf(Data.str(c, "deadlineTime")).compareTo(now()) < 0;
    }

    /** A coupon as the app reads it; usable = 1 when it may be used on an order of this amount (null: not asked). */
    private static JsonObject coupon(JsonObject c, Double amount) {
        boolean usable = amount != null && !expired(c) && Data.num(c, "useStatus").intValue() == 0
                && amount >= Data.num(c, "ruleAmountCondition").doubleValue();
        return Data.obj("code", Data.str(c, "code"), "name", Data.str(c, "name"), "detail", Data.str(c, "detail"),
                "type", Data.num(c, "type"), "ruleAmountCondition", Data.num(c, "ruleAmountCondition"),
                "ruleDiscountAmount", Data.num(c, "ruleDiscountAmount"), "effectTime", Data.str(c, "effectTime"),
                "deadlineTime", Data.str(c, "deadlineTime"), "receiveTime", Data.str(c, "receiveTime"),
                "expirationStatus", expired(c) ? 1 : 0, "useStatus", Data.num(c, "useStatus"), "usable", usable ? 1 : 0);
    }

    /** {memberId, validOnly ("1": unexpired and unused only), currentPage, pageSize} -> the member's coupons. */
    private Object memberCoupons(Request r) {
        String member = member(r);
        boolean validOnly = "1".equals(r.first("validOnly"));
        List<JsonObject> rows = rows("coupons", c -> same(c, "memberId", member)
                && (!validOnly || (!expired(c) && Data.num(c, "useStatus").intValue() == 0)));
        rows.sort(Data.byStr("deadlineTime"));
        return Data.page(rows, r).stream().map(c -> coupon(c, null)).collect(Collectors.toList());
    }

    /** {memberId, skus [{code (SKU id), quantity}]} -> {promotions: the member's coupons, usable for these goods or not}. */
    private Object couponsForGoods(Request r) {
        String member = member(r);
        double amount = 0;
        for (JsonElement e : list(r, "skus")) {
            JsonObject s = e.getAsJsonObject();
            amount += Data.num(sku(Data.str(s, "code"))[1], "price").doubleValue() * positive(Data.str(s, "quantity"), "数量");
        }
        double total = money(amount);
        List<JsonObject> rows = rows("coupons", c -> same(c, "memberId", member));
        rows.sort(Data.byStr("deadlineTime"));
        return Data.obj("promotions", rows.stream().map(c -> coupon(c, total)).collect(Collectors.toList()));
    }

    // ── pricing and orders ─────────────────────────────────────────────

    /** The priced items: [{goods, sku, quantity}], from orderItems [{skuId, skuQuantity}]. */
    private List<Object[]> items(Request r) {
        List<Object[]> items = new ArrayList<>();
        for (JsonElement e : list(r, "orderItems")) {
            JsonObject item = e.getAsJsonObject();
            JsonObject[] gs = sku(Data.str(item, "skuId"));
            int quantity = positive(Data.str(item, "skuQuantity"), "数量");
            if (quantity > Data.num(gs[1], "stock").intValue()) throw ApiException.badRequest("库存不足: " + Data.str(gs[0], "name"));
            items.add(new Object[]{gs[0], gs[1], quantity});
        }
        if (items.isEmpty()) throw ApiException.badRequest("请选择商品");
        return items;
    }

    private static double amount(List<Object[]> items) {
        double amount = 0;
        for (Object[] i : items) amount += Data.num((JsonObject) i[1], "price").doubleValue() * (int) i[2];
        return money(amount);
    }

    /** The member's coupons named in promotionsSubs (outSubId) that apply to this amount. */
    private List<JsonObject> coupons(String member, Request r, double amount) {
        List<JsonObject> used = new ArrayList<>();
        for (JsonElement e : list(r, "promotionsSubs")) {
            String code = Data.str(e.getAsJsonObject(), "outSubId");
            JsonObject c = first("coupons", x -> same(x, "code", code) && same(x, "memberId", member));
            if (c == null || Data.num(coupon(c, amount), "usable").intValue() != 1) throw ApiException.badRequest("优惠券不可用");
            used.add(c);
        }
        return used;
    }

    private static double discount(List<JsonObject> coupons) {
        return money(coupons.stream().mapToDouble(c -> Data.num(c, "ruleDiscountAmount").doubleValue()).sum());
    }

    /**
     * {memberId, orderItems [{skuId, skuQuantity}], promotionsSubs [{outSubId (coupon code)}],
     * shipmentFee} -> {amount, discountAmount, actualAmount, shipmentFee, ...}: prices from the
     * stored SKUs, the coupons' discounts.
     */
    private Object queryPrice(Request r) {
        String member = member(r);
        List<Object[]> items = items(r);
        double amount = amount(items);
        List<JsonObject> coupons = coupons(member, r, amount);
        double discount = discount(coupons);
        double fee = r.first("shipmentFee") == null ? 0 : Double.parseDouble(r.first("shipmentFee"));
        JsonArray subs = new JsonArray();
        for (JsonObject c : coupons) {
            subs.add(Data.obj("outSubId", Data.str(c, "code"), "subType", "20", "subRangeType", "1",
                    "subs", yuan(Data.num(c, "ruleDiscountAmount").doubleValue())));
        }
        return Data.obj("memberId", member, "orderSource", r.first("orderSource"), "amount", yuan(amount),
                "discountAmount", yuan(discount), "shipmentFee", yuan(fee),
                "actualAmount", yuan(Math.max(0, money(amount - discount + fee))),
                "actualTotalAmountOfGoods", yuan(amount), "promotionsSubs", subs,
                "orderPriceDTOS", List.of(Data.obj("priceName", "商品金额", "priceType", "1", "priceAmount", yuan(amount))));
    }

    /**
     * OrderConfirmBeanParam -> a new order waiting for payment {orderNo, actualAmount, orderItemDTO}:
     * priced here again, its coupons marked used, its SKUs taken out of the member's cart.
     */
    private Object createOrder(Request r) {
        String member = member(r);
        JsonObject shipping = object(r, "orderShippingParam");
        if (shipping == null || Data.str(shipping, "receiverName") == null) throw ApiException.badRequest("请选择收货地址");
        List<Object[]> items = items(r);
        double amount = amount(items);
        List<JsonObject> coupons = coupons(member, r, amount);
        double discount = discount(coupons);
        long id = nextId("orders");
        String orderNo = "SO" + LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"))
                + String.format(Locale.ROOT, "%05d", id);
        JsonArray orderItems = new JsonArray();
        for (Object[] i : items) {
            JsonObject g = (JsonObject) i[0];
            JsonObject s = (JsonObject) i[1];
            double price = Data.num(s, "price").doubleValue();
            orderItems.add(Data.obj("id", id * 100 + orderItems.size() + 1, "itemName", Data.str(g, "name"),
                    "spec", Data.str(s, "spec"), "skuId", Data.num(s, "skuId"), "skuPictureUrl", Data.str(g, "picture"),
                    "skuQuantity", i[2], "originUnitPrice", price, "actualAmount", money(price * (int) i[2])));
        }
        String cancelTime = r.first("cancelDateTime");
        JsonObject order = Data.obj("id", id, "orderNo", orderNo, "memberId", Long.parseLong(member),
                "tradeStatus", 10, "payStatus", 0, "orderDate", now(),
                "cancelDateTime", cancelTime != null ? cancelTime : LocalDateTime.now().plusHours(1).format(UserHandler.TIME),
                "amount", amount, "discountAmount", discount, "shipmentFee", 0,
                "actualAmount", Math.max(0, money(amount - discount)), "remark", r.first("memberComment"),
                "coupons", coupons.stream().map(c -> Data.str(c, "code")).collect(Collectors.toList()),
                "shipping", shipping, "items", orderItems);
        array("orders").add(order);
        coupons.forEach(c -> c.addProperty("useStatus", 1));
        Set<String> ordered = items.stream().map(i -> Data.str((JsonObject) i[1], "skuId")).collect(Collectors.toSet());
        remove("carts", c -> same(c, "memberId", member) && ordered.contains(Data.str(c, "skuId")));
        return Data.obj("orderNo", orderNo, "actualAmount", yuan(Data.num(order, "actualAmount").doubleValue()),
                "orderItemDTO", items(order, r));
    }

    /** Unpaid orders whose cancel time has passed are closed (62), their coupons given back. */
    private void closeExpired() {
        String now = now();
        for (JsonObject o : rows("orders", o -> Data.num(o, "tradeStatus").intValue() == 10
                && Data.str(o, "cancelDateTime") != null && Data.str(o, "cancelDateTime").compareTo(now) < 0)) {
            o.addProperty("tradeStatus", 62);
            releaseCoupons(o);
        }
    }

    private void releaseCoupons(JsonObject order) {
        for (JsonElement e : order.getAsJsonArray("coupons")) {
            JsonObject c = first("coupons", x -> same(x, "code", e.getAsString()));
            if (c != null) c.addProperty("useStatus", 0);
        }
    }

    private JsonObject ownOrder(String orderNo) {
        closeExpired();
        JsonObject o = first("orders", x -> same(x, "orderNo", orderNo));
        if (o == null) throw ApiException.notFound("订单不存在");
        return o;
    }

    private static JsonArray items(JsonObject order, Request r) {
        JsonArray out = new JsonArray();
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            i.addProperty("orderId", Data.num(order, "id"));
            i.addProperty("skuPictureUrl", r.url(Data.str(i, "skuPictureUrl")));
            out.add(i);
        }
        return out;
    }

    /** An order as the list and the detail read it. */
    private static JsonObject order(JsonObject o, Request r) {
        JsonArray items = items(o, r);
        int count = 0;
        for (JsonElement e : items) count += Data.num(e.getAsJsonObject(), "skuQuantity").intValue();
        JsonObject shipping = o.getAsJsonObject("shipping");
        return Data.obj("id", Data.num(o, "id"), "orderNo", Data.str(o, "orderNo"), "memberId", Data.str(o, "memberId"),
                "tradeStatus", Data.num(o, "tradeStatus"), "payStatus", Data.num(o, "payStatus"),
                "paymentType", Data.str(o, "paymentType"),
                "orderDate", Data.str(o, "orderDate"), "cancelDateTime", Data.str(o, "cancelDateTime"),
                "amount", Data.num(o, "amount"), "discountAmount", Data.num(o, "discountAmount"),
                "shipmentFee", Data.num(o, "shipmentFee"), "actualAmount", Data.num(o, "actualAmount"),
                "remark", Data.str(o, "remark"), "memberComment", Data.str(o, "remark"), "goodsCount", count,
                "orderShippingDTO", Data.obj("receiverName", Data.str(shipping, "receiverName"),
                        "receiverMobile", Data.str(shipping, "receiverMobile"),
                        "receiverAddress", Data.str(shipping, "receiverAddress")),
                "orderItemDTO", items);
    }

    /** {memberId, tradeStatus or tradeStatusList} -> the member's orders in those statuses (all when none), newest first. */
    private Object orderList(Request r) {
        String member = member(r);
        closeExpired();
        Set<Integer> statuses = new HashSet<>();
        for (JsonElement e : list(r, "tradeStatusList")) statuses.add(e.getAsInt());
        if (r.first("tradeStatus") != null) statuses.add(Integer.parseInt(r.first("tradeStatus")));
        List<JsonObject> rows = rows("orders", o -> same(o, "memberId", member)
                && (statuses.isEmpty() || statuses.contains(Data.num(o, "tradeStatus").intValue())));
        rows.sort(Data.byStr("orderDate").reversed().thenComparing(Data.byNum("id").reversed()));
        return rows.stream().map(o -> order(o, r)).collect(Collectors.toList());
    }

    /** The order's shipment: {orderId, shipmentNo, shipmentName, isCheck, logisticsData [{time, context}], newest first}. */
    private Object logistics(Request r) {
        JsonObject o = ownOrder(r.param("orderId"));
        JsonObject s = first("shipments", x -> same(x, "orderNo", Data.str(o, "orderNo")));
        if (s == null) {
            return Data.obj("orderId", Data.str(o, "orderNo"), "isCheck", 0, "logisticsData", new JsonArray());
        }
        List<JsonObject> steps = new ArrayList<>();
        s.getAsJsonArray("logisticsData").forEach(e -> steps.add(e.getAsJsonObject()));
        steps.sort(Data.byStr("time").reversed());
        return Data.obj("orderId", Data.str(o, "orderNo"), "shipmentNo", Data.str(s, "shipmentNo"),
                "shipmentName", Data.str(s, "shipmentName"), "isCheck", Data.num(o, "tradeStatus").intValue() >= 40 ? 1 : 0,
                "logisticsData", steps);
    }

    private static void requireStatus(JsonObject o, int from, int to, String refusal) {
        int status = Data.num(o, "tradeStatus").intValue();
        if (status < from || status > to) throw ApiException.badRequest(refusal);
    }

    /** An unpaid order is cancelled (60); its coupons are given back. */
    private Object cancelUnpaid(Request r) {
        JsonObject o = ownOrder(r.param("orderId"));
        requireStatus(o, 10, 10, "订单已支付或已关闭，不能取消");
        o.addProperty("tradeStatus", 60);
        releaseCoupons(o);
        return Data.str(o, "orderNo");
    }

    /** {orderId}: the buyer confirms a shipped order's receipt; the trade is done (50). */
    private Object buyerAccept(Request r) {
        JsonObject o = ownOrder(r.require("orderId"));
        requireStatus(o, 30, 40, "订单尚未发货");
        o.addProperty("tradeStatus", 50);
        o.addProperty("receiveGoodsTime", now());
        return Data.str(o, "orderNo");
    }

    /** A paid, not yet shipped order is cancelled after its refund was asked for (61). */
    private Object cancelPaid(Request r) {
        JsonObject o = ownOrder(r.param("orderId"));
        requireStatus(o, 11, 29, "订单未支付或已发货");
        if (first("refunds", x -> same(x, "businessOrderNo", Data.str(o, "orderNo"))) == null) {
            throw ApiException.badRequest("请先申请退款");
        }
        o.addProperty("tradeStatus", 61);
        return Data.str(o, "orderNo");
    }

    /** {postSaleCreateOrderParam {orderId, userId}, ...} -> an after-sale of a paid order: {orderId, postSaleId, refundAmount}. */
    private Object createPostSale(Request r) {
        JsonObject param = object(r, "postSaleCreateOrderParam");
        if (param == null) throw ApiException.badRequest("缺少参数: postSaleCreateOrderParam");
        JsonObject o = ownOrder(Data.str(param, "orderId"));
        requireStatus(o, 11, 29, "订单未支付或已发货，不能申请售后");
        long id = nextId("postSales");
        String postSaleId = "PS" + Data.str(o, "orderNo") + id;
        array("postSales").add(Data.obj("id", id, "postSaleId", postSaleId, "orderNo", Data.str(o, "orderNo"),
                "refundAmount", Data.num(o, "actualAmount"), "createdTime", now()));
        return Data.obj("orderId", Data.str(o, "orderNo"), "postSaleId", postSaleId, "refundAmount", Data.num(o, "actualAmount"));
    }

    // ── payment records and refunds ────────────────────────────────────

    /**
     * PayOrderCreateParam {businessOrderNo, paymentAmount, payWayId (1 Alipay, 2 WeChat)} -> a payment
     * record for an order waiting for payment, which stays UNPAID: the stand-in is no payment
     * service, no money moves and nothing is signed. The answer carries the order text for the
     * chosen wallet and paymentSuccess false.
     */
    private Object createPayment(Request r) {
        JsonObject o = ownOrder(r.require("businessOrderNo"));
        requireStatus(o, 10, 10, "订单不是待付款状态");
        double asked = Double.parseDouble(r.require("paymentAmount"));
        if (money(asked) != money(Data.num(o, "actualAmount").doubleValue())) throw ApiException.badRequest("支付金额与订单金额不符");
        String way = r.require("payWayId");
        if (!way.equals("1") && !way.equals("2")) throw ApiException.badRequest("不支持的支付方式");
        long id = nextId("payments");
        String paymentNo = "PAY" + Data.str(o, "orderNo") + id;
        array("payments").add(Data.obj("id", id, "paymentNo", paymentNo, "businessOrderNo", Data.str(o, "orderNo"),
                "businessPaymentNo", r.first("businessPaymentNo"), "amount", Data.num(o, "actualAmount"),
                "payWayId", Integer.parseInt(way), "status", "UNPAID", "createdTime", now()));
        o.addProperty("paymentType", way.equals("1") ? "ALIPAY" : "WECHAT");
        JsonObject answer = Data.obj("paymentNo", paymentNo, "paymentSuccess", false, "paymentFail", false);
        if (way.equals("1")) {
            // The preOrderInfo here is only a bare query of out_trade_no, total_amount and subject
            // with paymentNo as the trade number. An Alipay app-pay order string also carries
            // app_id, method, charset, timestamp, version and sign_type, and puts the trade fields
            // inside biz_content.
            answer.add("alipayReturnParam", Data.obj("preOrderInfo", "out_trade_no=" + paymentNo
                    + "&total_amount=" + yuan(Data.num(o, "actualAmount").doubleValue()) + "&subject=" + r.first("goodsName")));
        } else {
            // The appid and partnerid are fixed empty strings here, while WeChat Pay's app payment
            // request carries the merchant's app id and partner id. The prepayId below is the
            // local paymentNo, not an id issued by WeChat Pay's order API.
            JsonObject api = Data.obj("appid", "", "partnerid", "", "package", "Sign=WXPay",
                    "noncestr", paymentNo, "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "");
            answer.add("wxPayReturnParam", Data.obj("prepayId", paymentNo, "apiJson", Data.GSON.toJson(api)));
        }
        return answer;
    }

    /**
     * OrderRefundParam {businessOrderNo, businessOrderRefundNo (the after-sale), refundAmount} -> a
     * refund request of a paid order, recorded waiting (status 1): the stand-in moves no money.
     */
    private Object refund(Request r) {
        JsonObject o = ownOrder(r.require("businessOrderNo"));
        String postSale = r.require("businessOrderRefundNo");
        if (first("postSales", x -> same(x, "postSaleId", postSale) && same(x, "orderNo", Data.str(o, "orderNo"))) == null) {
            throw ApiException.notFound("售后单不存在");
        }
        JsonObject payment = first("payments", x -> same(x, "businessOrderNo", Data.str(o, "orderNo")) && same(x, "status", "PAID"));
        if (payment == null) throw ApiException.badRequest("订单未支付，无需退款");
        double amount = Double.parseDouble(r.require("refundAmount"));
        if (amount <= 0 || money(amount) > money(Data.num(payment, "amount").doubleValue())) throw ApiException.badRequest("退款金额不正确");
        long id = nextId("refunds");
        array("refunds").add(Data.obj("id", id, "refundNo", "RF" + id, "businessOrderNo", Data.str(o, "orderNo"),
                "businessRefundNo", postSale, "paymentNo", Data.str(payment, "paymentNo"),
                "paymentAmount", Data.num(payment, "amount"), "refundAmount", money(amount),
                "actualRefundAmount", money(amount), "status", 1, "refundTime", now()));
        return Data.obj("refunds", List.of(Data.obj("businessOrderNo", Data.str(o, "orderNo"),
                "businessPaymentNo", Data.str(payment, "paymentNo"))));
    }

    /** {businessOrderNo} -> {refundList}: the order's refunds, newest first. */
    private Object refundStatus(Request r) {
        String orderNo = r.require("businessOrderNo");
        List<JsonObject> rows = rows("refunds", x -> same(x, "businessOrderNo", orderNo));
        rows.sort(Data.byNum("id").reversed());
        return Data.obj("refundList", rows);
    }
}
