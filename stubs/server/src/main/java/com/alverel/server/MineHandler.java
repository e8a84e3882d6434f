package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The member centre (我的): points and privileges, VAT invoice, messages, feedback, favourite
 * articles and goods and the area tree in {code, message, data}; the member's service and doctor
 * orders, their bookings, refunds and the health reports in the service backend's {Code, Message,
 * RequestID, Data}, where the member is known by the login token. Seeded from standin-mine.json
 * (its tables are added to the shared data; members, stores, services, doctors, messages, levels
 * and health records are those of standin-data.json). Nothing is ever paid: a payment is answered
 * "unpaid" and the order stays unpaid.
 */
final class MineHandler implements StandInServer.Area {

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter MONTH_DAY = DateTimeFormatter.ofPattern("MM-dd");
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    /** Minutes an order may stay unpaid. */
    private static final long PAY_MINUTES = 30;
    private static final String[] AM = {"09:00", "10:00", "11:00"};
    private static final String[] PM = {"14:00", "15:00", "16:00", "17:00"};

    private final Data data;
    private final UserHandler users;

    MineHandler(Data data) {
        this.data = data;
        this.users = new UserHandler(data);
        data.seed("standin-mine.json");
        // The seed's unpaid orders were placed when the server started.
        String now = now();
        for (String table : new String[]{"serviceOrders", "doctorOrders"}) {
            for (JsonObject o : data.table(table)) {
                if (Data.str(o, "createdTime") == null) o.addProperty("createdTime", now);
            }
        }
    }

    @Override
    public void register(StandInServer s) {
        s.api("GET", "area/list", r -> data.table("regions"));
        s.api("POST", "member/feedback", this::feedback);
        s.api("GET", "member/privilege/{memberId}", this::privilege);
        s.api("GET", "member/point/list", this::points);
        s.api("GET", "member/invoice/{memberId}", r -> invoiceOf(member(r.param("memberId"))));
        s.api("PUT", "member/invoice", this::saveInvoice);
        s.api("POST", "member/invoice", this::addInvoice);
        s.api("GET", "member/message/list", this::messages);
        s.api("GET", "member/collect/article/list", this::collectedArticles);
        s.api("POST", "member/collect/article/cancel", this::cancelArticle);
        s.api("GET", "member/collect/goods/list", this::collectedGoods);
        s.api("POST", "member/collect/goods/cancel", this::cancelGoods);

        s.cloud("cloud/service/order/list", r -> orders("serviceOrders", r, this::serviceOrder));
        s.cloud("cloud/service/order/detail", this::serviceOrderDetail);
        s.cloud("cloud/service/order/countdown", r -> countdown(order("serviceOrders", r)));
        s.cloud("cloud/service/order/pay", r -> pay(order("serviceOrders", r)));
        s.cloud("cloud/service/order/status", r -> changeStatus(order("serviceOrders", r), r.require("Action")));
        s.cloud("cloud/service/order/refund", r -> refund(order("serviceOrders", r), "0", r.require("Reason")));
        s.cloud("cloud/service/worktime", this::serviceTimes);
        s.cloud("cloud/service/doctor/list", this::freeDoctors);
        s.cloud("cloud/service/book", this::book);
        s.cloud("cloud/doctor/order/list", r -> orders("doctorOrders", r, this::doctorOrder));
        s.cloud("cloud/doctor/order/detail", this::doctorOrderDetail);
        s.cloud("cloud/doctor/order/countdown", r -> countdown(order("doctorOrders", r)));
        s.cloud("cloud/doctor/order/pay", r -> pay(order("doctorOrders", r)));
        s.cloud("cloud/doctor/order/status", r -> changeStatus(order("doctorOrders", r), r.require("Action")));
        s.cloud("cloud/doctor/order/refund", r -> refund(order("doctorOrders", r), "1", r.require("Reason")));
        s.cloud("cloud/refund/reasons", r -> data.rows("refundReasons", x -> r.require("Type").equals(Data.str(x, "type")))
                .stream().map(x -> Data.obj("Reason", Data.str(x, "reason"))).collect(Collectors.toList()));
        s.cloud("cloud/refund/detail", this::refundDetail);
        s.cloud("cloud/service/report/list", this::reports);
        s.raw("GET", "/report/{memberId}/{index}", this::reportPdf);
    }

