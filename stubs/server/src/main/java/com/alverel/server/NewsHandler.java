package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * News (资讯): the paged article list, banner and recommended articles, one article (its page is
 * /news/{id}; each opening counts a read) and a member's favourite articles, in {code, message,
 * data}. Seeded from standin-news.json (table newsArticles, added to the shared data; the
 * favourites are the table articleCollects, which the member centre lists too).
 */
final class NewsHandler implements StandInServer.Area {

    private final Data data;

    NewsHandler(Data data) {
        this.data = data;
        data.seed("standin-news.json");
    }

    @Override
    public void register(StandInServer s) {
        s.api("GET", "news/article/list", this::list);
        s.api("GET", "news/recommend", this::recommend);
        s.api("GET", "news/article/{id}", this::article);
        s.api("GET", "news/collect/status", r -> collect(r) != null && "YES".equals(Data.str(collect(r), "status")));
        s.api("POST", "news/collect", this::setCollect);
        s.raw("GET", "/news/{id}", this::page);
    }

    /**
     * An article as the app reads it (ArticleListBean): {id, cmsId, type ("1" text, "2" video),
     * title, description, href (its page), cover, videourl, products [{goodsId, name, picture,
     * price}], typelist}.
     */
    static JsonObject article(JsonObject a, Request r) {
        JsonArray products = new JsonArray();
        JsonArray given = a.getAsJsonArray("products");
        if (given != null) {
            for (JsonElement e : given) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("picture", r.url(Data.str(p, "picture")));
                products.add(p);
            }
        }
        return Data.obj("id", Data.num(a, "id"), "cmsId", Data.num(a, "cmsId"), "type", Data.str(a, "type"),
                "title", Data.str(a, "title"), "description", Data.str(a, "description"),
                "href", r.url("news/" + Data.str(a, "id")), "cover", r.url(Data.str(a, "cover")),
                "videourl", r.url(Data.str(a, "videourl")), "products", products, "typelist", Data.str(a, "typelist"));
    }

    private List<JsonObject> newest() {
        List<JsonObject> rows = data.table("newsArticles");
        rows.sort(Data.byStr("time").reversed());
        return rows;
    }

    /** pageNum (from 1), pageSize -> {articlelist, total}, newest first. */
    private Object list(Request r) {
        List<JsonObject> rows = newest();
        return Data.obj("articlelist", Data.page(rows, r).stream().map(a -> article(a, r)).collect(Collectors.toList()),
                "total", rows.size());
    }

    /**
     * id (optional) -> {bannerlist: the banner articles, recommendedlist: without id the recommended
     * articles, with id the most read others}.
     */
    private Object recommend(Request r) {
        String id = r.first("id");
        List<JsonObject> rows = newest();
        List<JsonObject> recommended;
        if (id == null) {
            recommended = rows.stream().filter(a -> Data.bool(a, "recommended")).collect(Collectors.toList());
        } else {
            recommended = rows.stream().filter(a -> !id.equals(Data.str(a, "id"))).collect(Collectors.toList());
            recommended.sort(Data.byNum("reads").reversed());
            recommended = new ArrayList<>(recommended.subList(0, Math.min(3, recommended.size())));
        }
        return Data.obj("bannerlist", rows.stream().filter(a -> Data.bool(a, "banner")).map(a -> article(a, r))
                        .collect(Collectors.toList()),
                "recommendedlist", recommended.stream().map(a -> article(a, r)).collect(Collectors.toList()));
    }

    /** id -> {articlelist [the article], total: its reads, this one counted}. */
    private Object article(Request r) {
        JsonObject a = data.find("newsArticles", "id", r.param("id"));
        if (a == null) throw ApiException.notFound("文章不存在");
        a.addProperty("reads", Data.num(a, "reads").intValue() + 1);
        JsonArray list = new JsonArray();
        list.add(article(a, r));
        return Data.obj("articlelist", list, "total", Data.num(a, "reads"));
    }

    /** The member's favourite row of the article (memberId, articleId), or null. */
    private JsonObject collect(Request r) {
        String member = r.require("memberId");
        String article = r.require("articleId");
        return data.rows("articleCollects", c -> member.equals(Data.str(c, "memberId"))
                && article.equals(Data.str(c, "articleId"))).stream().findFirst().orElse(null);
    }

    /** {memberId, articleId, collect "true"/"false"} -> whether the article is now a favourite. */
    private Object setCollect(Request r) {
        JsonObject m = data.find("members", "id", r.require("memberId"));
        if (m == null) throw new ApiException(401, "请先登录");
        JsonObject a = data.find("newsArticles", "id", r.require("articleId"));
        if (a == null) throw ApiException.notFound("文章不存在");
        boolean on = "true".equals(r.require("collect"));
        JsonObject c = collect(r);
        if (c == null) {
            c = Data.obj("memberId", Data.num(m, "id"), "articleId", Data.num(a, "id"), "status", "NO");
            data.add("articleCollects", c);
        }
        if (on && !"YES".equals(Data.str(c, "status"))) {
            c.addProperty("time", LocalDateTime.now().format(UserHandler.TIME));
        }
        c.addProperty("status", on ? "YES" : "NO");
        return on;
    }

    /** /news/{id}: the article's page. */
    private Object page(Request r) {
        JsonObject a = data.find("newsArticles", "id", r.param("id"));
        if (a == null) return StandInServer.Raw.html(404, "<p>文章不存在</p>");
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(WebPages.esc(Data.str(a, "title"))).append("</title></head><body><h3>")
                .append(WebPages.esc(Data.str(a, "title"))).append("</h3><p>")
                .append(WebPages.esc(Data.str(a, "time"))).append(" · ").append(WebPages.esc(Data.str(a, "typelist")))
                .append("</p>");
        String cover = Data.str(a, "cover");
        if (cover != null) b.append("<img style=\"max-width:100%\" src=\"").append(WebPages.esc(r.url(cover))).append("\">");
        JsonArray paragraphs = a.getAsJsonArray("content");
        if (paragraphs != null) {
            for (JsonElement p : paragraphs) b.append("<p>").append(WebPages.esc(p.getAsString())).append("</p>");
        }
        return StandInServer.Raw.html(200, b.append("</body></html>").toString());
    }
}
