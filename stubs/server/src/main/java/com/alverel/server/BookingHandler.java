package com.alverel.server;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeParseException;
import java.util.List;

/**
 * Bookings of a store's services ("bookings"): a member books, the store's shop assistant
 * confirms or cancels and then confirms the arrival; the member may cancel while it waits.
 * Status: 1 waits for the store, 2 confirmed (waits for the visit), 3 cancelled, 4 arrived,
 * 5 timed out (a waiting booking whose day has passed; set when it is next read). The shop
 * assistants and their stores ("storeAssistants", by phone) are seeded from standin-booking.json.
 */
final class BookingHandler implements StandInServer.Area {

    private final Data data;

    BookingHandler(Data data) {
        this.data = data;
        data.seed("standin-booking.json");
    }

    @Override
    public void register(StandInServer s) {
        s.api("POST", "api/appointment/add", this::add);
        s.api("POST", "api/appointment/customer/info", this::customerBookings);
        s.api("POST", "api/appointment/customer/cancel", this::customerCancel);
        s.api("POST", "api/appointment/shop/assistant/customer/info", this::assistantBookings);
        s.api("POST", "api/appointment/shop/assistant/confirm", this::confirm);
        s.api("POST", "api/appointment/shop/assistant/cancel", this::assistantCancel);
        s.api("POST", "api/appointment/shop/assistant/confirm/arrive", this::arrive);
    }

    /**
     * memberId, memberMobile, memberName, projectId, storeId, reservationTime (yyyy-MM-dd, not
     * before today), remark -> the new booking's id; it waits for the store (status 1).
     */
    private Object add(Request r) {
        JsonObject member = data.find("members", "id", r.require("memberId"));
        if (member == null) throw ApiException.notFound("会员不存在");
        String storeId = r.require("storeId");
        JsonObject store = data.find("stores", "id", storeId);
        if (store == null) throw ApiException.notFound("门店不存在");
        JsonObject service = data.find("services", "id", r.require("projectId"));
        if (service == null) throw ApiException.notFound("服务项目不存在");
        if (!StoreHandler.offers(service, storeId)) throw ApiException.badRequest("该门店不提供此服务项目");
        LocalDate day = day(r.require("reservationTime"));
        if (day == null) throw ApiException.badRequest("预约日期格式不正确");
        if (day.isBefore(LocalDate.now())) throw ApiException.badRequest("不能预约今天之前的时间");
        String name = r.first("memberName");
        String mobile = r.first("memberMobile");
        String now = LocalDateTime.now().format(UserHandler.TIME);
        long id = data.nextId("bookings");
        data.add("bookings", Data.obj("id", id, "status", 1,
                "memberId", Data.num(member, "id"), "memberName", name != null ? name : Data.str(member, "name"),
                "memberMobile", mobile != null ? mobile : Data.str(member, "phone"),
                "storeId", Data.num(store, "id"), "storeName", Data.str(store, "name"),
                "projectId", Data.num(service, "id"), "projectName", Data.str(service, "name"),
                "reservationTime", day + " 00:00:00", "remark", r.first("remark"),
                "createTime", now, "updateTime", now));
        return String.valueOf(id);
    }

    /** memberId, status, currentPage, pageSize: the member's bookings in that status, newest first. */
    private Object customerBookings(Request r) {
        String memberId = r.require("memberId");
        return list(b -> memberId.equals(Data.str(b, "memberId")), r);
    }

    /** id, status (3): the member cancels a booking that still waits (status 1 or 2). */
    private Object customerCancel(Request r) {
        JsonObject b = booking(r);
        if (r.intParam(3, "status") != 3) throw ApiException.badRequest("不支持的状态");
        change(b, 3, "只能取消待确认或待到店的预约");
        return "取消成功";
    }

    /** supervisorPhone, status, currentPage, pageSize: the bookings of the assistant's stores. */
    private Object assistantBookings(Request r) {
        List<String> stores = assistantStores(r);
        return list(b -> stores.contains(Data.str(b, "storeId")), r);
    }