    // ── lookups ─────────────────────────────────────────────────────────

    private static String now() {
        return LocalDateTime.now().format(UserHandler.TIME);
    }

    private JsonObject member(String id) {
        JsonObject m = data.find("members", "id", id);
        if (m == null) throw new ApiException(401, "请先登录");
        return m;
    }

    /** The member whose login token the request carries. */
    private JsonObject memberByToken(Request r) {
        String token = r.first("Token");
        JsonObject m = token == null ? null : data.find("members", "token", token);
        if (m == null) throw new ApiException(401, "请先登录");
        return m;
    }

    private JsonObject row(String table, String id, String what) {
        JsonObject o = data.find(table, "id", id);
        if (o == null) throw ApiException.notFound(what + "不存在");
        return o;
    }

    private static boolean same(JsonObject o, String field, String value) {
        return value != null && value.equals(Data.str(o, field));
    }

    // ── points, privileges, invoice, messages, feedback ─────────────────

    /** {memberId, content}: kept with the time it came. */
    private Object feedback(Request r) {
        JsonObject m = member(r.require("memberId"));
        String content = r.require("content");
        if (content.length() > 500) throw ApiException.badRequest("反馈内容不能超过500字");
        data.add("feedbacks", Data.obj("id", data.nextId("feedbacks"), "memberId", Data.num(m, "id"),
                "content", content, "time", now()));
        return "反馈已提交";
    }

    /** The member's level: the last of the levels (by minPoints) that the points reach; 0 = the first. */
    private int levelIndex(JsonObject m) {
        long points = Data.num(m, "points").longValue();
        List<JsonObject> levels = data.table("levels");
        levels.sort(Data.byNum("minPoints"));
        int index = 0;
        for (int i = 0; i < levels.size(); i++) {
            if (points >= Data.num(levels.get(i), "minPoints").longValue()) index = i;
        }
        return index;
    }

    /**
     * {memberId, memberName, avatar, pointCurrent, pointTotal (all gained), pointUsed, pointUsable,
     * growValue (= pointTotal), levelName, level (0-based), icon, memberLevelPrivilegeItems [{name, icon}]}.
     */
    private Object privilege(Request r) {
        JsonObject m = member(r.param("memberId"));
        JsonObject shown = users.member(m, r);
        String id = Data.str(m, "id");
        double gained = 0, used = 0;
        for (JsonObject p : data.rows("pointRecords", p -> id.equals(Data.str(p, "memberId")))) {
            double v = Data.num(p, "points").doubleValue();
            if (v > 0) gained += v;
            else used -= v;
        }
        int level = levelIndex(m);
        JsonArray items = new JsonArray();
        for (JsonObject p : data.table("levelPrivileges")) {
            if (Data.num(p, "level").intValue() <= level) {
                items.add(Data.obj("name", Data.str(p, "name"), "icon", r.url(Data.str(p, "icon"))));
            }
        }
        double current = Data.num(m, "points").doubleValue();
        return Data.obj("memberId", Data.num(m, "id"), "memberName", Data.str(shown, "memberName"),
                "avatar", Data.str(shown, "avatar"), "pointCurrent", current, "pointTotal", gained,
                "pointUsed", used, "pointUsable", current, "growValue", gained,
                "levelName", Data.str(shown, "levelName"),
                "icon", r.url("img/level-" + (level + 1) + ".png"), "memberLevelPrivilegeItems", items);
    }

    /**
     * memberId, income ("true": points gained, "false": points used; all when absent) -> [{title,
     * points, time}], newest first.
     */
    private Object points(Request r) {
        String id = Data.str(member(r.require("memberId")), "id");
        String income = r.first("income");
        List<JsonObject> rows = data.rows("pointRecords", p -> id.equals(Data.str(p, "memberId"))
                && (income == null || (Data.num(p, "points").doubleValue() > 0) == "true".equals(income)));
        rows.sort(Data.byStr("time").reversed());
        return rows.stream().map(p -> Data.obj("title", Data.str(p, "title"), "points", Data.num(p, "points"),
                "time", Data.str(p, "time"))).collect(Collectors.toList());
    }

