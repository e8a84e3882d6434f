package com.alverel.server;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** Discover: the banner, the content categories, articles (type 1) and videos (type 2). */
final class ContentHandler implements StandInServer.Area {

    private final Data data;

    ContentHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.api("GET", "banner/found", this::foundBanner);
        s.api("GET", "category/list", r -> data.table("contentCategories").stream()
                .sorted(Data.byNum("sort"))
                .map(c -> Data.obj("id", Data.str(c, "id"), "name", Data.str(c, "name")))
                .collect(Collectors.toList()));
        s.api("GET", "content/list/by/category", this::byCategory);
        s.api("GET", "content/recommended", this::recommended);
        s.api("POST", "content/viewed", this::viewed);
    }

    /** The first "found" banner by sort: {id (goods id), skuId, title, picture}; null when none. */
    private Object foundBanner(Request r) {
        return data.rows("banners", b -> "found".equals(Data.str(b, "position"))).stream()
                .sorted(Data.byNum("sort")).findFirst()
                .map(b -> Data.obj("id", Data.num(b, "goodsId"), "skuId", Data.num(b, "skuId"),
                        "title", Data.str(b, "title"), "picture", r.url(Data.str(b, "picture"))))
                .orElse(null);
    }

    /** categoryId (all when absent), pageNum, pageSize; newest first. */
    private Object byCategory(Request r) {
        String category = r.first("categoryId");
        List<JsonObject> rows = data.rows("contents", c -> category == null || category.equals(Data.str(c, "categoryId")));
        rows.sort(Data.byStr("createdTime").reversed());
        return Data.page(rows, r).stream().map(c -> item(c, r)).collect(Collectors.toList());
    }

    /** The recommended contents, most viewed first; pageNum, pageSize optional. */
    private Object recommended(Request r) {
        List<JsonObject> rows = data.rows("contents", c -> Data.bool(c, "recommended"));
        rows.sort(Data.byNum("views").reversed());
        return Data.page(rows, r).stream().map(c -> item(c, r)).collect(Collectors.toList());
    }

    /** {id (the app sends it under the key ""), type} -> counts a view; data: the new count. */
    private Object viewed(Request r) {
        String id = r.first("id", "");
        if (id == null) throw ApiException.badRequest("缺少参数: id");
        JsonObject c = content(id);
        String type = r.first("type");
        if (type != null && !type.equals(Data.str(c, "type"))) throw ApiException.notFound("内容不存在");
        c.addProperty("views", Data.num(c, "views").longValue() + 1);
        return Data.str(c, "views");
    }

    JsonObject content(String id) {
        JsonObject c = data.find("contents", "id", id);
        if (c == null) throw ApiException.notFound("内容不存在");
        return c;
    }

    /**
     * An article or video as the Discover lists read it: {id, type, categoryId, views, createdTime,
     * pictureSize {width, height}, article {id, title, sketch, picture} or null,
     * video {id, title, presenter, duration, picture} or null}.
     */
    static JsonObject item(JsonObject c, Request r) {
        boolean video = "2".equals(Data.str(c, "type"));
        String picture = r.url(Data.str(c, "picture") + "?w=" + Data.str(c, "width") + "&h=" + Data.str(c, "height"));
        JsonObject body = video
                ? Data.obj("id", Data.num(c, "id"), "title", Data.str(c, "title"), "presenter", Data.str(c, "presenter"),
                        "duration", Data.str(c, "duration"), "picture", picture)
                : Data.obj("id", Data.num(c, "id"), "title", Data.str(c, "title"), "sketch", Data.str(c, "sketch"),
                        "picture", picture);
        return Data.obj("id", Data.num(c, "id"), "type", Data.num(c, "type"), "categoryId", Data.str(c, "categoryId"),
                "views", Data.num(c, "views"), "createdTime", Data.str(c, "createdTime"),
                "pictureSize", Data.obj("width", Data.num(c, "width"), "height", Data.num(c, "height")),
                "article", video ? null : body, "video", video ? body : null);
    }
}
