/*
 * Runs SMS-code login against the members table. sendCode keeps one random six-digit code per
 * phone, replacing any earlier one. entrance must follow within five minutes with that code, which
 * it then drops. It creates the member on the first login and stores a fresh 32-hex-digit token on
 * it. basicInfo and modify answer the member as member() shapes it, without the token.
 */
package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

/** Members: log in by an SMS code (printed on the console, as no SMS is sent), member info. */
final class UserHandler implements StandInServer.Area {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final long CODE_LIFETIME_MS = 5 * 60 * 1000;

    private record SentCode(String code, long sentAt) {
    }

    private final Data data;
    private final Map<String, SentCode> codes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    UserHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.api("POST", "member/send/quickentrance/sms", this::sendCode);
        s.api("POST", "member/quick/entrance", this::entrance);
        s.api("GET", "member/basicinfo/{id}", this::basicInfo);
        s.api("PUT", "member/valet-modify", this::modify);
    }

    /** {phone} -> a fresh 6-digit code for that phone; data: a note. */
    private Object sendCode(Request r) {
        String phone = phone(r);
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(phone, new SentCode(code, System.currentTimeMillis()));
        System.out.println("SMS code for " + phone + ": " + code);
        return "验证码已发送";
    }

    /** {phone, smsCode, channel, store} -> the member (made on the first login), with a new token. */
    private Object entrance(Request r) {
        String phone = phone(r);
        String code = r.require("smsCode");
        SentCode sent = codes.get(phone);
        // An expired code is removed as well, so a retry needs a new sendCode.
        if (sent == null || System.currentTimeMillis() - sent.sentAt() > CODE_LIFETIME_MS) {
            codes.remove(phone);
            throw new ApiException(401, "验证码已失效，请重新获取");
        }
        if (!sent.code().equals(code)) throw new ApiException(401, "验证码错误");
        codes.remove(phone);
        JsonObject member = data.find("members", "phone", phone);
        if (member == null) {
            member = Data.obj("id", data.nextId("members"), "phone", phone, "name", "",
                    "nickname", "用户" + phone.substring(phone.length() - 4), "gender", "ALL", "birthday", null,
                    "avatar", null, "province", null, "city", null, "district", null,
                    "createdTime", LocalDateTime.now().format(TIME), "supervisor", 0, "physiqueId", 0,
                    "physiqueName", null, "assistPhysique", new JsonArray(), "points", 0,
                    "channel", r.param("channel"), "store", r.param("store"));
            data.add("members", member);
        }
        byte[] token = new byte[16];
        random.nextBytes(token);
        member.addProperty("token", String.format("%032x", new java.math.BigInteger(1, token)));
        JsonObject out = member(member, r);
        out.addProperty("token", Data.str(member, "token"));
        return out;
    }

    private Object basicInfo(Request r) {
        JsonObject member = data.find("members", "id", r.param("id"));
        if (member == null) throw ApiException.notFound("会员不存在");
        return member(member, r);
    }

    /**
     * {id, nickname, avatar, gender, birthday, provinceId, cityId, districtId}: the fields given
     * are changed (the area ids name a province, its city and the city's district of the area tree);
     * answers the member as basicinfo does.
     */
    private Object modify(Request r) {
        JsonObject member = data.find("members", "id", r.require("id"));
        if (member == null) throw ApiException.notFound("会员不存在");
        String nickname = r.first("nickname");
        if (nickname != null) member.addProperty("nickname", nickname);
        String avatar = r.first("avatar");
        if (avatar != null) member.addProperty("avatar", avatar);
        String gender = r.first("gender");
        if (gender != null) {
            if (!gender.matches("MALE|FEMALE|ALL")) throw ApiException.badRequest("性别不正确");
            member.addProperty("gender", gender);
        }
        String birthday = r.first("birthday");
        if (birthday != null) {
            if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}( \\d{2}:\\d{2}:\\d{2})?")) throw ApiException.badRequest("生日格式不正确");
            member.addProperty("birthday", birthday.substring(0, 10));
        }
        String provinceId = r.first("provinceId");
        if (provinceId != null && !"0".equals(provinceId)) {
            JsonObject province = child(data.table("regions"), provinceId);
            JsonObject city = province == null ? null : child(list(province), r.first("cityId"));
            JsonObject district = city == null ? null : child(list(city), r.first("districtId"));
            if (province == null) throw ApiException.badRequest("地区不正确");
            member.addProperty("province", Data.str(province, "name"));
            member.addProperty("city", city == null ? null : Data.str(city, "name"));
            member.addProperty("district", district == null ? null : Data.str(district, "name"));
        }
        return member(member, r);
    }

    private static java.util.List<JsonObject> list(JsonObject node) {
        java.util.List<JsonObject> rows = new java.util.ArrayList<>();
        JsonArray children = node.getAsJsonArray("children");
        if (children != null) children.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    private static JsonObject child(java.util.List<JsonObject> nodes, String id) {
        if (id == null) return null;
        for (JsonObject n : nodes) {
            if (id.equals(Data.str(n, "id"))) return n;
        }
        return null;
    }

    private static String phone(Request r) {
        String phone = r.require("phone");
        if (!phone.matches("1\\d{10}")) throw ApiException.badRequest("手机号格式不正确");
        return phone;
    }

    /**
     * A member as the app reads it: the UserInfo fields plus the member-centre ones (memberName,
     * levelName from the points, msgNum = unread messages); the token only from the login.
     */
    JsonObject member(JsonObject m, Request r) {
        JsonObject o = m.deepCopy();
        o.remove("token");
        o.addProperty("avatar", r.url(Data.str(m, "avatar")));
        String nick = Data.str(m, "nickname");
        String name = Data.str(m, "name");
        o.addProperty("memberName", nick != null && !nick.isEmpty() ? nick : name != null && !name.isEmpty() ? name : Data.str(m, "phone"));
        long points = Data.num(m, "points").longValue();
        String level = "";
        // Levels are read in table order and the last one whose minPoints is reached wins, so the
        // table must list levels by rising minPoints for the highest to be chosen; if none is
        // reached, the name stays empty.
        for (JsonObject l : data.table("levels")) {
            if (points >= Data.num(l, "minPoints").longValue()) level = Data.str(l, "name");
        }
        o.addProperty("levelName", level);
        String id = Data.str(m, "id");
        o.addProperty("msgNum", String.valueOf(data.rows("messages",
                x -> id.equals(Data.str(x, "memberId")) && "NO".equals(Data.str(x, "isRead"))).size()));
        return o;
    }
}
