package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.MonthDay;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * The exclusive regimen (专属调理): constitutions, regimen home, diets and their favourites, foods,
 * acupoints, foot health, Chinese medicine readings, solar terms and followed conditions, in the
 * mall envelope {rspCd "00000", rspInf, data}; physicians' schedules and physiotherapy service
 * previews in the service backend's {Code 0, Message, RequestID, Data}. Seeded from
 * standin-exclusive.json (tables added to the shared data; members, goods, doctors, services and
 * stores are those of standin-data.json).
 */
final class ExclusiveHandler implements StandInServer.Area {

    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    private final Data data;
    /** The mall's goods and coupons (standin-mall.json, read only): the goods and diet SKUs sold in the mall. */
    private final List<JsonObject> mallGoods = new ArrayList<>(), mallCoupons = new ArrayList<>();

    ExclusiveHandler(Data data) {
        this.data = data;
        JsonObject mall = Data.resource("standin-mall.json");
        if (mall.has("goods")) mall.getAsJsonArray("goods").forEach(g -> mallGoods.add(g.getAsJsonObject()));
        if (mall.has("coupons")) mall.getAsJsonArray("coupons").forEach(c -> mallCoupons.add(c.getAsJsonObject()));
        data.seed("standin-exclusive.json");
    }

    @Override
    public void register(StandInServer s) {
        s.ali("GET", "exclusive/regulation/list", this::regulations);
        s.ali("GET", "exclusive/condition/{id}", this::condition);
        s.ali("GET", "exclusive/physique/main", this::mainPhysique);
        s.ali("PUT", "exclusive/physique/main", this::setMainPhysique);
        s.ali("GET", "exclusive/physique/list", this::physiques);
        s.ali("GET", "exclusive/physique/vip", this::vipPhysiques);
        s.ali("GET", "exclusive/physique/{id}", this::physique);
        s.ali("POST", "exclusive/info", this::exclusiveInfo);
        s.ali("GET", "exclusive/solarterm/current", r -> currentTerm(r));
        s.ali("GET", "exclusive/solarterm/list", this::solarTerms);
        s.ali("GET", "exclusive/solarterm/{id}", this::solarTerm);
        s.ali("GET", "exclusive/diet/favorite/list", this::favoriteDiets);
        s.ali("POST", "exclusive/diet/favorite", this::setFavorite);
        s.ali("GET", "exclusive/diet/{id}", this::diet);
        s.ali("GET", "exclusive/food/list", this::foods);
        s.ali("GET", "exclusive/acupoint/{id}", this::acupoint);
        s.ali("GET", "exclusive/foothealth/{type}", this::footHealth);
        s.ali("GET", "exclusive/reading/{physiqueId}", this::reading);
        s.ali("GET", "exclusive/doctor/list", this::doctors);
        s.ali("GET", "exclusive/department/list", this::departments);
        s.ali("GET", "exclusive/service/classification/list", this::classifications);
        s.ali("GET", "exclusive/service/list", this::services);
        s.cloud("cloud/doctor/info", this::doctorInfo);
        s.cloud("cloud/doctor/schedule", this::schedules);
        s.cloud("cloud/service/info", this::serviceInfo);
        s.cloud("cloud/service/preview", this::previewOrder);
    }

    // ── lookups ─────────────────────────────────────────────────────────

    private JsonObject member(Request r) {
        JsonObject m = data.find("members", "id", r.require("memberId"));
        if (m == null) throw new ApiException(401, "请先登录");
        return m;
    }

    /** The member whose login token this is; the service backend knows members only by it. */
    private JsonObject memberByToken(Request r) {
        String token = r.first("Token");
        JsonObject m = token == null ? null : data.find("members", "token", token);
        if (m == null) throw new ApiException(401, "请先登录");
        return m;
    }

    private JsonObject row(String table, String field, String value, String what) {
        JsonObject o = data.find(table, field, value);
        if (o == null) throw ApiException.notFound(what + "不存在");
        return o;
    }