    private static final String[] INVOICE_FIELDS = {"invoiceTitle", "taxpayerNumber", "registeredAddress",
            "telephone", "depositBank", "bankAccount"};

    /** The member's VAT invoice title, or null when none is stored. */
    private Object invoiceOf(JsonObject m) {
        JsonObject inv = data.find("invoices", "memberId", Data.str(m, "id"));
        if (inv == null) return null;
        JsonObject o = new JsonObject();
        for (String f : INVOICE_FIELDS) o.addProperty(f, Data.str(inv, f));
        return o;
    }

    /** {memberId, invoiceTitle, ...}: every field required; the member's one title is replaced. */
    private Object saveInvoice(Request r) {
        JsonObject m = member(r.require("memberId"));
        JsonObject inv = data.find("invoices", "memberId", Data.str(m, "id"));
        if (inv == null) throw ApiException.notFound("尚未添加发票信息");
        for (String f : INVOICE_FIELDS) inv.addProperty(f, r.require(f));
        return invoiceOf(m);
    }

    /** {memberId, invoiceTitle, ...}: the member's first title; a member keeps one. */
    private Object addInvoice(Request r) {
        JsonObject m = member(r.require("memberId"));
        if (data.find("invoices", "memberId", Data.str(m, "id")) != null) {
            throw ApiException.badRequest("发票信息已存在");
        }
        JsonObject inv = Data.obj("memberId", Data.num(m, "id"));
        for (String f : INVOICE_FIELDS) inv.addProperty(f, r.require(f));
        data.add("invoices", inv);
        return invoiceOf(m);
    }

    /**
     * memberId, type ("ORDER" 商品订单提醒, the default of a message without one, or "MEMBER" 会员消息)
     * -> {list [{id, content, isRead, updatedTime}]}, newest first.
     */
    private Object messages(Request r) {
        String id = Data.str(member(r.require("memberId")), "id");
        String type = "MEMBER".equals(r.first("type")) ? "MEMBER" : "ORDER";
        List<JsonObject> rows = data.rows("messages", x -> id.equals(Data.str(x, "memberId"))
                && type.equals(Data.str(x, "type") == null ? "ORDER" : Data.str(x, "type")));
        rows.sort(Data.byStr("updatedTime").reversed());
        JsonArray list = new JsonArray();
        for (JsonObject x : rows) {
            list.add(Data.obj("id", Data.num(x, "id"), "content", Data.str(x, "content"),
                    "isRead", Data.str(x, "isRead"), "updatedTime", Data.str(x, "updatedTime")));
        }
        return Data.obj("list", list);
    }

    // ── favourites ──────────────────────────────────────────────────────

    /** memberId -> {total, pages, list [article]}: the collected news articles, newest first. */
    private Object collectedArticles(Request r) {
        String id = Data.str(member(r.require("memberId")), "id");
        List<JsonObject> rows = data.rows("articleCollects", c -> id.equals(Data.str(c, "memberId"))
                && "YES".equals(Data.str(c, "status")));
        rows.sort(Data.byStr("time").reversed());
        JsonArray list = new JsonArray();
        for (JsonObject c : rows) {
            JsonObject a = data.find("newsArticles", "id", Data.str(c, "articleId"));
            if (a != null) list.add(NewsHandler.article(a, r));
        }
        return Data.obj("total", list.size(), "pages", 1, "list", list);
    }

    /** {memberId, cmsId}: the article leaves the member's favourites. */
    private Object cancelArticle(Request r) {
        String id = Data.str(member(r.require("memberId")), "id");
        String article = r.require("cmsId");
        JsonObject a = data.find("newsArticles", "cmsId", article);
        List<JsonObject> rows = data.rows("articleCollects", c -> id.equals(Data.str(c, "memberId"))
                && "YES".equals(Data.str(c, "status")) && a != null && same(c, "articleId", Data.str(a, "id")));
        if (rows.isEmpty()) throw ApiException.notFound("未收藏该文章");
        rows.forEach(c -> c.addProperty("status", "NO"));
        return "已取消收藏";
    }