    /** id, confirmTime (yyyy-MM-dd HH:mm), confirmRemark: the store confirms a waiting booking. */
    private Object confirm(Request r) {
        JsonObject b = booking(r);
        String time = r.require("confirmTime");
        if (time(time) == null) throw ApiException.badRequest("到店时间格式不正确");
        if (Data.num(b, "status").intValue() != 1) throw ApiException.badRequest("只能确认待确认的预约");
        b.addProperty("confirmTime", time);
        b.addProperty("confirmRemark", r.first("confirmRemark"));
        b.addProperty("confirmOperatingTime", LocalDateTime.now().format(UserHandler.TIME));
        change(b, 2, "只能确认待确认的预约");
        return "确认成功";
    }

    /** id, confirmRemark (the reason), confirmTime (kept when given): the store cancels. */
    private Object assistantCancel(Request r) {
        JsonObject b = booking(r);
        int status = Data.num(b, "status").intValue();
        if (status != 1 && status != 2) throw ApiException.badRequest("只能取消待确认或待到店的预约");
        b.addProperty("confirmRemark", r.first("confirmRemark"));
        String time = r.first("confirmTime");
        if (time != null) b.addProperty("confirmTime", time);
        b.addProperty("confirmOperatingTime", LocalDateTime.now().format(UserHandler.TIME));
        change(b, 3, "只能取消待确认或待到店的预约");
        return "取消成功";
    }

    /** id, storeRemark: the member came to a confirmed booking (status 2 -> 4). */
    private Object arrive(Request r) {
        JsonObject b = booking(r);
        if (Data.num(b, "status").intValue() != 2) throw ApiException.badRequest("只能确认待到店的预约");
        String now = LocalDateTime.now().format(UserHandler.TIME);
        b.addProperty("storeRemark", r.first("storeRemark"));
        b.addProperty("storeTime", now);
        b.addProperty("storeOperatingTime", now);
        change(b, 4, "只能确认待到店的预约");
        return "确认到店成功";
    }

    // ── helpers ─────────────────────────────────────────────────────────

    private List<String> assistantStores(Request r) {
        String phone = r.require("supervisorPhone");
        JsonObject assistant = data.find("storeAssistants", "phone", phone);
        if (assistant == null) throw new ApiException(403, "您不是门店店员");
        List<String> stores = new java.util.ArrayList<>();
        assistant.getAsJsonArray("storeIds").forEach(e -> stores.add(e.getAsString()));
        return stores;
    }

    private List<JsonObject> list(java.util.function.Predicate<JsonObject> whose, Request r) {
        String status = r.first("status");
        List<JsonObject> rows = data.rows("bookings", whose);
        rows.forEach(this::expire);
        rows.removeIf(b -> status != null && !status.equals(Data.str(b, "status")));
        rows.sort(Data.byNum("id").reversed());
        return Data.page(rows, r);
    }

    private JsonObject booking(Request r) {
        JsonObject b = data.find("bookings", "id", r.require("id"));
        if (b == null) throw ApiException.notFound("预约不存在");
        expire(b);
        return b;
    }

    /** A booking still waiting (1, 2) whose day (reserved, or confirmed) has passed times out (5). */
    private void expire(JsonObject b) {
        int status = Data.num(b, "status").intValue();
        if (status != 1 && status != 2) return;
        LocalDate day = day(status == 2 && Data.str(b, "confirmTime") != null ? Data.str(b, "confirmTime")
                : Data.str(b, "reservationTime"));
        if (day != null && day.isBefore(LocalDate.now())) {
            b.addProperty("status", 5);
            b.addProperty("updateTime", LocalDateTime.now().format(UserHandler.TIME));
        }
    }

    private void change(JsonObject b, int to, String refusal) {
        int status = Data.num(b, "status").intValue();
        boolean allowed = switch (to) {
            case 2, 3 -> status == 1 || (to == 3 && status == 2);
            case 4 -> status == 2;
            default -> false;
        };
        if (!allowed) throw ApiException.badRequest(refusal);
        b.addProperty("status", to);
        b.addProperty("updateTime", LocalDateTime.now().format(UserHandler.TIME));
    }

    /** The day of "yyyy-MM-dd[ ...]"; null when it is no date. */
    private static LocalDate day(String text) {
        if (text == null || text.length() < 10) return null;
        try {
            return LocalDate.parse(text.substring(0, 10));
        } catch (DateTimeParseException e) {
            return null;
        }
    }

    /** "yyyy-MM-dd HH:mm[...]" as a time; null when it is none. */
    private static LocalDateTime time(String text) {
        if (text == null || text.length() < 16) return null;
        try {
            return LocalDateTime.parse(text.substring(0, 16).replace(' ', 'T'));
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
