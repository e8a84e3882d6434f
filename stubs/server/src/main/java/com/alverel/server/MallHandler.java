package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The goods mall (com.alverel.app.mall): goods, cart, order preview and orders, addresses, refunds,
 * evaluations, coupons. Its data is seeded from standin-mall.json; members come from the main data.
 * Paths are under /api/v1/mall/ and answer in the envelope the mall reads as AliObjectResult /
 * AliListResult: {rspCd ("00000" = success), rspInf, data}. Every call names its member with the
 * memberId parameter. Prices are in cents. Nothing is ever paid here: orders stay WAIT_PAYMENT until
 * cancelled.
 */
final class MallHandler implements StandInServer.Area {

    private final Data data;
    /** The mall's tables (arrays of JSON objects), changed in place. */
    private final JsonObject root;

    MallHandler(Data data) {
        this.data = data;
        this.root = Data.resource("standin-mall.json");
    }

    // ── tables ─────────────────────────────────────────────────────────

    private JsonArray array(String table) {
        if (!root.has(table)) root.add(table, new JsonArray());
        return root.getAsJsonArray(table);
    }

    /** The rows of a table (the stored objects themselves). */
    private List<JsonObject> table(String table) {
        List<JsonObject> rows = new ArrayList<>();
        array(table).forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    private JsonObject find(String table, String field, String value) {
        return rows(table, o -> same(o, field, value)).stream().findFirst().orElse(null);
    }

    private void add(String table, JsonObject row) {
        array(table).add(row);
    }

    private void removeRows(String table, Predicate<JsonObject> which) {
        JsonArray array = array(table);
        for (int i = array.size() - 1; i >= 0; i--) {
            if (which.test(array.get(i).getAsJsonObject())) array.remove(i);
        }
    }

    private long nextId(String table) {
        return table(table).stream().mapToLong(o -> Data.num(o, "id").longValue()).max().orElse(0) + 1;
    }

    @Override
    public void register(StandInServer s) {
        // browse
        s.ali("POST", "mall/banner/list", this::banners);
        s.ali("GET", "mall/index", this::index);
        s.ali("GET", "mall/category/list", this::categories);
        s.ali("GET", "mall/search/hotwords", r -> table("hotWords"));
        s.ali("GET", "mall/brand/list", r -> table("brands"));
        s.ali("POST", "mall/goods/list", this::goodsList);
        // product detail
        s.ali("POST", "mall/goods/detail", this::goodsDetail);
        s.ali("GET", "mall/goods/repertory", this::repertory);
        // cart
        s.ali("GET", "mall/cart/count", r -> Data.obj("goodsNum", cartCount(member(r))));
        s.ali("POST", "mall/cart/add", this::cartAdd);
        s.ali("GET", "mall/cart/list", this::cartList);
        s.ali("POST", "mall/cart/amount", this::cartAmount);
        s.ali("POST", "mall/cart/delete", this::cartDelete);
        s.ali("POST", "mall/favorite/add", this::favoriteAdd);
        // order preview and order
        s.ali("POST", "mall/order/instant", this::instantBuy);
        s.ali("POST", "mall/cart/settle", this::settle);
        s.ali("POST", "mall/order/coupon", this::selectCoupon);
        s.ali("POST", "mall/order/create", this::createOrder);
        s.ali("POST", "mall/service-order/create", this::createServiceOrder);
        s.ali("POST", "mall/shop/list", this::pickupShops);
        s.ali("GET", "mall/invoice/vat", r -> vatInvoice(member(r)));
        // addresses
        s.ali("GET", "mall/address/list", r -> addresses(member(r)).stream().map(this::address).collect(Collectors.toList()));
        s.ali("GET", "mall/address/default", this::defaultAddress);
        s.ali("POST", "mall/address/add", this::addAddress);
        s.ali("POST", "mall/address/update", this::updateAddress);
        s.ali("POST", "mall/address/delete", this::deleteAddress);
        s.ali("GET", "mall/area/list", r -> table("areas"));
        // orders
        s.ali("POST", "mall/order/list", this::orderList);
        s.ali("GET", "mall/order/detail", r -> orderDetail(ownOrder(member(r), r.require("id")), r));
        s.ali("GET", "mall/order/waitpay", this::waitPayTime);
        s.ali("POST", "mall/order/pay", this::payAgain);
        s.ali("POST", "mall/order/cancel", this::cancelOrder);
        s.ali("POST", "mall/order/refund", this::refundUndelivered);
        s.ali("POST", "mall/order/receive", this::confirmReceipt);
        s.ali("POST", "mall/order/delete", this::deleteOrder);
        s.ali("POST", "mall/order/buyagain", this::buyAgain);
        s.ali("GET", "mall/order/express", this::express);
        // refunds
        s.ali("GET", "mall/refund/reasons", r -> rows("refundReasons", x -> same(x, "type", r.require("type"))));
        s.ali("POST", "mall/refund/apply", this::applyRefund);
        s.ali("GET", "mall/refund/detail", this::refundDetail);
        s.ali("POST", "mall/refund/express", this::refundExpress);
        s.ali("POST", "mall/refund/list", this::refundList);
        // evaluations, coupons
        s.ali("POST", "mall/evaluation/submit", this::evaluate);
        s.ali("GET", "mall/coupon/list", this::coupons);
        // the payment gateway's cashier (no payment is ever made here)
        s.raw("GET", "/cashier", this::cashier);
    }

    // ── member ─────────────────────────────────────────────────────────

    /** The member named by memberId; refused when absent or unknown (not logged in). */
    private String member(Request r) {
        String id = r.first("memberId");
        if (id == null || data.find("members", "id", id) == null) throw new ApiException(401, "请先登录");
        return id;
    }

    private static String now() {
        return LocalDateTime.now().format(UserHandler.TIME);
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(Data.str(o, field));
    }

    private JsonObject row(String table, String id, String what) {
        JsonObject o = find(table, "id", id);
        if (o == null) throw ApiException.notFound(what + "不存在");
        return o;
    }

    // ── browse ─────────────────────────────────────────────────────────

    /** {bannerLocation} -> the banners there, by priority. */
    private Object banners(Request r) {
        String location = r.first("bannerLocation");
        List<JsonObject> rows = rows("banners", b -> location == null || same(b, "bannerLocation", location));
        rows.sort(Data.byNum("priority"));
        return rows.stream().map(b -> banner(b, r)).collect(Collectors.toList());
    }

    private static JsonObject banner(JsonObject b, Request r) {
        JsonObject o = b.deepCopy();
        o.addProperty("imageUrl", r.url(Data.str(b, "imageUrl")));
        return o;
    }

    /**
     * The mall index: the goods tags shown at each place, {goodsTagMap: {FRONT_LIST: [tag],
     * FRONT_BANNER: [tag]}}, a tag being {id, name, imageUrl}.
     */
    private Object index(Request r) {
        JsonObject map = new JsonObject();
        for (String location : new String[]{"FRONT_LIST", "FRONT_BANNER"}) {
            List<JsonObject> tags = rows("tags", t -> same(t, "location", location));
            tags.sort(Data.byNum("sort"));
            JsonArray list = new JsonArray();
            tags.forEach(t -> list.add(Data.obj("id", Data.num(t, "id"), "name", Data.str(t, "name"),
                    "imageUrl", r.url(Data.str(t, "imageUrl")))));
            map.add(location, list);
        }
        return Data.obj("goodsTagMap", map);
    }

    /** {type} -> first-level categories, each with its subList. */
    private Object categories(Request r) {
        String type = r.first("type");
        return rows("categories", c -> type == null || same(c, "type", type)).stream().map(c -> {
            JsonObject o = c.deepCopy();
            JsonArray subs = new JsonArray();
            for (JsonElement e : c.getAsJsonArray("subList")) {
                JsonObject sub = e.getAsJsonObject().deepCopy();
                sub.addProperty("imageUrl", r.url(Data.str(sub, "imageUrl")));
                subs.add(sub);
            }
            o.add("subList", subs);
            return o;
        }).collect(Collectors.toList());
    }

    /**
     * GoodsListFilterParam {brandId, categoryId, tagId, keywords, goodsOrderType (SALES, PRICE,
     * FAVORITE, COMMENT or none), goodsOrderRule (ASC, DESC; ALL = default order)}, pageNo, pageSize
     * -> {total, pages, list: [goods card]}. An id given as "null" filters nothing.
     */
    private Object goodsList(Request r) {
        String brand = given(r.first("brandId"));
        String category = given(r.first("categoryId"));
        String tag = given(r.first("tagId"));
        String keywords = given(r.first("keywords"));
        List<JsonObject> rows = rows("goods", g -> (brand == null || same(g, "brandId", brand))
                && (category == null || same(g, "categoryId", category))
                && (tag == null || hasTag(g, tag))
                && (keywords == null || Data.str(g, "name").contains(keywords)));
        String type = given(r.first("goodsOrderType"));
        String rule = given(r.first("goodsOrderRule"));
        Comparator<JsonObject> order = Data.byNum("id");
        if (type != null) {
            Comparator<JsonObject> by = switch (type) {
                case "SALES" -> Data.byNum("sales");
                case "PRICE" -> Data.byNum("salesPrice");
                case "FAVORITE" -> Data.byNum("favorites");
                case "COMMENT" -> Comparator.comparingInt(g -> comments(Data.str(g, "id")).size());
                default -> throw ApiException.badRequest("未知的排序: " + type);
            };
            boolean asc = "ASC".equals(rule) || ("PRICE".equals(type) && !"DESC".equals(rule));
            order = (asc ? by : by.reversed()).thenComparing(Data.byNum("id"));
        }
        rows.sort(order);
        int size = Math.min(100, Math.max(1, r.intParam(10, "pageSize")));
        List<JsonObject> page = Data.page(rows, r);
        return Data.obj("total", rows.size(), "pages", (rows.size() + size - 1) / size,
                "list", page.stream().map(g -> card(g, r)).collect(Collectors.toList()));
    }

    private static String given(String v) {
        return v == null || v.equals("null") ? null : v;
    }

    private static boolean hasTag(JsonObject g, String tag) {
        for (JsonElement e : g.getAsJsonArray("tagIds")) if (e.getAsString().equals(tag)) return true;
        return false;
    }

    /** A goods card: {id (= goodsId), goodsId, skuId, storeId, storeName, goodsName, imageUrl, salesPrice, marketPrice, sales}. */
    private JsonObject card(JsonObject g, Request r) {
        JsonObject sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
        JsonObject store = find("stores", "id", Data.str(g, "storeId"));
        return Data.obj("id", Data.num(g, "id"), "goodsId", Data.num(g, "id"), "skuId", Data.num(sku, "id"),
                "storeId", Data.num(g, "storeId"), "storeName", store == null ? null : Data.str(store, "name"),
                "goodsName", Data.str(g, "name"), "imageUrl", r.url(Data.str(g, "imageUrl")),
                "salesPrice", Data.str(g, "salesPrice"), "marketPrice", Data.str(g, "marketPrice"),
                "sales", Data.num(g, "sales"));
    }

    // ── product detail ─────────────────────────────────────────────────

    private List<JsonObject> comments(String goodsId) {
        List<JsonObject> rows = rows("comments", c -> same(c, "goodsId", goodsId));
        rows.sort(Data.byStr("createdTime").reversed());
        return rows;
    }

    /** {goodsId, storeId} -> the goods with its pictures, store scores, detail, SKUs and comments. */
    private Object goodsDetail(Request r) {
        JsonObject g = row("goods", r.require("goodsId"), "商品");
        String storeId = r.first("storeId");
        if (storeId != null && !same(g, "storeId", storeId)) throw ApiException.notFound("该店铺没有此商品");
        JsonObject store = row("stores", Data.str(g, "storeId"), "店铺");
        String id = Data.str(g, "id");
        String picture = r.url(Data.str(g, "imageUrl"));
        JsonArray carousel = new JsonArray();
        carousel.add(picture);
        carousel.add(r.url("img/mall-goods-" + id + "-2.png"));
        JsonArray details = new JsonArray();
        details.add(r.url("img/mall-goods-" + id + "-detail.png?w=360&h=480"));
        JsonArray skus = new JsonArray();
        for (JsonElement e : g.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            skus.add(Data.obj("id", Data.str(sku, "id"), "skuName", Data.str(sku, "name"),
                    "skuAttribute", Data.str(sku, "attribute"), "salesPrice", Data.str(sku, "salesPrice"),
                    "stock", Data.num(sku, "stock")));
        }
        JsonArray comments = new JsonArray();
        for (JsonObject c : comments(id)) comments.add(comment(c, r));
        return Data.obj("goodsId", id, "goodsName", Data.str(g, "name"), "specification", Data.str(g, "specification"),
                "salesPrice", Data.str(g, "salesPrice"), "marketPrice", Data.str(g, "marketPrice"),
                "storeId", Data.str(g, "storeId"), "imageUrl", picture,
                "goodsCarouselImages", carousel, "goodsDetailImages", details,
                "goodsStoreItem", Data.obj("storeName", Data.str(store, "name"), "goodsScore", Data.str(store, "goodsScore"),
                        "expressScore", Data.str(store, "expressScore"), "serviceScore", Data.str(store, "serviceScore")),
                "goodsDetailItem", g.getAsJsonObject("detail"), "skuItems", skus, "goodsComments", comments);
    }

    private static JsonObject comment(JsonObject c, Request r) {
        JsonArray images = new JsonArray();
        for (JsonElement e : c.getAsJsonArray("images")) images.add(r.url(e.getAsString()));
        return Data.obj("id", Data.num(c, "id"), "memberName", Data.str(c, "memberName"), "score", Data.num(c, "score"),
                "content", Data.str(c, "content"), "createdTime", Data.str(c, "createdTime"), "images", images);
    }

    /** [goods, sku] of a SKU id; refused when unknown. */
    private JsonObject[] sku(String skuId) {
        for (JsonObject g : table("goods")) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                if (e.getAsJsonObject().get("id").getAsString().equals(skuId)) {
                    return new JsonObject[]{g, e.getAsJsonObject()};
                }
            }
        }
        throw ApiException.notFound("商品规格不存在");
    }

    /** storeId, skuId -> {skuId, storeId, useableNum}. */
    private Object repertory(Request r) {
        JsonObject[] gs = sku(r.require("skuId"));
        String storeId = r.first("storeId");
        if (storeId != null && !same(gs[0], "storeId", storeId)) throw ApiException.notFound("该店铺没有此商品");
        return Data.obj("skuId", Data.num(gs[1], "id"), "storeId", Data.num(gs[0], "storeId"),
                "useableNum", Data.num(gs[1], "stock"));
    }

    // ── cart ───────────────────────────────────────────────────────────

    private List<JsonObject> cart(String member) {
        List<JsonObject> rows = rows("carts", c -> same(c, "memberId", member));
        rows.sort(Data.byNum("id"));
        return rows;
    }

    private int cartCount(String member) {
        return cart(member).stream().mapToInt(c -> Data.num(c, "goodsNum").intValue()).sum();
    }

    /** {skuId, storeId, goodsNum (default 1)}: adds to the SKU's row (a new row the first time). */
    private Object cartAdd(Request r) {
        String member = member(r);
        JsonObject[] gs = sku(r.require("skuId"));
        String storeId = r.first("storeId");
        if (storeId != null && !same(gs[0], "storeId", storeId)) throw ApiException.notFound("该店铺没有此商品");
        int num = r.intParam(1, "goodsNum");
        if (num < 1) throw ApiException.badRequest("数量至少为1");
        String skuId = Data.str(gs[1], "id");
        JsonObject row = cart(member).stream().filter(c -> same(c, "skuId", skuId)).findFirst().orElse(null);
        int total = num + (row == null ? 0 : Data.num(row, "goodsNum").intValue());
        if (total > Data.num(gs[1], "stock").intValue()) throw new ApiException(409, "库存不足");
        if (row == null) {
            row = Data.obj("id", nextId("carts"), "memberId", Long.parseLong(member), "skuId", Data.num(gs[1], "id"),
                    "goodsId", Data.num(gs[0], "id"), "storeId", Data.num(gs[0], "storeId"), "goodsNum", total);
            add("carts", row);
        } else {
            row.addProperty("goodsNum", total);
        }
        return new JsonObject();
    }

    /** The member's cart by store: [{storeId, storeName, goodsList: [cart row as goods]}]. */
    private Object cartList(Request r) {
        Map<String, JsonObject> stores = new LinkedHashMap<>();
        for (JsonObject c : cart(member(r))) {
            JsonObject[] gs = sku(Data.str(c, "skuId"));
            String storeId = Data.str(gs[0], "storeId");
            JsonObject shop = stores.computeIfAbsent(storeId, k -> Data.obj("storeId", Data.num(gs[0], "storeId"),
                    "storeName", Data.str(row("stores", k, "店铺"), "name"), "goodsList", new JsonArray()));
            int stock = Data.num(gs[1], "stock").intValue();
            shop.getAsJsonArray("goodsList").add(Data.obj("id", Data.num(c, "id"), "goodsId", Data.num(gs[0], "id"),
                    "skuId", Data.num(gs[1], "id"), "goodsNum", Data.num(c, "goodsNum"), "goodsName", Data.str(gs[0], "name"),
                    "skuName", Data.str(gs[1], "name"), "salesStatus", "ON_SALE",
                    "hadStock", stock >= Data.num(c, "goodsNum").intValue() ? "YES" : "NO",
                    "skuAttribute", Data.str(gs[1], "attribute"), "imageUrl", r.url(Data.str(gs[0], "imageUrl")),
                    "salesPrice", Data.num(gs[1], "salesPrice"), "discountPrice", Data.num(gs[1], "discountPrice")));
        }
        return new ArrayList<>(stores.values());
    }

    private JsonObject cartRow(String member, String id) {
        return cart(member).stream().filter(c -> same(c, "id", id)).findFirst()
                .orElseThrow(() -> ApiException.notFound("购物车中没有该商品"));
    }

    /** {id, goodsNum} -> {hadStock, originalGoodsNum, newGoodsNum}; refused below 1 or above the stock. */
    private Object cartAmount(Request r) {
        JsonObject row = cartRow(member(r), r.require("id"));
        int num = r.intParam(0, "goodsNum");
        if (num < 1) throw ApiException.badRequest("数量至少为1");
        JsonObject[] gs = sku(Data.str(row, "skuId"));
        if (num > Data.num(gs[1], "stock").intValue()) throw new ApiException(409, "库存不足");
        int old = Data.num(row, "goodsNum").intValue();
        row.addProperty("goodsNum", num);
        return Data.obj("hadStock", "YES", "originalGoodsNum", old, "newGoodsNum", num);
    }

    /** {ids: [cart row id]}: removes those rows of the member's cart. */
    private Object cartDelete(Request r) {
        String member = member(r);
        List<String> ids = strings(r, "ids");
        if (ids.isEmpty()) throw ApiException.badRequest("缺少参数: ids");
        for (String id : ids) cartRow(member, id);
        removeRows("carts", c -> same(c, "memberId", member) && ids.contains(Data.str(c, "id")));
        return new JsonObject();
    }

    /** {goodsId, storeId}: the goods goes to the member's favourites and leaves the cart. */
    private Object favoriteAdd(Request r) {
        String member = member(r);
        JsonObject g = row("goods", r.require("goodsId"), "商品");
        if (rows("favorites", f -> same(f, "memberId", member) && same(f, "goodsId", Data.str(g, "id"))).isEmpty()) {
            add("favorites", Data.obj("memberId", Long.parseLong(member), "goodsId", Data.num(g, "id"),
                    "storeId", Data.num(g, "storeId"), "createdTime", now()));
            g.addProperty("favorites", Data.num(g, "favorites").intValue() + 1);
            // the member centre's favourites list reads the shared table
            data.add("goodsFavorites", Data.obj("memberId", Long.parseLong(member), "goodsId", Data.num(g, "id"),
                    "storeId", Data.num(g, "storeId"), "name", Data.str(g, "name"),
                    "picture", Data.str(g, "imageUrl"), "price", Data.str(g, "salesPrice"),
                    "status", "YES", "time", now()));
        }
        removeRows("carts", c -> same(c, "memberId", member) && same(c, "goodsId", Data.str(g, "id")));
        return new JsonObject();
    }

    private List<String> strings(Request r, String name) {
        List<String> out = new ArrayList<>();
        String raw = r.param(name);
        if (raw == null) return out;
        JsonElement e = Data.GSON.fromJson(raw.startsWith("[") ? raw : "[\"" + raw + "\"]", JsonElement.class);
        e.getAsJsonArray().forEach(x -> out.add(x.getAsString()));
        return out;
    }

    // ── order preview (cart checkout, buy now) ─────────────────────────

    /**
     * The member's pending order: the lines [{skuId, goodsNum, cartId}] and the chosen coupon; kept
     * until the order is created. Answered as TRTJKApiMallOrderFromShoppingCartRetBean.
     */
    private JsonObject pending(String member) {
        return rows("pending", p -> same(p, "memberId", member)).stream().findFirst().orElse(null);
    }

    private Object startPending(String member, JsonArray lines, Request r) {
        if (lines.size() == 0) throw ApiException.badRequest("请选择要结算的商品");
        removeRows("pending", p -> same(p, "memberId", member));
        JsonObject p = Data.obj("memberId", Long.parseLong(member), "lines", lines, "couponCode", null);
        add("pending", p);
        return preview(p, r);
    }

    /** {skuId, goodsNum}: buy one SKU now. */
    private Object instantBuy(Request r) {
        String member = member(r);
        JsonObject[] gs = sku(r.require("skuId"));
        int num = r.intParam(1, "goodsNum");
        if (num < 1) throw ApiException.badRequest("数量至少为1");
        if (num > Data.num(gs[1], "stock").intValue()) throw new ApiException(409, "库存不足");
        JsonArray lines = new JsonArray();
        lines.add(Data.obj("skuId", Data.num(gs[1], "id"), "goodsNum", num, "cartId", null));
        return startPending(member, lines, r);
    }

    /** {shoppingCartIdList: [cart row id]}: check out those cart rows. */
    private Object settle(Request r) {
        String member = member(r);
        JsonArray lines = new JsonArray();
        for (String id : strings(r, "shoppingCartIdList")) {
            JsonObject c = cartRow(member, id);
            JsonObject[] gs = sku(Data.str(c, "skuId"));
            if (Data.num(c, "goodsNum").intValue() > Data.num(gs[1], "stock").intValue()) {
                throw new ApiException(409, Data.str(gs[0], "name") + " 库存不足");
            }
            lines.add(Data.obj("skuId", Data.num(c, "skuId"), "goodsNum", Data.num(c, "goodsNum"), "cartId", Data.num(c, "id")));
        }
        return startPending(member, lines, r);
    }

    /** {couponCode}: the pending order with that coupon (empty = none). */
    private Object selectCoupon(Request r) {
        String member = member(r);
        JsonObject p = pending(member);
        if (p == null) throw ApiException.notFound("没有待提交的订单");
        String code = r.first("couponCode");
        if (code != null) {
            JsonObject preview = preview(p, r);
            boolean usable = false;
            for (JsonElement e : preview.getAsJsonArray("couponList")) {
                if (same(e.getAsJsonObject(), "couponCode", code)) usable = true;
            }
            if (!usable) throw ApiException.badRequest("该优惠券不可用");
        }
        p.addProperty("couponCode", code);
        return preview(p, r);
    }

    /** Of these coupons, the member's usable on an amount (cents): not used, in time, its least met. */
    static List<JsonObject> usableCoupons(List<JsonObject> coupons, String member, long amount) {
        String now = now();
        return coupons.stream().filter(c -> same(c, "memberId", member) && "NOT_USED".equals(Data.str(c, "couponStatus"))
                && Data.str(c, "beginTime").compareTo(now) <= 0 && Data.str(c, "endTime").compareTo(now) >= 0
                && Data.num(c, "cashLeast").longValue() <= amount).collect(Collectors.toList());
    }

    /** The pending order priced: lines, member privilege (the SKU's discount), coupon, pay money. */
    private JsonObject preview(JsonObject p, Request r) {
        String member = Data.str(p, "memberId");
        JsonArray goods = new JsonArray();
        long total = 0, privilege = 0;
        JsonObject store = null;
        for (JsonElement e : p.getAsJsonArray("lines")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject[] gs = sku(Data.str(line, "skuId"));
            if (store == null) store = row("stores", Data.str(gs[0], "storeId"), "店铺");
            int num = Data.num(line, "goodsNum").intValue();
            long price = Data.num(gs[1], "salesPrice").longValue();
            long off = Data.num(gs[1], "discountPrice").longValue() * num;
            total += price * num;
            privilege += off;
            goods.add(Data.obj("goodsId", Data.str(gs[0], "id"), "goodsName", Data.str(gs[0], "name"),
                    "skuId", Data.str(gs[1], "id"), "skuName", Data.str(gs[1], "name"),
                    "skuAttribute", Data.str(gs[1], "attribute"), "imageUrl", r.url(Data.str(gs[0], "imageUrl")),
                    "salesPrice", String.valueOf(price), "goodsNum", String.valueOf(num),
                    "totalPrice", String.valueOf(price * num), "privilegeFee", String.valueOf(off),
                    "couponFee", "0", "points", "0", "pointFee", "0", "activityFee", "0", "discountFee", String.valueOf(off),
                    "payMoney", String.valueOf(price * num - off)));
        }
        long afterPrivilege = total - privilege;
        List<JsonObject> coupons = usableCoupons(table("coupons"), member, afterPrivilege);
        String code = Data.str(p, "couponCode");
        JsonObject coupon = code == null ? null : coupons.stream().filter(c -> same(c, "couponCode", code)).findFirst().orElse(null);
        long couponFee = coupon == null ? 0 : Math.min(afterPrivilege, Data.num(coupon, "cashFee").longValue());
        JsonArray couponList = new JsonArray();
        for (JsonObject c : coupons) couponList.add(coupon(c));
        return Data.obj("storeId", Data.str(store, "id"), "storeName", Data.str(store, "name"),
                "storeType", Data.str(store, "storeType"), "goodsList", goods, "couponList", couponList,
                "totalPrice", String.valueOf(total), "expressCost", "0", "privilegeLevel", "1",
                "privilegeDesc", "会员优惠", "privilegeDiscount", "0", "privilegeFee", String.valueOf(privilege),
                "couponCode", coupon == null ? null : code, "couponName", coupon == null ? null : Data.str(coupon, "couponName"),
                "couponFee", String.valueOf(couponFee), "points", "0", "pointFee", "0", "activityFee", "0",
                "discountFee", String.valueOf(privilege + couponFee), "payMoney", String.valueOf(afterPrivilege - couponFee));
    }

    /** A coupon as the app reads it (CouponBean / TRTJKApiMallOrderCreateCouponBean). */
    private static JsonObject coupon(JsonObject c) {
        JsonObject o = c.deepCopy();
        o.remove("memberId");
        o.remove("orderId");
        o.addProperty("isLock", "NO");
        return o;
    }

    /**
     * TRTJKApiOrderWaitPayRequestBean {deliverType FREE_EXPRESS (addressId needed) or SHOP_PICK
     * (shopId needed), addressId, shopId, isInvoice, invoice, buyerMessage}: the pending order
     * becomes an order waiting for payment; its cart rows leave the cart, its coupon is taken.
     * -> {orderId, orderNo, payNo, createTime}.
     */
    private Object createOrder(Request r) {
        String member = member(r);
        JsonObject p = pending(member);
        if (p == null) throw ApiException.notFound("没有待提交的订单");
        String deliver = r.first("deliverType");
        if (deliver == null) deliver = "FREE_EXPRESS";
        JsonObject address = null, shop = null;
        if (deliver.equalsIgnoreCase("SHOP_PICK")) {
            shop = data.find("stores", "id", r.first("shopId"));
            if (shop == null) throw ApiException.badRequest("请选择自提门店");
            deliver = "SHOP_PICK";
        } else if (deliver.equals("FREE_EXPRESS")) {
            String addressId = r.first("addressId");
            address = addressId == null ? null : rows("addresses", a -> same(a, "memberId", member)
                    && same(a, "id", addressId)).stream().findFirst().orElse(null);
            if (address == null) throw ApiException.badRequest("请选择收货地址");
        } else {
            throw ApiException.badRequest("未知的配送方式: " + deliver);
        }
        JsonObject preview = preview(p, r);
        for (JsonElement e : preview.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject[] gs = sku(Data.str(line, "skuId"));
            if (Integer.parseInt(Data.str(line, "goodsNum")) > Data.num(gs[1], "stock").intValue()) {
                throw new ApiException(409, Data.str(gs[0], "name") + " 库存不足");
            }
        }
        long id = nextId("orders");
        String created = now();
        String stamp = created.replaceAll("[^0-9]", "");
        JsonArray goods = new JsonArray();
        int count = 0, n = 0;
        for (JsonElement e : preview.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject().deepCopy();
            line.addProperty("id", id * 100 + (++n));
            line.addProperty("imageUrl", Data.str(sku(Data.str(line, "skuId"))[0], "imageUrl"));
            line.addProperty("refundStatus", (String) null);
            count += Integer.parseInt(Data.str(line, "goodsNum"));
            goods.add(line);
        }
        JsonObject order = Data.obj("id", id, "orderNo", "MO" + stamp + id, "payNo", "PN" + stamp + id,
                "memberId", Long.parseLong(member), "storeId", Long.parseLong(Data.str(preview, "storeId")),
                "storeName", Data.str(preview, "storeName"), "storeType", Data.str(preview, "storeType"),
                "goodsPrice", Long.parseLong(Data.str(preview, "totalPrice")), "expressCost", 0,
                "privilegeFee", Long.parseLong(Data.str(preview, "privilegeFee")),
                "couponFee", Long.parseLong(Data.str(preview, "couponFee")), "couponCode", Data.str(preview, "couponCode"),
                "discountFee", Long.parseLong(Data.str(preview, "discountFee")),
                "payMoney", Long.parseLong(Data.str(preview, "payMoney")), "createdTime", created,
                "deliverType", deliver, "userOrderStatus", "WAIT_PAYMENT", "payStatus", "UNPAID", "payChannel", null,
                "totalGoodsNum", count, "commentStatus", "NO", "refundOrderStatus", null, "cancelReason", null,
                "buyerMessage", r.first("buyerMessage"), "isInvoice", r.first("isInvoice"),
                "invoice", Data.tree(r.param("invoice") == null ? null : Data.GSON.fromJson(r.param("invoice"), JsonObject.class)),
                "address", address == null ? null : Data.obj("name", Data.str(address, "name"), "phone", Data.str(address, "phone"),
                        "allAddress", allAddress(address)),
                "shop", shop == null ? null : Data.obj("id", Data.num(shop, "id"), "name", Data.str(shop, "name"),
                        "address", Data.str(shop, "address"), "phone", Data.str(shop, "contactPhone")),
                "goodsList", goods, "express", null, "deleted", false);
        add("orders", order);
        String code = Data.str(preview, "couponCode");
        if (code != null) {
            rows("coupons", c -> same(c, "memberId", member) && same(c, "couponCode", code)).forEach(c -> {
                c.addProperty("couponStatus", "USED");
                c.addProperty("orderId", id);
            });
        }
        List<String> cartIds = new ArrayList<>();
        for (JsonElement e : p.getAsJsonArray("lines")) {
            String cartId = Data.str(e.getAsJsonObject(), "cartId");
            if (cartId != null) cartIds.add(cartId);
        }
        removeRows("carts", c -> same(c, "memberId", member) && cartIds.contains(Data.str(c, "id")));
        removeRows("pending", x -> same(x, "memberId", member));
        return Data.obj("orderId", id, "orderNo", Data.str(order, "orderNo"), "payNo", Data.str(order, "payNo"),
                "createTime", created);
    }

    private String allAddress(JsonObject a) {
        return Data.str(a, "areaName") + Data.str(a, "address");
    }

    /**
     * A service order from a service's preview (PascalCase, TRTJKApiServiceOrderPreRequestParm):
     * kept waiting for payment. -> {OrderID, PrePayOrderID, createTime}.
     */
    private Object createServiceOrder(Request r) {
        String member = member(r);
        JsonElement details = r.param("DetailList") == null ? null : Data.GSON.fromJson(r.param("DetailList"), JsonElement.class);
        if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) {
            throw ApiException.badRequest("缺少服务项目");
        }
        String amount = r.require("Amount");
        long id = nextId("serviceOrders");
        String created = now();
        String stamp = created.replaceAll("[^0-9]", "");
        JsonObject order = Data.obj("id", id, "OrderID", "SO" + stamp + id, "PrePayOrderID", "SP" + stamp + id,
                "memberId", Long.parseLong(member), "Subbh", r.first("Subbh"), "Phone", r.first("Phone"), "Amount", amount,
                "PayAmount", r.first("PayAmount"), "DetailList", details, "status", "WAIT_PAYMENT", "createTime", created);
        add("serviceOrders", order);
        return Data.obj("OrderID", Data.str(order, "OrderID"), "PrePayOrderID", Data.str(order, "PrePayOrderID"),
                "createTime", created);
    }

    /** The shops (the main data's stores) an order can be picked up at. */
    private Object pickupShops(Request r) {
        member(r);
        List<JsonObject> stores = data.table("stores");
        stores.sort(Data.byNum("id"));
        return stores.stream().map(st -> Data.obj("shopId", Data.str(st, "id"), "shopName", Data.str(st, "name"),
                "address", Data.str(st, "address"), "phone", Data.str(st, "contactPhone"))).collect(Collectors.toList());
    }

    /** The VAT invoice details of the member's last VAT invoice, or null. */
    private Object vatInvoice(String member) {
        List<JsonObject> orders = rows("orders", o -> same(o, "memberId", member) && o.get("invoice") != null
                && o.get("invoice").isJsonObject() && "VAT_INVOICE".equals(Data.str(o.getAsJsonObject("invoice"), "invoiceType")));
        if (orders.isEmpty()) return null;
        JsonObject inv = orders.get(orders.size() - 1).getAsJsonObject("invoice");
        return Data.obj("companyName", Data.str(inv, "invoiceTitle"), "taxpayerNumber", Data.str(inv, "taxpayerNumber"),
                "registeredAddress", Data.str(inv, "registeredAddress"), "telephone", Data.str(inv, "telephone"),
                "depositBank", Data.str(inv, "depositBank"), "bankAccount", Data.str(inv, "bankAccount"));
    }

    // ── addresses ──────────────────────────────────────────────────────

    /** The member's addresses, the default first. */
    private List<JsonObject> addresses(String member) {
        List<JsonObject> rows = rows("addresses", a -> same(a, "memberId", member));
        rows.sort(Comparator.comparing((JsonObject a) -> !"YES".equals(Data.str(a, "isDefault"))).thenComparing(Data.byNum("id")));
        return rows;
    }

    /** {id, name, phone, provinceId, cityId, districtId, address, allAddress, isDefault}. */
    private JsonObject address(JsonObject a) {
        return Data.obj("id", Data.str(a, "id"), "name", Data.str(a, "name"), "phone", Data.str(a, "phone"),
                "provinceId", Data.str(a, "provinceId"), "cityId", Data.str(a, "cityId"), "districtId", Data.str(a, "districtId"),
                "address", Data.str(a, "address"), "allAddress", allAddress(a), "isDefault", Data.str(a, "isDefault"));
    }

    private Object defaultAddress(Request r) {
        List<JsonObject> rows = addresses(member(r));
        return rows.isEmpty() || !"YES".equals(Data.str(rows.get(0), "isDefault")) ? null : address(rows.get(0));
    }

    /** Checks and stores the fields of an address (name, phone, area ids, address, isDefault). */
    private void fill(JsonObject a, Request r, String member) {
        String name = r.require("name");
        String phone = r.require("phone");
        if (!phone.matches("1\\d{10}")) throw ApiException.badRequest("手机号格式不正确");
        String address = r.require("address");
        String[] ids = {r.require("provinceId"), r.require("cityId"), r.require("districtId")};
        StringBuilder areaName = new StringBuilder();
        List<JsonObject> level = table("areas");
        for (String id : ids) {
            JsonObject area = level.stream().filter(x -> same(x, "id", id)).findFirst()
                    .orElseThrow(() -> ApiException.badRequest("请选择所在地区"));
            areaName.append(Data.str(area, "name"));
            level = new ArrayList<>();
            if (area.has("children")) for (JsonElement e : area.getAsJsonArray("children")) level.add(e.getAsJsonObject());
        }
        boolean isDefault = "YES".equalsIgnoreCase(r.first("isDefault")) || addresses(member).isEmpty();
        if (isDefault) rows("addresses", x -> same(x, "memberId", member)).forEach(x -> x.addProperty("isDefault", "NO"));
        a.addProperty("name", name);
        a.addProperty("phone", phone);
        a.addProperty("provinceId", ids[0]);
        a.addProperty("cityId", ids[1]);
        a.addProperty("districtId", ids[2]);
        a.addProperty("areaName", areaName.toString());
        a.addProperty("address", address);
        a.addProperty("isDefault", isDefault ? "YES" : "NO");
    }

    /** A new address (the member's first one is the default). -> its id. */
    private Object addAddress(Request r) {
        String member = member(r);
        JsonObject a = Data.obj("id", nextId("addresses"), "memberId", Long.parseLong(member));
        fill(a, r, member);
        add("addresses", a);
        return Data.str(a, "id");
    }

    private JsonObject ownAddress(String member, String id) {
        return rows("addresses", a -> same(a, "memberId", member) && same(a, "id", id)).stream().findFirst()
                .orElseThrow(() -> ApiException.notFound("收货地址不存在"));
    }

    private Object updateAddress(Request r) {
        String member = member(r);
        JsonObject a = ownAddress(member, r.require("id"));
        boolean wasDefault = "YES".equals(Data.str(a, "isDefault"));
        fill(a, r, member);
        if (wasDefault && !"YES".equals(Data.str(a, "isDefault"))) {
            addresses(member).stream().filter(x -> x != a).findFirst().ifPresent(x -> x.addProperty("isDefault", "YES"));
        }
        return Data.str(a, "id");
    }

    /** {id}: removes it; when it was the default, the next one becomes the default. */
    private Object deleteAddress(Request r) {
        String member = member(r);
        JsonObject a = ownAddress(member, r.require("id"));
        removeRows("addresses", x -> x == a);
        if ("YES".equals(Data.str(a, "isDefault"))) {
            addresses(member).stream().findFirst().ifPresent(x -> x.addProperty("isDefault", "YES"));
        }
        return new JsonObject();
    }

    // ── the cashier ────────────────────────────────────────────────────

    /**
     * The payment gateway's cashier page (prepayid = an order's payNo or a service order's
     * PrePayOrderID). A stand-in: it shows the order and that nothing can be paid here, and its one
     * button leaves the cashier through the gateway's bridge (window.test.appback: cancelled). The
     * order stays waiting for payment.
     */
    private Object cashier(Request r) {
        // A real payment gateway's cashier lets the buyer pay the order behind the prepay id. This
        // page offers no way to pay, so a mall order found here stays WAIT_PAYMENT until it is
        // cancelled or is marked CLOSED once it is looked up after PAY_MINUTES.
        String prepay = r.first("prepayid");
        JsonObject order = prepay == null ? null : find("orders", "payNo", prepay);
        JsonObject service = prepay == null ? null : find("serviceOrders", "PrePayOrderID", prepay);
        String what;
        if (order != null) {
            what = "订单 " + WebPages.esc(Data.str(order, "orderNo")) + "，应付 ￥"
                    + Data.fmt(Data.num(order, "payMoney").doubleValue() / 100, 2);
        } else if (service != null) {
            what = "服务订单 " + WebPages.esc(Data.str(service, "OrderID")) + "，应付 ￥" + WebPages.esc(Data.str(service, "Amount"));
        } else {
            what = "未找到待支付的订单";
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>收银台</title></head><body>"
                + "<h3>收银台</h3><p id=\"order\">" + what + "</p>"
                + "<p>此为演示环境：不提供任何支付方式，订单保持待付款。</p>"
                + "<button id=\"back\" onclick=\"if(window.test){window.test.appback();}\">返回商户</button>"
                + "</body></html>";
        return StandInServer.Raw.html(200, html);
    }

    // ── orders ─────────────────────────────────────────────────────────

    /** Minutes an order waits for payment before it closes. */
    static final int PAY_MINUTES = 30;

    /** An order still waiting for payment after PAY_MINUTES closes (its coupon comes back). */
    private void expire(JsonObject o) {
        if (!"WAIT_PAYMENT".equals(Data.str(o, "userOrderStatus"))) return;
        LocalDateTime created = LocalDateTime.parse(Data.str(o, "createdTime"), UserHandler.TIME);
        if (created.plusMinutes(PAY_MINUTES).isBefore(LocalDateTime.now())) {
            o.addProperty("userOrderStatus", "CLOSED");
            o.addProperty("cancelReason", "超时未支付");
            releaseCoupon(o);
        }
    }

    private void releaseCoupon(JsonObject o) {
        String code = Data.str(o, "couponCode");
        if (code == null) return;
        rows("coupons", c -> same(c, "couponCode", code) && same(c, "orderId", Data.str(o, "id"))).forEach(c -> {
            c.addProperty("couponStatus", "NOT_USED");
            c.remove("orderId");
        });
    }

    private JsonObject ownOrder(String member, String id) {
        JsonObject o = rows("orders", x -> same(x, "memberId", member) && same(x, "id", id) && !Data.bool(x, "deleted"))
                .stream().findFirst().orElseThrow(() -> ApiException.notFound("订单不存在"));
        expire(o);
        return o;
    }

    private static boolean status(JsonObject o, String... any) {
        for (String st : any) if (st.equals(Data.str(o, "userOrderStatus"))) return true;
        return false;
    }

    /** A line of an order as TRTJKApiMallOrderGoodsBean / OrderDetailGoodsBean read it. */
    private JsonObject line(JsonObject o, JsonObject l, Request r) {
        JsonObject refund = lastRefund(Data.str(l, "id"));
        boolean canRefund = status(o, "WAIT_RECEIVE", "WAIT_PICK", "SUCCESS") && (refund == null
                || "REFUND_CANCELED".equals(Data.str(refund, "status")) || "REFUND_APPLY_DENY".equals(Data.str(refund, "status")));
        return Data.obj("id", Data.str(l, "id"), "childOrderId", Data.str(l, "id"), "orderId", Data.str(o, "id"),
                "goodsId", Data.str(l, "goodsId"), "goodsName", Data.str(l, "goodsName"), "skuId", Data.str(l, "skuId"),
                "skuName", Data.str(l, "skuName"), "skuAttribute", Data.str(l, "skuAttribute"),
                "skuImageUrl", r.url(Data.str(l, "imageUrl")), "unitPrice", Data.str(l, "salesPrice"),
                "goodsNum", Data.str(l, "goodsNum"), "totalPrice", Data.str(l, "totalPrice"),
                "privilegeFee", Data.str(l, "privilegeFee"), "couponFee", Data.str(l, "couponFee"),
                "payMoney", Data.str(l, "payMoney"), "canApplyRefund", canRefund ? "YES" : "NO",
                "lastRefundOrderId", refund == null ? null : Data.str(refund, "id"),
                "lastRefundOrderStatus", refund == null ? "" : Data.str(refund, "status"));
    }

    /** An order as the lists read it (TRTJKApiMallOrderListBean). */
    private JsonObject orderItem(JsonObject o, Request r) {
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goodsList")) goods.add(line(o, e.getAsJsonObject(), r));
        return Data.obj("id", Data.num(o, "id"), "orderNo", Data.str(o, "orderNo"), "payNo", Data.str(o, "payNo"),
                "storeId", Data.num(o, "storeId"), "storeName", Data.str(o, "storeName"), "storeType", Data.str(o, "storeType"),
                "memberId", Data.num(o, "memberId"), "goodsPrice", Data.num(o, "goodsPrice"), "discountFee", Data.num(o, "discountFee"),
                "payMoney", Data.num(o, "payMoney"), "createdTime", Data.str(o, "createdTime"), "deliverType", Data.str(o, "deliverType"),
                "userOrderStatus", Data.str(o, "userOrderStatus"), "payStatus", Data.str(o, "payStatus"),
                "totalGoodsNum", Data.num(o, "totalGoodsNum"), "commentStatus", Data.str(o, "commentStatus"),
                "refundOrderStatus", Data.str(o, "refundOrderStatus"), "goodsList", goods);
    }

    /** {statusList: [userOrderStatus] (none: all), pageNo, pageSize} -> {total, pages, list}, newest first. */
    private Object orderList(Request r) {
        String member = member(r);
        List<String> statuses = strings(r, "statusList");
        List<JsonObject> rows = rows("orders", o -> same(o, "memberId", member) && !Data.bool(o, "deleted"));
        rows.forEach(this::expire);
        rows = rows.stream().filter(o -> statuses.isEmpty() || statuses.contains(Data.str(o, "userOrderStatus")))
                .sorted(Data.byStr("createdTime").reversed().thenComparing(Data.byNum("id").reversed()))
                .collect(Collectors.toList());
        int size = Math.min(100, Math.max(1, r.intParam(10, "pageSize")));
        return Data.obj("total", rows.size(), "pages", (rows.size() + size - 1) / size,
                "list", Data.page(rows, r).stream().map(o -> orderItem(o, r)).collect(Collectors.toList()));
    }

    /** An order with its amounts, delivery (express or shop) and lines (OrderDetailBean). */
    private JsonObject orderDetail(JsonObject o, Request r) {
        JsonObject address = o.has("address") && o.get("address").isJsonObject() ? o.getAsJsonObject("address") : new JsonObject();
        JsonObject express = o.has("express") && o.get("express").isJsonObject() ? o.getAsJsonObject("express") : null;
        List<JsonObject> traces = express == null ? new ArrayList<>() : traces(express);
        JsonObject last = traces.isEmpty() ? null : traces.get(0);
        JsonObject shop = o.has("shop") && o.get("shop").isJsonObject() ? o.getAsJsonObject("shop") : new JsonObject();
        JsonArray goods = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("goodsList")) goods.add(line(o, e.getAsJsonObject(), r));
        return Data.obj("id", Data.str(o, "id"), "orderNo", Data.str(o, "orderNo"), "payNo", Data.str(o, "payNo"),
                "payChannel", Data.str(o, "payChannel"), "storeId", Data.str(o, "storeId"), "storeName", Data.str(o, "storeName"),
                "storeType", Data.str(o, "storeType"), "memberId", Data.str(o, "memberId"), "goodsPrice", Data.str(o, "goodsPrice"),
                "expressCost", Data.str(o, "expressCost"), "privilegeFee", Data.str(o, "privilegeFee"),
                "couponFee", Data.str(o, "couponFee"), "points", "0", "pointFee", "0", "activityFee", "0",
                "discountFee", Data.str(o, "discountFee"), "payMoney", Data.str(o, "payMoney"),
                "cancelReason", Data.str(o, "cancelReason"), "createdTime", Data.str(o, "createdTime"),
                "deliverType", Data.str(o, "deliverType"), "userOrderStatus", Data.str(o, "userOrderStatus"),
                "express", Data.obj("consigneeName", Data.str(address, "name"), "consigneePhone", Data.str(address, "phone"),
                        "allAddress", Data.str(address, "allAddress"),
                        "expressContext", last == null ? null : Data.str(last, "context"),
                        "expressTime", last == null ? null : Data.str(last, "time")),
                "shop", Data.obj("shopName", Data.str(shop, "name"), "shopTel", Data.str(shop, "phone"),
                        "fullAddress", Data.str(shop, "address")),
                "goodsList", goods, "totalGoodsNum", Data.str(o, "totalGoodsNum"),
                "refundOrderStatus", Data.str(o, "refundOrderStatus"));
    }

    /** The tracking steps of a parcel so far, newest first: one per hour since it was sent. */
    private List<JsonObject> traces(JsonObject express) {
        LocalDateTime sent = LocalDateTime.parse(Data.str(express, "sentTime"), UserHandler.TIME);
        List<JsonObject> steps = table("expressTraces");
        steps.sort(Data.byNum("step"));
        boolean signed = "SIGNED".equals(Data.str(express, "state"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject st : steps) {
            LocalDateTime at = sent.plusHours(Data.num(st, "step").longValue());
            if (at.isAfter(LocalDateTime.now())) break;
            out.add(Data.obj("time", at.format(UserHandler.TIME), "context", Data.str(st, "content")));
        }
        if (signed) {
            out.add(Data.obj("time", sent.plusHours(steps.size()).format(UserHandler.TIME), "context", "已签收，感谢使用示例快递"));
        }
        java.util.Collections.reverse(out);
        return out;
    }

    /** id -> {waitPayLostTime: seconds left to pay}. */
    private Object waitPayTime(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        long left = 0;
        if (status(o, "WAIT_PAYMENT")) {
            LocalDateTime end = LocalDateTime.parse(Data.str(o, "createdTime"), UserHandler.TIME).plusMinutes(PAY_MINUTES);
            left = Math.max(0, java.time.Duration.between(LocalDateTime.now(), end).getSeconds());
        }
        return Data.obj("waitPayLostTime", left);
    }

    /** {id}: an order waiting for payment goes to the cashier again. -> {payNo, createTime}. */
    private Object payAgain(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        if (!status(o, "WAIT_PAYMENT")) throw ApiException.badRequest("订单当前不可支付");
        return Data.obj("orderId", Data.num(o, "id"), "orderNo", Data.str(o, "orderNo"), "payNo", Data.str(o, "payNo"),
                "createTime", Data.str(o, "createdTime"));
    }

    private JsonObject reason(String id, String type) {
        JsonObject reason = find("refundReasons", "id", id);
        if (reason == null || !same(reason, "type", type)) throw ApiException.badRequest("请选择原因");
        return reason;
    }

    /** {id, reasonId, explain}: an order waiting for payment is cancelled (its coupon comes back). */
    private Object cancelOrder(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        if (!status(o, "WAIT_PAYMENT")) throw ApiException.badRequest("订单当前不可取消");
        JsonObject reason = reason(r.require("reasonId"), "UNPAY_ORDER_CANCEL");
        o.addProperty("userOrderStatus", "CANCELED");
        o.addProperty("cancelReason", Data.str(reason, "reason"));
        releaseCoupon(o);
        return new JsonObject();
    }

    /** A refund of some lines of an order. */
    private JsonObject newRefund(JsonObject o, List<JsonObject> lines, String type, JsonObject reason, String explain,
                                 JsonArray images, String status) {
        long id = nextId("refunds");
        long money = lines.stream().mapToLong(l -> Long.parseLong(Data.str(l, "payMoney"))).sum();
        String now = now();
        JsonArray childIds = new JsonArray();
        lines.forEach(l -> childIds.add(Data.str(l, "id")));
        JsonObject refund = Data.obj("id", id, "refundOrderNo", "RO" + now.replaceAll("[^0-9]", "") + id,
                "orderId", Data.num(o, "id"), "memberId", Data.num(o, "memberId"), "childOrderIds", childIds, "type", type,
                "reasonId", Data.str(reason, "id"), "reason", Data.str(reason, "reason"), "explain", explain, "images", images,
                "applyRefundMoney", money, "refundMoney", money, "status", status, "applyTime", now, "express", null);
        add("refunds", refund);
        o.addProperty("refundOrderStatus", status);
        return refund;
    }

    /** The latest refund of an order line, or null. */
    private JsonObject lastRefund(String childOrderId) {
        JsonObject last = null;
        for (JsonObject x : table("refunds")) {
            for (JsonElement e : x.getAsJsonArray("childOrderIds")) {
                if (e.getAsString().equals(childOrderId)) last = x;
            }
        }
        return last;
    }

    /** {id, reasonId, explain}: a paid order not yet sent is refunded whole (awaiting the shop). */
    private Object refundUndelivered(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        if (!status(o, "WAIT_DELIVER")) throw ApiException.badRequest("订单当前不可申请退款");
        if (Data.str(o, "refundOrderStatus") != null) throw ApiException.badRequest("已申请退款");
        JsonObject reason = reason(r.require("reasonId"), "PAYED_UNDELIVERY_REFUND");
        List<JsonObject> lines = new ArrayList<>();
        o.getAsJsonArray("goodsList").forEach(e -> lines.add(e.getAsJsonObject()));
        newRefund(o, lines, "PAYED_UNDELIVERY_REFUND", reason, r.first("explain"), new JsonArray(), "REFUND_APPLY");
        return new JsonObject();
    }

    /** {id}: a parcel or pickup is received: the order succeeds and can be evaluated. */
    private Object confirmReceipt(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        if (!status(o, "WAIT_RECEIVE", "WAIT_PICK")) throw ApiException.badRequest("订单当前不可确认收货");
        o.addProperty("userOrderStatus", "SUCCESS");
        o.addProperty("commentStatus", "NOT_COMMENT");
        if (o.has("express") && o.get("express").isJsonObject()) o.getAsJsonObject("express").addProperty("state", "SIGNED");
        return new JsonObject();
    }

    /** {id}: a cancelled, closed or completed order leaves the member's lists. */
    private Object deleteOrder(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        if (!status(o, "CANCELED", "CLOSED", "SUCCESS")) throw ApiException.badRequest("订单当前不可删除");
        o.addProperty("deleted", true);
        return new JsonObject();
    }

    /** {id}: the order's goods go into the cart again. */
    private Object buyAgain(Request r) {
        String member = member(r);
        JsonObject o = ownOrder(member, r.require("id"));
        for (JsonElement e : o.getAsJsonArray("goodsList")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject[] gs = sku(Data.str(l, "skuId"));
            int num = Integer.parseInt(Data.str(l, "goodsNum"));
            JsonObject row = cart(member).stream().filter(c -> same(c, "skuId", Data.str(gs[1], "id"))).findFirst().orElse(null);
            if (row == null) {
                add("carts", Data.obj("id", nextId("carts"), "memberId", Long.parseLong(member), "skuId", Data.num(gs[1], "id"),
                        "goodsId", Data.num(gs[0], "id"), "storeId", Data.num(gs[0], "storeId"), "goodsNum", num));
            } else {
                row.addProperty("goodsNum", Data.num(row, "goodsNum").intValue() + num);
            }
        }
        return new JsonObject();
    }

    /** id -> the order's parcel: {expressNo, expressCompany, state, traceList: [{time, context}]}. */
    private Object express(Request r) {
        JsonObject o = ownOrder(member(r), r.require("id"));
        if (!o.has("express") || !o.get("express").isJsonObject()) throw ApiException.notFound("订单还没有发货");
        JsonObject x = o.getAsJsonObject("express");
        return Data.obj("expressNo", Data.str(x, "expressNo"), "expressCompany", Data.str(x, "company"),
                "state", Data.str(x, "state"), "traceList", traces(x));
    }

    // ── refunds ────────────────────────────────────────────────────────

    /**
     * {childOrderId, reasonId, explain, images}: return a received line for a refund. The shop's
     * audit passes at once: the buyer then sends the goods back (WAIT_RETURN).
     */
    private Object applyRefund(Request r) {
        String member = member(r);
        String childId = r.require("childOrderId");
        JsonObject o = rows("orders", x -> same(x, "memberId", member) && !Data.bool(x, "deleted")).stream()
                .filter(x -> lineOf(x, childId) != null).findFirst().orElseThrow(() -> ApiException.notFound("订单商品不存在"));
        JsonObject l = lineOf(o, childId);
        if (!"YES".equals(Data.str(line(o, l, r), "canApplyRefund"))) throw ApiException.badRequest("该商品当前不可申请退款");
        JsonObject reason = reason(r.require("reasonId"), "RECEIVED_RETURN_REFUND");
        JsonArray images = new JsonArray();
        strings(r, "images").forEach(images::add);
        JsonObject refund = newRefund(o, java.util.Collections.singletonList(l), "RECEIVED_RETURN_REFUND", reason,
                r.first("explain"), images, "WAIT_RETURN");
        return Data.obj("refundId", Data.str(refund, "id"));
    }

    private static JsonObject lineOf(JsonObject o, String childId) {
        for (JsonElement e : o.getAsJsonArray("goodsList")) if (same(e.getAsJsonObject(), "id", childId)) return e.getAsJsonObject();
        return null;
    }

    private JsonObject ownRefund(String member, String orderOrRefundId, boolean byRefundId) {
        List<JsonObject> rows = rows("refunds", x -> same(x, "memberId", member)
                && same(x, byRefundId ? "id" : "orderId", orderOrRefundId));
        if (rows.isEmpty()) throw ApiException.notFound("退款单不存在");
        return rows.get(rows.size() - 1);
    }

    /** id (an order's id) -> its latest refund (RefundOrderDetailBean) with the refunded lines. */
    private Object refundDetail(Request r) {
        String member = member(r);
        JsonObject refund = ownRefund(member, r.require("id"), false);
        JsonObject o = ownOrder(member, Data.str(refund, "orderId"));
        JsonArray goods = new JsonArray();
        for (JsonElement e : refund.getAsJsonArray("childOrderIds")) goods.add(line(o, lineOf(o, e.getAsString()), r));
        return Data.obj("id", Data.str(o, "id"), "refundId", Data.str(refund, "id"), "refundOrderNo", Data.str(refund, "refundOrderNo"),
                "orderNo", Data.str(o, "orderNo"), "refundStatus", Data.str(refund, "status"), "refundType", Data.str(refund, "type"),
                "refundReason", Data.str(refund, "reason"), "explain", Data.str(refund, "explain"),
                "applyRefundMoney", Data.str(refund, "applyRefundMoney"), "refundMoney", Data.str(refund, "refundMoney"),
                "refundApplyTime", Data.str(refund, "applyTime"), "goodsList", goods);
    }

    /** {refundId, expressCompany, expressNo, phone}: the goods are sent back (RETURNING). */
    private Object refundExpress(Request r) {
        JsonObject refund = ownRefund(member(r), r.require("refundId"), true);
        if (!"WAIT_RETURN".equals(Data.str(refund, "status")) && !"AUDIT_PASS".equals(Data.str(refund, "status"))) {
            throw ApiException.badRequest("当前不需要寄回商品");
        }
        String phone = r.require("phone");
        if (!phone.matches("[0-9-]{7,13}")) throw ApiException.badRequest("联系电话格式不正确");
        refund.add("express", Data.obj("company", r.require("expressCompany"), "expressNo", r.require("expressNo"), "phone", phone));
        refund.addProperty("status", "RETURNING");
        JsonObject o = find("orders", "id", Data.str(refund, "orderId"));
        if (o != null) o.addProperty("refundOrderStatus", "RETURNING");
        return new JsonObject();
    }

    /** The member's refunds, newest first: {total, pages, list: [CsRefundOrderBean]}; id is the order's. */
    private Object refundList(Request r) {
        String member = member(r);
        List<JsonObject> rows = rows("refunds", x -> same(x, "memberId", member));
        java.util.Collections.reverse(rows);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : rows) {
            JsonObject o = find("orders", "id", Data.str(x, "orderId"));
            if (o == null) continue;
            JsonObject l = lineOf(o, x.getAsJsonArray("childOrderIds").get(0).getAsString());
            out.add(Data.obj("id", Data.str(o, "id"), "refundId", Data.str(x, "id"), "refundOrderNo", Data.str(x, "refundOrderNo"),
                    "refundStatus", Data.str(x, "status"), "refundType", Data.str(x, "type"),
                    "refundMoney", Data.str(x, "refundMoney"), "storeName", Data.str(o, "storeName"),
                    "goodsName", Data.str(l, "goodsName"), "skuAttribute", Data.str(l, "skuAttribute"),
                    "goodsNum", Data.str(l, "goodsNum"), "skuImageUrl", r.url(Data.str(l, "imageUrl"))));
        }
        int size = Math.min(100, Math.max(1, r.intParam(10, "pageSize")));
        return Data.obj("total", String.valueOf(out.size()), "pages", String.valueOf((out.size() + size - 1) / size),
                "list", Data.page(out, r));
    }

    // ── evaluations, coupons ───────────────────────────────────────────

    /**
     * GoodEvaluateParm {orderId, expressScore, serviceScore, goodsList: [{orderGoodsId, goodsScore,
     * content, imageUrl, isAnonymous}]}: a completed order's goods get their comments.
     */
    private Object evaluate(Request r) {
        String member = member(r);
        JsonObject o = ownOrder(member, r.require("orderId"));
        if (!status(o, "SUCCESS") || !"NOT_COMMENT".equals(Data.str(o, "commentStatus"))) {
            throw ApiException.badRequest("该订单不可评价");
        }
        JsonElement list = r.param("goodsList") == null ? null : Data.GSON.fromJson(r.param("goodsList"), JsonElement.class);
        if (list == null || !list.isJsonArray() || list.getAsJsonArray().size() == 0) throw ApiException.badRequest("请评价商品");
        JsonObject memberRow = data.find("members", "id", member);
        List<JsonObject> comments = new ArrayList<>();
        for (JsonElement e : list.getAsJsonArray()) {
            JsonObject ev = e.getAsJsonObject();
            JsonObject l = lineOf(o, Data.str(ev, "orderGoodsId"));
            if (l == null) throw ApiException.badRequest("订单中没有该商品");
            int score = Data.num(ev, "goodsScore").intValue();
            if (score < 1 || score > 5) throw ApiException.badRequest("评分应为1到5");
            String content = Data.str(ev, "content");
            if (content == null || content.trim().isEmpty()) content = "好评";
            boolean anonymous = "YES".equals(Data.str(ev, "isAnonymous"));
            String nick = Data.str(memberRow, "nickname");
            JsonArray images = ev.has("imageUrl") && ev.get("imageUrl").isJsonArray() ? ev.getAsJsonArray("imageUrl") : new JsonArray();
            comments.add(Data.obj("goodsId", Data.num(l, "goodsId"), "orderId", Data.num(o, "id"), "memberId", Long.parseLong(member),
                    "memberName", anonymous ? "匿名用户" : nick == null || nick.isEmpty() ? Data.str(memberRow, "phone") : nick,
                    "score", score, "content", content.trim(), "createdTime", now(), "images", images));
        }
        for (JsonObject c : comments) {
            c.addProperty("id", nextId("comments"));
            add("comments", c);
        }
        o.addProperty("commentStatus", "COMMENTED");
        o.addProperty("expressScore", r.first("expressScore"));
        o.addProperty("serviceScore", r.first("serviceScore"));
        return new JsonObject();
    }

    /** status NOT_USED, USED or EXPIRED (a not used coupon past its end) -> the member's coupons. */
    private Object coupons(Request r) {
        String member = member(r);
        String status = r.require("status");
        String now = now();
        return rows("coupons", c -> {
            if (!same(c, "memberId", member)) return false;
            boolean expired = "NOT_USED".equals(Data.str(c, "couponStatus")) && Data.str(c, "endTime").compareTo(now) < 0;
            String st = expired ? "EXPIRED" : Data.str(c, "couponStatus");
            return status.equals(st);
        }).stream().map(c -> {
            JsonObject o = coupon(c);
            o.addProperty("couponStatus", status);
            return o;
        }).collect(Collectors.toList());
    }
}