    /** memberId -> {list [{goodsId, storeId, name, picture, price}]}, newest first. */
    private Object collectedGoods(Request r) {
        String id = Data.str(member(r.require("memberId")), "id");
        List<JsonObject> rows = data.rows("goodsFavorites", f -> id.equals(Data.str(f, "memberId"))
                && "YES".equals(Data.str(f, "status")));
        rows.sort(Data.byStr("time").reversed());
        return Data.obj("list", rows.stream().map(f -> Data.obj("goodsId", Data.num(f, "goodsId"),
                "storeId", Data.num(f, "storeId"), "name", Data.str(f, "name"), "picture", r.url(Data.str(f, "picture")),
                "price", Data.str(f, "price"))).collect(Collectors.toList()));
    }

    /** {memberId, goodsId}: the goods leaves the member's favourites. */
    private Object cancelGoods(Request r) {
        String id = Data.str(member(r.require("memberId")), "id");
        String goods = r.require("goodsId");
        List<JsonObject> rows = data.rows("goodsFavorites", f -> id.equals(Data.str(f, "memberId"))
                && "YES".equals(Data.str(f, "status")) && goods.equals(Data.str(f, "goodsId")));
        if (rows.isEmpty()) throw ApiException.notFound("未收藏该商品");
        rows.forEach(f -> f.addProperty("status", "NO"));
        return "已取消收藏";
    }

    // ── orders ──────────────────────────────────────────────────────────

    /** Status codes of service and doctor orders. */
    static final String UNBOOKED = "0", BOOKED = "1", DONE = "2", CANCELLED = "3", CLOSED = "4",
            TIMED_OUT = "5", REFUNDED = "6", UNPAID = "9";

    /** An unpaid order whose time to pay ran out is timed out. */
    private void expire(JsonObject o) {
        if (UNPAID.equals(Data.str(o, "status")) && secondsLeft(o) <= 0) {
            o.addProperty("status", TIMED_OUT);
            o.addProperty("cancelTime", now());
        }
    }

    private long secondsLeft(JsonObject o) {
        LocalDateTime created = LocalDateTime.parse(Data.str(o, "createdTime"), UserHandler.TIME);
        return Math.max(0, PAY_MINUTES * 60 - Duration.between(created, LocalDateTime.now()).getSeconds());
    }

    /** The member's orders of a table (deleted ones left out), newest first, a page of PageNo. */
    private List<JsonObject> orders(String table, Request r, java.util.function.BiFunction<JsonObject, Request, JsonObject> shape) {
        String id = Data.str(memberByToken(r), "id");
        List<JsonObject> rows = data.rows(table, o -> id.equals(Data.str(o, "memberId")) && !Data.bool(o, "deleted"));
        rows.forEach(this::expire);
        rows.sort(Data.byStr("createdTime").reversed());
        return Data.page(rows, r).stream().map(o -> shape.apply(o, r)).collect(Collectors.toList());
    }

    /** The member's order named by OrderId. */
    private JsonObject order(String table, Request r) {
        String member = Data.str(memberByToken(r), "id");
        JsonObject o = data.find(table, "id", r.first("OrderId", "OrderID"));
        if (o == null || !member.equals(Data.str(o, "memberId")) || Data.bool(o, "deleted")) {
            throw ApiException.notFound("订单不存在");
        }
        expire(o);
        return o;
    }

    private JsonObject store(JsonObject o) {
        JsonObject s = data.find("stores", "id", Data.str(o, "storeId"));
        return s != null ? s : new JsonObject();
    }

    private JsonObject service(JsonObject o) {
        JsonObject s = data.find("services", "id", Data.str(o, "serviceId"));
        return s != null ? s : new JsonObject();
    }

    private JsonObject doctor(String id) {
        JsonObject d = data.find("doctors", "id", id);
        return d != null ? d : new JsonObject();
    }

    private double price(JsonObject o) {
        return Data.num(service(o), "currentPrice").doubleValue();
    }