    private List<JsonObject> byIds(String table, JsonObject owner, String idsField) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray ids = owner.getAsJsonArray(idsField);
        if (ids == null) return rows;
        for (JsonElement id : ids) {
            JsonObject o = data.find(table, table.equals("doctorDetails") ? "doctorId" : "id", id.getAsString());
            if (o != null) rows.add(o);
        }
        return rows;
    }

    private static List<String> strings(JsonObject o, String field) {
        List<String> list = new ArrayList<>();
        JsonArray a = o.getAsJsonArray(field);
        if (a != null) a.forEach(e -> list.add(e.getAsString()));
        return list;
    }

    // ── constitutions ───────────────────────────────────────────────────

    /** [{id, name, icon, summary}] of the nine constitutions. */
    private Object physiques(Request r) {
        return data.table("physiques").stream().map(p -> Data.obj("id", Data.num(p, "id"), "name", Data.str(p, "name"),
                "icon", r.url(Data.str(p, "icon")), "summary", Data.str(p, "summary"))).collect(Collectors.toList());
    }

    /** {physiqueId, physiqueName, summary, feature, performance, psychology, incidenceTendency, adaptability, goodsList}. */
    private Object physique(Request r) {
        JsonObject p = row("physiques", "id", r.param("id"), "体质");
        JsonObject o = Data.obj("physiqueId", Data.num(p, "id"), "physiqueName", Data.str(p, "name"));
        for (String f : new String[]{"summary", "feature", "performance", "psychology", "incidenceTendency", "adaptability"}) {
            o.addProperty(f, Data.str(p, f));
        }
        o.add("goodsList", goodsList(byIds("goods", p, "goodsIds"), r));
        return o;
    }

    /** memberId -> {hasMainPhysique "YES"/"NO", mainPhysique {physiqueId, physiqueName} or null}. */
    private Object mainPhysique(Request r) {
        JsonObject m = member(r);
        int id = Data.num(m, "physiqueId").intValue();
        return Data.obj("hasMainPhysique", id > 0 ? "YES" : "NO",
                "mainPhysique", id > 0 ? Data.obj("physiqueId", id, "physiqueName", Data.str(m, "physiqueName")) : null);
    }

    /** {memberId, physiqueId}: the member's main physique becomes that one; answers as GET does. */
    private Object setMainPhysique(Request r) {
        JsonObject m = member(r);
        JsonObject p = row("physiques", "id", r.require("physiqueId"), "体质");
        m.addProperty("physiqueId", Data.num(p, "id"));
        m.addProperty("physiqueName", Data.str(p, "name"));
        return mainPhysique(r);
    }

    /** memberId -> the member's assessed constitutions [{physiqueId, physiqueName, proportion, description}], highest first. */
    private Object vipPhysiques(Request r) {
        String id = Data.str(member(r), "id");
        List<JsonObject> rows = data.rows("vipPhysiques", v -> id.equals(Data.str(v, "memberId")));
        rows.sort(Data.byNum("proportion").reversed());
        return rows.stream().map(v -> {
            JsonObject p = data.find("physiques", "id", Data.str(v, "physiqueId"));
            return Data.obj("physiqueId", Data.num(v, "physiqueId"), "physiqueName", p == null ? null : Data.str(p, "name"),
                    "proportion", Data.num(v, "proportion"), "description", p == null ? null : Data.str(p, "summary"));
        }).collect(Collectors.toList());
    }

    /**
     * {physiqueId, memberId (optional)} -> the regimen of that constitution for this season: {id,
     * physiqueName, description, healthNote, healthTitle, healthContent, healthFootnote,
     * termsTeaPrescription, termsPreserveHealth, termsDietRecuperate (of the current solar term),
     * assistPhysiqueList (the member's), dietList, acupointList, serviceProductList, goodsList}.
     */
    private Object exclusiveInfo(Request r) {
        JsonObject p = row("physiques", "id", r.require("physiqueId"), "体质");
        JsonObject term = currentTermRow();
        JsonObject o = Data.obj("id", Data.num(p, "id"), "physiqueName", Data.str(p, "name"),
                "description", Data.str(p, "summary"), "healthNote", Data.str(p, "healthNote"),
                "healthTitle", Data.str(p, "healthTitle"), "healthContent", Data.str(p, "healthContent"),
                "healthFootnote", Data.str(p, "healthFootnote"),
                "termsTeaPrescription", Data.str(term, "teaPrescription"),
                "termsPreserveHealth", Data.str(term, "preserveHealth"),
                "termsDietRecuperate", Data.str(term, "dietRecuperate"));
        String memberId = r.first("memberId");
        JsonObject m = memberId == null ? null : data.find("members", "id", memberId);
        JsonArray assist = m != null && m.get("assistPhysique") != null && m.get("assistPhysique").isJsonArray()
                ? m.getAsJsonArray("assistPhysique") : new JsonArray();
        o.add("assistPhysiqueList", assist);
        o.add("dietList", dietList(byIds("diets", p, "dietIds"), r));
        JsonArray acupoints = new JsonArray();
        byIds("acupoints", p, "acupointIds").forEach(a -> acupoints.add(item(a, "description", r)));
        o.add("acupointList", acupoints);
        o.add("serviceProductList", serviceProducts(byIds("services", p, "serviceIds"), r));
        o.add("goodsList", goodsList(byIds("goods", p, "goodsIds"), r));
        return o;
    }

    /** {id, name, icon, description} from a row with those fields (icon or picture or avatar). */
    private static JsonObject item(JsonObject row, String descriptionField, Request r) {
        String icon = Data.str(row, "icon");
        if (icon == null) icon = Data.str(row, "picture");
        if (icon == null) icon = Data.str(row, "avatar");
        return Data.obj("id", Data.num(row, "id"), "name", Data.str(row, "name"), "icon", r.url(icon),
                "description", Data.str(row, descriptionField));
    }

    /** [{id, name, picture, description, salesPrice (cents, the price of the diet's mall SKU)}] */
    private JsonArray dietList(List<JsonObject> diets, Request r) {
        JsonArray a = new JsonArray();
        diets.forEach(d -> a.add(Data.obj("id", Data.num(d, "id"), "name", Data.str(d, "name"),
                "picture", r.url(Data.str(d, "picture")), "description", Data.str(d, "description"),
                "salesPrice", dietPrice(d))));
        return a;
    }

    /** The price (cents, text) of the mall SKU a diet is sold as; null when the mall has none. */
    private String dietPrice(JsonObject diet) {
        JsonObject[] sku = mallSku(Data.str(diet, "skuId"));
        return sku == null ? null : Data.str(sku[1], "salesPrice");
    }

    /** The mall goods with this id, or null. */
    private JsonObject mallGoods(String id) {
        return mallGoods.stream().filter(g -> id.equals(Data.str(g, "id"))).findFirst().orElse(null);
    }

    /** [mall goods, its SKU] of a mall SKU id, or null. */
    private JsonObject[] mallSku(String skuId) {
        for (JsonObject g : mallGoods) {
            for (JsonElement e : g.getAsJsonArray("skus")) {
                if (skuId != null && skuId.equals(Data.str(e.getAsJsonObject(), "id"))) return new JsonObject[]{g, e.getAsJsonObject()};
            }
        }
        return null;
    }

    /**
     * [{id, skuId, storeId, brandName, name, efficacy, imageUrl, salesPrice (cents)}]: the mall
     * goods with these ids (their first SKU), as the mall sells them.
     */
    private JsonArray goodsList(List<JsonObject> goods, Request r) {
        JsonArray a = new JsonArray();
        for (JsonObject base : goods) {
            JsonObject g = mallGoods(Data.str(base, "id"));
            if (g == null) continue;
            JsonObject sku = g.getAsJsonArray("skus").get(0).getAsJsonObject();
            JsonObject detail = g.getAsJsonObject("detail");
            a.add(Data.obj("id", Data.num(g, "id"), "skuId", Data.str(sku, "id"), "storeId", Data.str(g, "storeId"),
                    "brandName", detail == null ? null : Data.str(detail, "brandName"), "name", Data.str(g, "name"),
                    "efficacy", Data.str(g, "specification"), "imageUrl", r.url(Data.str(g, "imageUrl")),
                    "salesPrice", Data.str(sku, "salesPrice")));
        }
        return a;
    }

    /** [{productNumber (the service id), name, picture, price, description}] */
    private static JsonArray serviceProducts(List<JsonObject> services, Request r) {
        JsonArray a = new JsonArray();
        services.forEach(sv -> a.add(Data.obj("productNumber", Data.str(sv, "id"), "name", Data.str(sv, "name"),
                "picture", r.url(Data.str(sv, "picture")),
                "price", Data.fmt(Data.num(sv, "currentPrice").doubleValue(), 2), "description", Data.str(sv, "description"))));
        return a;
    }

    // ── solar terms ─────────────────────────────────────────────────────

    /** The term that began last on or before today (the last one of the year before, in early January). */
    private JsonObject currentTermRow() {
        MonthDay today = MonthDay.now();
        JsonObject current = null;
        JsonObject latest = null;
        for (JsonObject t : data.table("solarTerms")) {
            MonthDay start = MonthDay.of(Data.num(t, "month").intValue(), Data.num(t, "day").intValue());
            if (latest == null || start.isAfter(monthDay(latest))) latest = t;
            if (!start.isAfter(today) && (current == null || start.isAfter(monthDay(current)))) current = t;
        }
        return current != null ? current : latest;
    }

    private static MonthDay monthDay(JsonObject t) {
        return MonthDay.of(Data.num(t, "month").intValue(), Data.num(t, "day").intValue());
    }

    /** {id, name, icon, feature, date ("M月d日")} of the current solar term. */
    private Object currentTerm(Request r) {
        return term(currentTermRow(), r);
    }

    private static JsonObject term(JsonObject t, Request r) {
        return Data.obj("id", Data.str(t, "id"), "name", Data.str(t, "name"), "icon", r.url("img/term-" + Data.str(t, "id") + ".png"),
                "feature", Data.str(t, "feature"), "date", Data.str(t, "month") + "月" + Data.str(t, "day") + "日");
    }

    /** All 24 terms in the order of the year, [{id, name, icon, feature, date}]. */
    private Object solarTerms(Request r) {
        return data.table("solarTerms").stream().map(t -> term(t, r)).collect(Collectors.toList());
    }

    /** {id, name, icon, bannerUrl, feature, teaPrescription, preserveHealth, dietRecuperate, dietList, goodsList} */
    private Object solarTerm(Request r) {
        JsonObject t = row("solarTerms", "id", r.param("id"), "节气");
        JsonObject o = Data.obj("id", Data.num(t, "id"), "name", Data.str(t, "name"),
                "icon", r.url("img/term-" + Data.str(t, "id") + ".png"), "bannerUrl", r.url("img/term-banner-" + Data.str(t, "id") + ".png"),
                "feature", Data.str(t, "feature"), "teaPrescription", Data.str(t, "teaPrescription"),
                "preserveHealth", Data.str(t, "preserveHealth"), "dietRecuperate", Data.str(t, "dietRecuperate"));
        o.add("dietList", dietList(byIds("diets", t, "dietIds"), r));
        o.add("goodsList", goodsList(byIds("goods", t, "goodsIds"), r));
        return o;
    }

    // ── followed conditions (regulations) ───────────────────────────────

    /** memberId -> [{id, name}] of the conditions the member follows, in the order followed. */
    private Object regulations(Request r) {
        String id = Data.str(member(r), "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : data.rows("conditionFollows", f -> id.equals(Data.str(f, "memberId")))) {
            JsonObject c = data.find("conditions", "id", Data.str(f, "conditionId"));
            if (c != null) out.add(Data.obj("id", Data.num(c, "id"), "name", Data.str(c, "name")));
        }
        return out;
    }

    /** A condition's regimen: definition, diet advice, taboos, medicines, solutions, diets, services, goods, physicians, followers. */
    private Object condition(Request r) {
        JsonObject c = row("conditions", "id", r.param("id"), "调理方案");
        String id = Data.str(c, "id");
        JsonObject o = Data.obj("id", Data.num(c, "id"), "name", Data.str(c, "name"), "icon", r.url(Data.str(c, "icon")),
                "subscribeNum", data.rows("conditionFollows", f -> id.equals(Data.str(f, "conditionId"))).size());
        for (String f : new String[]{"definition", "description", "dietPrinciple", "foodRecommend", "dieteticInvigoration"}) {
            o.addProperty(f, Data.str(c, f));
        }
        o.add("dietTabooItemList", named(strings(c, "dietTaboos")));
        o.add("medicineGroupList", named(strings(c, "medicineGroups")));
        o.add("solutionList", named(strings(c, "solutions")));
        o.add("dietList", dietList(byIds("diets", c, "dietIds"), r));
        o.add("serviceProductList", serviceProducts(byIds("services", c, "serviceIds"), r));
        o.add("goodsList", goodsList(byIds("goods", c, "goodsIds"), r));
        JsonArray doctors = new JsonArray();
        byIds("doctors", c, "doctorIds").forEach(d -> doctors.add(Data.obj("docCode", Data.str(d, "id"), "name", Data.str(d, "name"),
                "avatar", r.url(Data.str(d, "avatar")), "jobTitle", Data.str(d, "jobTitle"),
                "department", Data.str(d, "department"), "hospital", Data.str(d, "hospital"))));
        o.add("physicianList", doctors);
        return o;
    }

    private static JsonArray named(List<String> names) {
        JsonArray a = new JsonArray();
        names.forEach(n -> a.add(Data.obj("name", n)));
        return a;
    }

    // ── diets ───────────────────────────────────────────────────────────

    private boolean favorite(String memberId, String dietId) {
        JsonObject f = memberId == null ? null : favoriteRow(memberId, dietId);
        return f != null && "YES".equals(Data.str(f, "favoriteStatus"));
    }

    private JsonObject favoriteRow(String memberId, String dietId) {
        return data.rows("dietFavorites", f -> memberId.equals(Data.str(f, "memberId")) && dietId.equals(Data.str(f, "dietId")))
                .stream().findFirst().orElse(null);
    }

    /**
     * id, memberId (optional) -> {name, skuId and storeId (the mall SKU the diet is sold as),
     * salesPrice (cents), specification, physique,
     * tags, favoriteStatus "YES"/"NO", seasonList, bannerList, detailImageList, materialList
     * [{name, amount}], flowList [{step, content}]}
     */
    private Object diet(Request r) {
        JsonObject d = row("diets", "id", r.param("id"), "膳食");
        String id = Data.str(d, "id");
        List<String> physiques = data.rows("physiques", p -> strings(p, "dietIds").contains(id)).stream()
                .map(p -> Data.str(p, "name")).collect(Collectors.toList());
        JsonObject[] sku = mallSku(Data.str(d, "skuId"));
        JsonObject o = Data.obj("name", Data.str(d, "name"), "skuId", Data.str(d, "skuId"), "salesPrice", dietPrice(d),
                "storeId", sku == null ? null : Data.str(sku[0], "storeId"), "specification", Data.str(d, "specification"),
                "physique", String.join("、", physiques), "tags", Data.str(d, "tags"),
                "favoriteStatus", favorite(r.first("memberId"), id) ? "YES" : "NO");
        o.add("seasonList", d.getAsJsonArray("seasons"));
        JsonArray banners = new JsonArray();
        banners.add(r.url(Data.str(d, "picture")));
        banners.add(r.url("img/diet-" + id + "-b.png"));
        o.add("bannerList", banners);
        JsonArray details = new JsonArray();
        details.add(r.url("img/diet-" + id + "-detail.png"));
        o.add("detailImageList", details);
        o.add("materialList", d.getAsJsonArray("materials"));
        JsonArray flow = new JsonArray();
        List<String> steps = strings(d, "steps");
        for (int i = 0; i < steps.size(); i++) flow.add(Data.obj("step", i + 1, "content", steps.get(i)));
        o.add("flowList", flow);
        return o;
    }

    /**
     * {memberId, dietId, favoriteStatus "YES" (collect) or "NO" (cancel)} -> {dietId,
     * favoriteStatus} as stored now; a collect moves the diet to the top of the favourites.
     */
    private Object setFavorite(Request r) {
        String memberId = Data.str(member(r), "id");
        String dietId = Data.str(row("diets", "id", r.require("dietId"), "膳食"), "id");
        String status = "YES".equals(r.require("favoriteStatus")) ? "YES" : "NO";
        JsonObject f = favoriteRow(memberId, dietId);
        if (f == null) {
            f = Data.obj("memberId", Long.parseLong(memberId), "dietId", Long.parseLong(dietId));
            data.add("dietFavorites", f);
        }
        if ("YES".equals(status) && !"YES".equals(Data.str(f, "favoriteStatus"))) {
            f.addProperty("time", LocalDateTime.now().format(UserHandler.TIME));
        }
        f.addProperty("favoriteStatus", status);
        return Data.obj("dietId", Long.parseLong(dietId), "favoriteStatus", status);
    }

    /** memberId -> the member's favourite diets, newest first: [{dietId, name, picture, description, salesPrice, time}]. */
    private Object favoriteDiets(Request r) {
        String memberId = Data.str(member(r), "id");
        List<JsonObject> favs = data.rows("dietFavorites",
                f -> memberId.equals(Data.str(f, "memberId")) && "YES".equals(Data.str(f, "favoriteStatus")));
        favs.sort(Data.byStr("time").reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : favs) {
            JsonObject d = data.find("diets", "id", Data.str(f, "dietId"));
            if (d == null) continue;
            out.add(Data.obj("dietId", Data.num(d, "id"), "name", Data.str(d, "name"), "picture", r.url(Data.str(d, "picture")),
                    "description", Data.str(d, "description"), "salesPrice", dietPrice(d), "time", Data.str(f, "time")));
        }
        return out;
    }

    /** physiqueId, suitable ("SUITABLE" or "UNSUITABLE") -> {foodAvoidTips, foodList [{id, name, icon}]}. */
    private Object foods(Request r) {
        JsonObject p = row("physiques", "id", r.require("physiqueId"), "体质");
        boolean suitable = !"UNSUITABLE".equals(r.first("suitable"));
        List<String> names = strings(p, suitable ? "suitableFoods" : "unsuitableFoods");
        JsonArray list = new JsonArray();
        for (int i = 0; i < names.size(); i++) {
            list.add(Data.obj("id", i + 1, "name", names.get(i),
                    "icon", r.url("img/food-" + Data.str(p, "id") + (suitable ? "-s" : "-u") + (i + 1) + ".png")));
        }
        return Data.obj("foodAvoidTips", suitable ? null : Data.str(p, "foodAvoidTips"), "foodList", list);
    }

    // ── self-care content ───────────────────────────────────────────────

    /** {id, name, icon, description, content, methodList [{title, content}]} */
    private Object acupoint(Request r) {
        JsonObject a = row("acupoints", "id", r.param("id"), "穴位");
        return Data.obj("id", Data.num(a, "id"), "name", Data.str(a, "name"), "icon", r.url(Data.str(a, "icon")),
                "description", Data.str(a, "description"), "content", Data.str(a, "content"), "methodList", a.getAsJsonArray("methods"));
    }

    /** {bannerUrl, title, content, name, tips, constitute, principle, attentionList} */
    private Object footHealth(Request r) {
        JsonObject f = row("footHealth", "type", r.param("type"), "足浴方案");
        JsonObject o = f.deepCopy();
        o.remove("attentions");
        o.addProperty("bannerUrl", r.url(Data.str(f, "bannerUrl")));
        o.add("attentionList", f.getAsJsonArray("attentions"));
        return o;
    }

    /** {physiqueName, title, introduce, content, goodsList} of the constitution's Chinese medicine. */
    private Object reading(Request r) {
        JsonObject p = row("physiques", "id", r.param("physiqueId"), "体质");
        JsonObject reading = p.getAsJsonObject("reading");
        return Data.obj("physiqueName", Data.str(p, "name"), "title", Data.str(reading, "title"),
                "introduce", Data.str(reading, "introduce"), "content", Data.str(reading, "content"),
                "goodsList", goodsList(byIds("goods", reading, "goodsIds"), r));
    }

    // ── famous doctors and services (lists of {id, name, icon, description}) ──

    /** department (optional) -> the doctors, {description} = job title and hospital. */
    private Object doctors(Request r) {
        String department = r.first("department");
        List<JsonObject> rows = data.rows("doctors", d -> department == null || department.equals(Data.str(d, "department")));
        rows.sort(Data.byNum("sort"));
        return rows.stream().map(d -> {
            JsonObject o = item(d, "jobTitle", r);
            o.addProperty("description", Data.str(d, "jobTitle") + " · " + Data.str(d, "hospital"));
            return o;
        }).collect(Collectors.toList());
    }

    /** The doctors' departments, each {id, name, icon, description (number of doctors)}. */
    private Object departments(Request r) {
        Set<String> names = new LinkedHashSet<>();
        data.table("doctors").forEach(d -> names.add(Data.str(d, "department")));
        List<JsonObject> out = new ArrayList<>();
        int i = 0;
        for (String name : names) {
            i++;
            long n = data.rows("doctors", d -> name.equals(Data.str(d, "department"))).size();
            out.add(Data.obj("id", i, "name", name, "icon", r.url("img/department-" + i + ".png"), "description", n + "位医生"));
        }
        return out;
    }

    /** The service categories, as text. */
    private Object classifications(Request r) {
        Set<String> names = new LinkedHashSet<>();
        data.table("serviceDetails").forEach(d -> names.add(Data.str(d, "category")));
        return new ArrayList<>(names);
    }

    /** The services, {description} = current price. */
    private Object services(Request r) {
        return data.table("services").stream().map(sv -> {
            JsonObject o = item(sv, "subhead", r);
            o.addProperty("description", "￥" + Data.fmt(Data.num(sv, "currentPrice").doubleValue(), 2));
            return o;
        }).collect(Collectors.toList());
    }

    // ── the service backend: physicians ─────────────────────────────────

    private JsonObject doctorDetails(String docCode) {
        return data.find("doctorDetails", "doctorId", docCode);
    }

    /** {DocCode, Token} -> [the doctor] (the list holds the one asked for). */
    private Object doctorInfo(Request r) {
        JsonObject d = row("doctors", "id", r.first("DocCode"), "医生");
        JsonObject x = doctorDetails(Data.str(d, "id"));
        JsonObject store = x == null ? null : data.find("stores", "id", Data.str(x, "storeId"));
        JsonObject o = Data.obj("DocCode", Data.str(d, "id"), "DocName", Data.str(d, "name"), "DocTitle", Data.str(d, "jobTitle"),
                "DocDescription", Data.str(d, "introduction"), "DocImg", r.url(Data.str(d, "avatar")),
                "DeptName", Data.str(d, "department"), "Price", x == null ? 0 : Data.num(x, "price"),
                "Major", x == null ? null : Data.str(x, "major"), "Notes", Data.str(d, "hospital"),
                "WorkSubbh", store == null ? null : Data.str(store, "name"), "WorkSubbhCode", store == null ? null : Data.str(store, "id"),
                "DefaultSubbh", store == null ? null : Data.str(store, "name"));
        JsonArray subjects = new JsonArray();
        if (x != null) x.getAsJsonArray("subjects").forEach(e -> {
            JsonObject sub = e.getAsJsonObject().deepCopy();
            sub.addProperty("Url", r.url(Data.str(sub, "Url")));
            subjects.add(sub);
        });
        o.add("Subjects", subjects);
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    /**
     * {DocCode, Token} -> the doctor's working days of the next 14 days: [{DocCode, WorkDate
     * (yyyy-MM-dd), Week, WorkSubbh, WorkSubbhCode, DefaultSubbh, Price, QueueStatus, Notes,
     * Workstatus [{Title "上午", Value slots}, {Title "下午", Value slots}]}].
     */
    private Object schedules(Request r) {
        JsonObject d = row("doctors", "id", r.first("DocCode"), "医生");
        JsonObject x = doctorDetails(Data.str(d, "id"));
        List<JsonObject> out = new ArrayList<>();
        if (x == null) return out;
        JsonObject store = data.find("stores", "id", Data.str(x, "storeId"));
        List<String> weekdays = strings(x, "weekdays");
        LocalDate day = LocalDate.now();
        for (int i = 1; i <= 14; i++) {
            LocalDate date = day.plusDays(i);
            DayOfWeek w = date.getDayOfWeek();
            if (!weekdays.contains(String.valueOf(w.getValue()))) continue;
            String workDate = date.toString();
            JsonArray status = new JsonArray();
            status.add(Data.obj("Title", "上午", "Value", Data.str(x, "amSlots")));
            status.add(Data.obj("Title", "下午", "Value", Data.str(x, "pmSlots")));
            out.add(Data.obj("DocCode", Data.str(d, "id"), "WorkDate", workDate, "Week", WEEK[w.getValue() - 1],
                    "WorkSubbh", store == null ? null : Data.str(store, "name"), "WorkSubbhCode", Data.str(x, "storeId"),
                    "DefaultSubbh", store == null ? null : Data.str(store, "address"), "Price", Data.num(x, "price"),
                    "QueueStatus", "OPEN", "Notes", Data.str(d, "department"), "Workstatus", status));
        }
        return out;
    }

    // ── the service backend: physiotherapy services ─────────────────────

    private JsonObject storeOf(JsonObject service) {
        JsonArray ids = service.getAsJsonArray("storeIds");
        return ids == null || ids.size() == 0 ? null : data.find("stores", "id", ids.get(0).getAsString());
    }

    /**
     * {SrvID, Token} -> {SrvID, SrvName, SrvParentName, Price, SubBhRange, Notes, StandardCount,
     * GiftCount, Picurl [{Title}], Subbh, WorkStation, TitleList [{Title, Value [{Title}]}]}; Subbh
     * is the first store that offers it.
     */
    private Object serviceInfo(Request r) {
        JsonObject sv = row("services", "id", r.first("SrvID"), "服务");
        JsonObject x = data.find("serviceDetails", "serviceId", Data.str(sv, "id"));
        JsonObject store = storeOf(sv);
        List<String> storeNames = new ArrayList<>();
        sv.getAsJsonArray("storeIds").forEach(e -> {
            JsonObject st = data.find("stores", "id", e.getAsString());
            if (st != null) storeNames.add(Data.str(st, "name"));
        });
        JsonArray pics = new JsonArray();
        pics.add(Data.obj("Title", r.url(Data.str(sv, "picture"))));
        JsonArray titles = new JsonArray();
        if (x != null) {
            titles.add(Data.obj("Title", "适应症", "Value", titled(strings(x, "indications"))));
            titles.add(Data.obj("Title", "治疗方案", "Value", titled(strings(x, "plan"))));
        }
        return Data.obj("SrvID", Data.str(sv, "id"), "SrvName", Data.str(sv, "name"),
                "SrvParentName", x == null ? null : Data.str(x, "category"),
                "Price", Data.fmt(Data.num(sv, "currentPrice").doubleValue(), 2), "SubBhRange", String.join("、", storeNames),
                "Notes", Data.str(sv, "description"), "StandardCount", x == null ? "1" : Data.str(x, "standardCount"),
                "GiftCount", "0", "Picurl", pics, "Subbh", store == null ? null : Data.str(store, "id"),
                "WorkStation", store == null ? null : Data.str(store, "name"), "TitleList", titles);
    }

    private static JsonArray titled(List<String> values) {
        JsonArray a = new JsonArray();
        values.forEach(v -> a.add(Data.obj("Title", v)));
        return a;
    }

    /**
     * {Subbh (store id), HH (service id), Phone, Quantity, Token} from a signed-in member -> the
     * order preview, kept: {Price, PicUrl, Amount (= Price x Quantity), SubTel, SubAddress, Phone,
     * HH, Quantity, ProductName, ProductDes, CouponInfo (the usable coupons' names), Subbh, CouponList
     * [{Title, Value, CouponNo}] (the member's mall coupons usable on the Amount)}.
     */
    private Object previewOrder(Request r) {
        JsonObject m = memberByToken(r);
        JsonObject sv = row("services", "id", r.first("HH"), "服务");
        String storeId = r.first("Subbh");
        JsonObject store = row("stores", "id", storeId, "门店");
        if (!StoreHandler.offers(sv, storeId)) throw ApiException.badRequest("该门店不提供此服务");
        int quantity;
        try {
            quantity = Integer.parseInt(r.first("Quantity"));
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("次数不正确");
        }
        if (quantity < 1) throw ApiException.badRequest("次数不正确");
        double price = Data.num(sv, "currentPrice").doubleValue();
        String phone = r.first("Phone");
        List<JsonObject> coupons = MallHandler.usableCoupons(mallCoupons, Data.str(m, "id"), Math.round(price * quantity * 100));
        JsonArray couponList = new JsonArray();
        coupons.forEach(c -> couponList.add(Data.obj("Title", Data.str(c, "couponName"),
                "Value", Data.num(c, "cashFee").doubleValue() / 100, "CouponNo", Data.str(c, "couponCode"))));
        JsonObject o = Data.obj("Price", Data.fmt(price, 2), "PicUrl", r.url(Data.str(sv, "picture")),
                "Amount", Data.fmt(price * quantity, 2), "SubTel", Data.str(store, "contactPhone"),
                "SubAddress", Data.str(store, "address"), "Phone", phone != null ? phone : Data.str(m, "phone"),
                "HH", Data.str(sv, "id"), "Quantity", String.valueOf(quantity), "ProductName", Data.str(sv, "name"),
                "ProductDes", Data.str(sv, "description"), "CouponInfo", coupons.isEmpty() ? "暂无可用优惠"
                : coupons.stream().map(c -> Data.str(c, "couponName")).collect(Collectors.joining("、")),
                "Subbh", Data.str(store, "id"), "CouponList", couponList);
        JsonObject kept = o.deepCopy();
        kept.addProperty("memberId", Data.num(m, "id"));
        kept.addProperty("time", LocalDateTime.now().format(UserHandler.TIME));
        data.add("serviceOrderPreviews", kept);
        return o;
    }
}