    /** A service order as the lists show it (MyServiceOrderBean). */
    private JsonObject serviceOrder(JsonObject o, Request r) {
        JsonObject sv = service(o);
        JsonObject st = store(o);
        JsonObject m = data.find("members", "id", Data.str(o, "memberId"));
        int count = Data.num(o, "quantity").intValue();
        int used = Data.num(o, "used").intValue();
        return Data.obj("OrderID", Data.str(o, "id"), "OrderDate", Data.str(o, "createdTime"),
                "MemberName", m == null ? null : Data.str(m, "name"), "SrvName", Data.str(sv, "name"),
                "StandardCount", String.valueOf(count), "GiftCount", "0", "RestCount", String.valueOf(count - used),
                "LastBillTime", Data.str(o, "visitTime"), "Notes", Data.str(sv, "description"),
                "Type", Data.str(o, "type"), "Client", Data.str(o, "storeId"), "SubName", Data.str(st, "name"),
                "Status", Data.str(o, "status"), "PerVistTime", Data.str(o, "visitTime"),
                "VistTime", Data.str(o, "visitTime"), "CancelTime", Data.str(o, "cancelTime"),
                "SrvID", Data.str(o, "serviceId"), "Area", Data.str(st, "address"));
    }

    /** The status as the detail screen shows it. */
    private static String statusText(String status) {
        switch (status) {
            case UNBOOKED: return "待预约";
            case BOOKED: return "待治疗";
            case DONE: return "已完成";
            case CANCELLED: return "已取消";
            case CLOSED: return "已关闭";
            case TIMED_OUT: return "已超时";
            case REFUNDED: return "退款成功";
            case UNPAID: return "待付款";
            default: return status;
        }
    }

    /** {OrderId, Token} -> ServiceOrderDetailBean; Status as text. */
    private Object serviceOrderDetail(Request r) {
        JsonObject o = order("serviceOrders", r);
        JsonObject sv = service(o);
        JsonObject st = store(o);
        JsonObject m = data.find("members", "id", Data.str(o, "memberId"));
        int quantity = Data.num(o, "quantity").intValue();
        double price = price(o);
        double off = Data.num(o, "offAmount").doubleValue();
        double amount = price * quantity;
        return Data.obj("OrderID", Data.str(o, "id"), "OrderTime", Data.str(o, "createdTime"),
                "MemberName", m == null ? null : Data.str(m, "name"), "SrvName", Data.str(sv, "name"),
                "SrvDesc", Data.str(sv, "description"), "Picurl", r.url(Data.str(sv, "picture")),
                "Quantity", String.valueOf(quantity), "Price", Data.fmt(price, 2), "AmountTax", Data.fmt(amount, 2),
                "OffAmount", Data.fmt(off, 2), "PayAmount", Data.fmt(amount - off, 2),
                "Workstation", Data.str(o, "workstation"), "SubName", Data.str(st, "name"),
                "SubTel", Data.str(st, "contactPhone"), "SubAddress", Data.str(st, "address"),
                "PaymentId", UNPAID.equals(Data.str(o, "status")) ? "未支付" : Data.str(o, "payment"),
                "BuyerNote", Data.str(o, "note"), "Tips", Data.str(sv, "subhead"),
                "Status", statusText(Data.str(o, "status")));
    }

    /** A doctor order as the list shows it (MyDoctorOrderBean). */
    private JsonObject doctorOrder(JsonObject o, Request r) {
        JsonObject d = doctor(Data.str(o, "doctorId"));
        JsonObject st = store(o);
        JsonObject m = data.find("members", "id", Data.str(o, "memberId"));
        return Data.obj("OrderID", Data.str(o, "id"), "DealID", Data.str(o, "dealId"), "DocCode", Data.str(d, "id"),
                "DocName", Data.str(d, "name"), "DeptName", Data.str(d, "department"),
                "OrderDate", Data.str(o, "createdTime"), "SubName", Data.str(st, "name"),
                "Amount", Data.fmt(Data.num(o, "price").doubleValue(), 2), "Status", Data.str(o, "status"),
                "Phone", m == null ? null : Data.str(m, "phone"), "Paydate", Data.str(o, "payTime"),
                "Paymentid", Data.str(o, "payment"), "VisDate", Data.str(o, "workDate"),
                "Vistime", "02".equals(Data.str(o, "workTime")) ? "下午" : "上午", "Notes", Data.str(o, "note"),
                "Visperson", Data.str(o, "patient"));
    }

    /** {OrderId, Token} -> DoctorOrderDetailBean. */
    private Object doctorOrderDetail(Request r) {
        JsonObject o = order("doctorOrders", r);
        JsonObject d = doctor(Data.str(o, "doctorId"));
        JsonObject st = store(o);
        LocalDate day = LocalDate.parse(Data.str(o, "workDate"), DAY);
        return Data.obj("TradeTime", Data.str(o, "payTime"), "txnId", Data.str(o, "txnId"), "OrderID", Data.str(o, "id"),
                "BillDate", Data.str(o, "createdTime"), "Address", Data.str(st, "address"),
                "WorkDate", Data.str(o, "workDate"), "WorkTime", Data.str(o, "workTime"),
                "Week", WEEK[day.getDayOfWeek().getValue() - 1], "Queue", Data.str(o, "queue"),
                "DocCode", Data.str(d, "id"), "DocName", Data.str(d, "name"), "DocTitle", Data.str(d, "jobTitle"),
                "Price", Data.fmt(Data.num(o, "price").doubleValue(), 2), "PatientName", Data.str(o, "patient"),
                "Status", Data.str(o, "status"),
                "PaymentId", UNPAID.equals(Data.str(o, "status")) ? "未支付" : Data.str(o, "payment"),
                "Notes", Data.str(o, "note"));
    }

    /** {Second}: the time left to pay an unpaid order. */
    private Object countdown(JsonObject o) {
        if (!UNPAID.equals(Data.str(o, "status"))) throw ApiException.badRequest("订单无需支付");
        return Data.obj("Second", String.valueOf(secondsLeft(o)));
    }

    /** No payment is made here: the order stays unpaid. */
    private Object pay(JsonObject o) {
        if (!UNPAID.equals(Data.str(o, "status"))) throw ApiException.badRequest("订单无需支付");
        throw new ApiException(402, "支付未完成，订单仍为待付款");
    }

    /**
     * Action "1" cancels an unpaid order; "2" deletes one that is unpaid or over (done, cancelled,
     * closed, timed out, refunded).
     */
    private Object changeStatus(JsonObject o, String action) {
        String status = Data.str(o, "status");
        if ("1".equals(action)) {
            if (!UNPAID.equals(status)) throw ApiException.badRequest("只有待付款的订单可以取消");
            o.addProperty("status", CANCELLED);
            o.addProperty("cancelTime", now());
            return "订单已取消";
        }
        if ("2".equals(action)) {
            if (!List.of(UNPAID, CANCELLED, CLOSED, TIMED_OUT, REFUNDED, DONE).contains(status)) {
                throw ApiException.badRequest("该订单不能删除");
            }
            o.addProperty("deleted", true);
            return "订单已删除";
        }
        throw ApiException.badRequest("未知操作: " + action);
    }

    /**
     * With a reason: an unpaid order is cancelled; a paid one not yet used (service: unbooked; doctor:
     * waiting for the visit) is refunded in full, kept as a refund (status "0" 退款中) and the order
     * becomes refunded.
     */
    private Object refund(JsonObject o, String type, String reason) {
        String status = Data.str(o, "status");
        if (UNPAID.equals(status)) {
            o.addProperty("status", CANCELLED);
            o.addProperty("cancelTime", now());
            o.addProperty("cancelReason", reason);
            return "订单已取消";
        }
        boolean refundable = "0".equals(type) ? UNBOOKED.equals(status) : BOOKED.equals(status);
        if (!refundable) throw ApiException.badRequest("当前订单状态不能申请退款");
        double amount = "0".equals(type) ? price(o) * Data.num(o, "quantity").intValue() - Data.num(o, "offAmount").doubleValue()
                : Data.num(o, "price").doubleValue();
        data.add("serviceRefunds", Data.obj("orderId", Data.str(o, "id"), "type", type, "status", "0",
                "amount", amount, "returnAmount", amount, "reason", reason, "time", now()));
        o.addProperty("status", REFUNDED);
        return "退款申请已提交";
    }

    /** {OrderId, Type ("0" service, "1" doctor), Token} -> ServiceRefundOrderDetailBean. */
    private Object refundDetail(Request r) {
        String type = "1".equals(r.first("Type")) ? "1" : "0";
        JsonObject o = order("1".equals(type) ? "doctorOrders" : "serviceOrders", r);
        JsonObject f = data.rows("serviceRefunds", x -> same(x, "orderId", Data.str(o, "id")) && same(x, "type", type))
                .stream().findFirst().orElseThrow(() -> ApiException.notFound("该订单没有退款"));
        String name, description, picture, quantity;
        if ("1".equals(type)) {
            JsonObject d = doctor(Data.str(o, "doctorId"));
            name = Data.str(d, "name") + " " + Data.str(d, "jobTitle");
            description = Data.str(d, "department") + " " + Data.str(o, "workDate");
            picture = Data.str(d, "avatar");
            quantity = "1";
        } else {
            JsonObject sv = service(o);
            name = Data.str(sv, "name");
            description = Data.str(sv, "description");
            picture = Data.str(sv, "picture");
            quantity = Data.str(o, "quantity");
        }
        return Data.obj("OrderID", Data.str(o, "id"), "Status", Data.str(f, "status"),
                "Amount", Data.fmt(Data.num(f, "amount").doubleValue(), 2),
                "ReturnAmount", Data.fmt(Data.num(f, "returnAmount").doubleValue(), 2), "ImgUrl", r.url(picture),
                "Name", name, "Description", description, "Quantity", quantity, "Reason", Data.str(f, "reason"),
                "Time", Data.str(f, "time"));
    }

    // ── booking ─────────────────────────────────────────────────────────

    /** The slots of one service taken on a day ("yyyy-MM-dd") by booked orders, as "HH:mm". */
    private List<String> taken(String serviceId, String day, String doctorId) {
        return data.rows("serviceOrders", o -> same(o, "serviceId", serviceId) && BOOKED.equals(Data.str(o, "status"))
                        && Data.str(o, "visitTime") != null && Data.str(o, "visitTime").startsWith(day)
                        && (doctorId == null || doctorId.equals(Data.str(o, "doctorId"))))
                .stream().map(o -> Data.str(o, "visitTime").substring(11, 16)).collect(Collectors.toList());
    }

    /**
     * {SrvID, Token} -> the next seven days from tomorrow: [{WorkDate "MM-dd", Week, WorkTime [{Title
     * 上午/下午, Time [{Value "HH:mm"}]}]}], the slots booked already left out.
     */
    private Object serviceTimes(Request r) {
        memberByToken(r);
        String serviceId = Data.str(row("services", r.require("SrvID"), "服务"), "id");
        List<JsonObject> days = new ArrayList<>();
        LocalDate day = LocalDate.now();
        for (int i = 1; i <= 7; i++) {
            LocalDate d = day.plusDays(i);
            List<String> taken = taken(serviceId, d.format(DAY), null);
            JsonArray work = new JsonArray();
            work.add(Data.obj("Title", "上午", "Time", slots(AM, taken)));
            work.add(Data.obj("Title", "下午", "Time", slots(PM, taken)));
            days.add(Data.obj("WorkDate", d.format(MONTH_DAY), "Week", WEEK[d.getDayOfWeek().getValue() - 1],
                    "WorkTime", work));
        }
        return days;
    }

    private static JsonArray slots(String[] times, List<String> taken) {
        JsonArray a = new JsonArray();
        for (String t : times) {
            if (!taken.contains(t)) a.add(Data.obj("Value", t));
        }
        return a;
    }

    /** "20240512" or "0512" (this year) -> "2024-05-12"; "0930" -> "09:30". */
    private static String day(String date) {
        String d = date.replace("-", "");
        if (d.length() == 4) d = LocalDate.now().getYear() + d;
        if (!d.matches("\\d{8}")) throw ApiException.badRequest("日期不正确: " + date);
        return d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8);
    }

    private static String time(String time) {
        String t = time.replace(":", "");
        if (!t.matches("\\d{4}")) throw ApiException.badRequest("时间不正确: " + time);
        return t.substring(0, 2) + ":" + t.substring(2);
    }

    /** {SrvID, Date, Time, Token} -> the doctors (DoctorBean) not booked for the service then. */
    private Object freeDoctors(Request r) {
        memberByToken(r);
        String serviceId = Data.str(row("services", r.require("SrvID"), "服务"), "id");
        String day = day(r.require("Date"));
        String time = time(r.require("Time"));
        List<JsonObject> doctors = data.table("doctors");
        doctors.sort(Data.byNum("sort"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : doctors) {
            if (taken(serviceId, day, Data.str(d, "id")).contains(time)) continue;
            out.add(Data.obj("PersonCode", Data.str(d, "id"), "PersonName", Data.str(d, "name"),
                    "PersonDesc", Data.str(d, "introduction"), "AttachFilePath", r.url(Data.str(d, "avatar")),
                    "PersonLevel", Data.str(d, "jobTitle")));
        }
        return out;
    }

    /**
     * {OrderId, Date, Time, Client, DocCode, Name, Phone, ContactPhone, Notes, Token}: an unbooked
     * order is booked for that day and time (special services, type "1", with a doctor) when the
     * slot is free.
     */
    private Object book(Request r) {
        JsonObject o = order("serviceOrders", r);
        if (!UNBOOKED.equals(Data.str(o, "status"))) throw ApiException.badRequest("该订单不能预约");
        String day = day(r.require("Date"));
        String time = time(r.require("Time"));
        if (!LocalDate.parse(day, DAY).isAfter(LocalDate.now())) throw ApiException.badRequest("请选择明天以后的时间");
        String doctorId = r.first("DocCode");
        if ("1".equals(Data.str(o, "type"))) {
            if (doctorId == null) throw ApiException.badRequest("请选择医生");
            row("doctors", doctorId, "医生");
            if (taken(Data.str(o, "serviceId"), day, doctorId).contains(time)) throw ApiException.badRequest("该医生此时段已约满");
        } else if (taken(Data.str(o, "serviceId"), day, null).contains(time)) {
            throw ApiException.badRequest("该时段已约满");
        }
        o.addProperty("status", BOOKED);
        o.addProperty("visitTime", day + " " + time + ":00");
        o.addProperty("doctorId", doctorId);
        o.addProperty("contactPhone", r.first("ContactPhone", "Phone"));
        o.addProperty("bookNote", r.first("Notes"));
        return "预约成功";
    }

    // ── health reports ──────────────────────────────────────────────────

    /** {Phone, Token} -> [{Url, DateTime}]: one PDF report per stored health record, newest first. */
    private Object reports(Request r) {
        JsonObject m = memberByToken(r);
        String id = Data.str(m, "id");
        List<JsonObject> records = data.rows("healthRecords", x -> id.equals(Data.str(x, "memberId")));
        List<JsonObject> out = new ArrayList<>();
        for (int i = records.size() - 1; i >= 0; i--) {
            out.add(Data.obj("Url", r.url("report/" + id + "/" + i + ".pdf"),
                    "DateTime", Data.str(records.get(i), "time")));
        }
        return out;
    }

    /** /report/{memberId}/{index}.pdf: the health record as a one-page PDF. */
    private Object reportPdf(Request r) {
        String index = r.param("index").replace(".pdf", "");
        String id = r.param("memberId");
        List<JsonObject> records = data.rows("healthRecords", x -> id.equals(Data.str(x, "memberId")));
        int i;
        try {
            i = Integer.parseInt(index);
        } catch (NumberFormatException e) {
            i = -1;
        }
        if (i < 0 || i >= records.size()) return StandInServer.Raw.html(404, "<p>报告不存在</p>");
        JsonObject x = records.get(i);
        List<String> lines = List.of("Health report", "Member " + id, "Time " + Data.str(x, "time"),
                "Height " + Data.str(x, "height") + " cm", "Weight " + Data.str(x, "weight") + " kg",
                "Blood pressure " + Data.str(x, "systolic") + "/" + Data.str(x, "diastolic") + " mmHg",
                "Heart rate " + Data.str(x, "heartRate") + " bpm", "Blood sugar " + Data.str(x, "bloodSugar") + " mmol/L");
        return new StandInServer.Raw(200, "application/pdf", pdf(lines));
    }

    /** A minimal one-page PDF with the lines in Helvetica. */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 14 Tf 50 780 Td 18 TL\n");
        for (String l : lines) {
            text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        text.append("ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) pdf.append(String.format("%010d 00000 n \n", offset));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        byte[] bytes = pdf.toString().getBytes(StandardCharsets.US_ASCII);
        out.write(bytes, 0, bytes.length);
        return out.toByteArray();
    }
}
