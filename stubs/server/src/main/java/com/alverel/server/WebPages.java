/*
 * Renders the H5 pages as HTML strings built on the server. Each handler builds a body from the
 * Data tables, escapes data values with esc and wraps it through page and html. Those add the
 * bridge helper and empty H5 callbacks, which a handler's script can redefine because a later
 * function declaration replaces an earlier one. Lookups that miss answer 404 in the same frame.
 */
package com.alverel.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.List;

/**
 * The H5 pages the app opens at WEB_URL + name (WEB_URL = server + "/#/"). The browser asks only
 * for "/", whose script goes on to "/name?query" from the "#/name?query" part. Pages call the
 * app's bridge (window.AndroidZMJK) and define the H5...() functions the app calls. Also the
 * pictures the data names (/img/NAME.png, a plain colour; ?w=&h= give the size).
 */
final class WebPages implements StandInServer.Area {

    private static final Gson HTML_SAFE = new Gson();

    private final Data data;

    WebPages(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        // The root page only forwards. Its script takes the hash after '#/', trims trailing
        // slashes from the path and replaces the location, so '#/shop/?category=3' becomes
        // '/shop?category=3'.
        s.raw("GET", "/", r -> page("健康商城", "<p><a href=\"/shop\">商城</a> | <a href=\"/zmCustom\">私人定制</a> | "
                + "<a href=\"/physician\">名医专家</a> | <a href=\"/privacy\">隐私政策</a></p>", ""
                + "var h=location.hash.replace(/^#\\/?/,'');if(h){var i=h.indexOf('?');"
                + "var p=(i<0?h:h.substring(0,i)).replace(/\\/+$/,'');"
                + "location.replace('/'+p+(i<0?'':h.substring(i)));}"));
        s.raw("GET", "/shop", this::shop);
        s.raw("GET", "/shopDetail", this::shopDetail);
        s.raw("GET", "/privacy", r -> text("privacy"));
        s.raw("GET", "/personal/eslimate", r -> text("estimate"));
        s.raw("GET", "/servicedetail", this::serviceDetail);
        s.raw("GET", "/zmCustom", this::customizations);
        s.raw("GET", "/physician", this::physicians);
        s.raw("GET", "/findvideo", this::findVideo);
        s.raw("GET", "/img/{name}", WebPages::image);
    }

    /** The mall: category links, goods of the chosen category (category=ID; all when absent). */
    private Object shop(Request r) {
        String category = r.first("category");
        StringBuilder b = new StringBuilder("<p><a href=\"/shop\">全部</a>");
        for (JsonObject c : data.table("goodsCategories")) {
            b.append(" | <a href=\"/shop?category=").append(esc(Data.str(c, "id"))).append("\">")
                    .append(esc(Data.str(c, "name"))).append("</a>");
        }
        b.append(" | <button onclick=\"bridge('nativeToShopFixed')\">购物车</button></p>");
        for (JsonObject g : data.rows("goods", g -> category == null || category.equals(Data.str(g, "categoryId")))) {
            JsonObject goods = GoodsHandler.goods(g, r);
            String ref = Data.GSON.toJson(Data.obj("id", goods.get("id"), "skuId", goods.get("skuId")));
            b.append("<div class=\"card goods\" onclick=\"bridge('nativeToShopDetail',this.dataset.ref)\" data-ref=\"")
                    .append(esc(ref)).append("\"><img src=\"").append(esc(Data.str(goods, "picture")))
                    .append("\" width=\"120\"><br>").append(esc(Data.str(goods, "name"))).append(" ¥")
                    .append(esc(Data.str(goods, "price"))).append("</div>");
        }
        JsonObject device = data.find("goodsCategories", "code", "device");
        // H5JumpDevice moves to the device category unless the argument is '0' or the URL already
        // names that category; it stays empty when no category has the code device.
        String jump = device == null ? "" : "function H5JumpDevice(d){if(d!='0'&&location.search.indexOf('category='+" + js(Data.str(device, "id"))
                + ")<0)location.replace('/shop?category='+" + js(Data.str(device, "id")) + ");}";
        return page("商城", b.toString(), jump);
    }

    /** One goods: skuId=, id= (either finds it); its SKUs; buy (to order confirmation) and cart. */
    private Object shopDetail(Request r) {
        String id = r.first("id");
        String skuId = r.first("skuId");
        JsonObject g = id == null ? null : data.find("goods", "id", id);
        if (g == null && skuId != null) {
            g = data.table("goods").stream().filter(x -> {
                for (JsonElement e : x.getAsJsonArray("skus")) {
                    if (skuId.equals(Data.str(e.getAsJsonObject(), "skuId"))) return true;
                }
                return false;
            }).findFirst().orElse(null);
        }
        if (g == null) return StandInServer.Raw.html(404, html("商品详情", "<p>商品不存在</p>", ""));
        JsonObject goods = GoodsHandler.goods(g, r);
        StringBuilder b = new StringBuilder("<img src=\"").append(esc(Data.str(goods, "picture"))).append("\"><h4>")
                .append(esc(Data.str(goods, "name"))).append("</h4><p>").append(esc(Data.str(goods, "description")))
                .append("</p>");
        for (JsonElement e : goods.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            String order = Data.GSON.toJson(Data.obj("skuId", Data.str(sku, "skuId"), "itemImg", Data.str(goods, "picture"),
                    "itemName", Data.str(goods, "name"), "itemPrice", Data.str(sku, "price"),
                    "spec0", Data.str(sku, "spec"), "count", "1"));
            b.append("<div class=\"card sku\">").append(esc(Data.str(sku, "spec"))).append(" ¥")
                    .append(esc(Data.str(sku, "price"))).append(" 库存 ").append(esc(Data.str(sku, "stock")))
                    .append(" <button onclick=\"bridge('nativeToAddCart',this.dataset.order)\" data-order=\"")
                    .append(esc(order)).append("\">立即购买</button></div>");
        }
        b.append("<p><button onclick=\"bridge('nativeToShopFixed')\">购物车</button></p>");
        return page("商品详情", b.toString(), "");
    }

    /** A page of plain paragraphs from the seed's "pages" (the privacy policy, the online test). */
    private Object text(String key) {
        JsonObject p = data.object("pages").getAsJsonObject(key);
        StringBuilder b = new StringBuilder();
        p.getAsJsonArray("paragraphs").forEach(e -> b.append("<p>").append(esc(e.getAsString())).append("</p>"));
        return page(Data.str(p, "title"), b.toString(), "");
    }

    /** A service: id= (the app passes it later through H5ServiceID); the stores that offer it. */
    private Object serviceDetail(Request r) {
        String id = r.first("id");
        // The page reloads only when the id the app passes differs from the one it was built for,
        // so passing the same id again does not reload it.
        String go = "function H5ServiceID(id){if(id&&id!=" + js(id)
                + ")location.replace('/servicedetail?id='+encodeURIComponent(id));}";
        if (id == null) return page("服务详情", "<p>…</p>", go);
        JsonObject sv = data.find("services", "id", id);
        if (sv == null) return StandInServer.Raw.html(404, html("服务详情", "<p>服务不存在</p>", go));
        StringBuilder b = new StringBuilder("<img src=\"").append(esc(r.url(Data.str(sv, "picture")))).append("\"><h4>")
                .append(esc(Data.str(sv, "name"))).append("</h4><p>").append(esc(Data.str(sv, "duration")))
                .append(" ¥").append(esc(Data.fmt(Data.num(sv, "currentPrice").doubleValue(), 2)))
                .append(" <s>¥").append(esc(Data.fmt(Data.num(sv, "originalPrice").doubleValue(), 2))).append("</s></p><p>")
                .append(esc(Data.str(sv, "description"))).append("</p><p>可预约门店：</p>");
        for (JsonObject s : data.rows("stores", s -> StoreHandler.offers(sv, Data.str(s, "id")))) {
            b.append("<div class=\"card store\">").append(esc(Data.str(s, "name"))).append("<br>")
                    .append(esc(Data.str(s, "address"))).append("</div>");
        }
        b.append("<p><button onclick=\"bridge('nativeToReservation')\">立即预约</button></p>");
        return page("服务详情", b.toString(), go);
    }

    private Object customizations(Request r) {
        StringBuilder b = new StringBuilder();
        List<JsonObject> rows = data.table("customizations");
        rows.sort(Data.byNum("sort"));
        for (JsonObject c : rows) {
            b.append("<div class=\"card custom\"><h4>").append(esc(Data.str(c, "title"))).append("</h4><p>")
                    .append(esc(Data.str(c, "copywriting"))).append("</p><p>").append(esc(Data.str(c, "description")))
                    .append("</p>");
            c.getAsJsonArray("images").forEach(e -> b.append("<img src=\"").append(esc(r.url(e.getAsString())))
                    .append("\" width=\"100\"> "));
            b.append("</div>");
        }
        return page("私人定制", b.toString(), "");
    }

    private Object physicians(Request r) {
        StringBuilder b = new StringBuilder();
        List<JsonObject> rows = data.table("doctors");
        rows.sort(Data.byNum("sort"));
        for (JsonObject d : rows) {
            b.append("<div class=\"card doctor\"><img src=\"").append(esc(r.url(Data.str(d, "avatar"))))
                    .append("\" width=\"64\"><h4>").append(esc(Data.str(d, "name"))).append(" ")
                    .append(esc(Data.str(d, "jobTitle"))).append("</h4><p>").append(esc(Data.str(d, "hospital")))
                    .append(" · ").append(esc(Data.str(d, "department"))).append("</p><p>")
                    .append(esc(Data.str(d, "introduction"))).append("</p></div>");
        }
        return page("名医专家", b.toString(), "");
    }

    /** An article or a video: findId= (or id=); the app passes it later through H5findvideoID. */
    private Object findVideo(Request r) {
        String id = r.first("findId", "id");
        String go = "function H5findvideoID(s){var o=JSON.parse(s);if(o.findId&&o.findId!=" + js(id)
                + ")location.replace('/findvideo?findId='+encodeURIComponent(o.findId)+'&type='+o.type);}";
        if (id == null) return page("发现", "<p>…</p>", go);
        JsonObject c = data.find("contents", "id", id);
        if (c == null) return StandInServer.Raw.html(404, html("发现", "<p>内容不存在</p>", go));
        boolean video = "2".equals(Data.str(c, "type"));
        StringBuilder b = new StringBuilder("<p>").append(video ? "主讲人：" + esc(Data.str(c, "presenter")) + " · 时长 " + esc(Data.str(c, "duration"))
                        : esc(Data.str(c, "sketch")))
                .append(" · ").append(esc(Data.str(c, "views"))).append(video ? " 次观看" : " 次阅读").append("</p><img src=\"")
                .append(esc(r.url(Data.str(c, "picture")))).append("\">");
        c.getAsJsonArray("paragraphs").forEach(e -> b.append("<p>").append(esc(e.getAsString())).append("</p>"));
        b.append("<p><button onclick=\"bridge('nativeToBack')\">返回</button></p>");
        return page(Data.str(c, "title"), b.toString(), go);
    }

    /** A plain PNG in a colour taken from the name; w, h (default 400 x 300). */
    private static Object image(Request r) {
        // w and h are clamped to 16..1200.
        int w = Math.min(1200, Math.max(16, r.intParam(400, "w")));
        int h = Math.min(1200, Math.max(16, r.intParam(300, "h")));
        String name = r.param("name");
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        // The low 16 bits of the name's hash pick the hue, so a given name always gets the same
        // colour; the bottom quarter is drawn darker.
        Color color = Color.getHSBColor((name.hashCode() & 0xffff) / 65535f, 0.35f, 0.9f);
        g.setColor(color);
        g.fillRect(0, 0, w, h);
        g.setColor(color.darker());
        g.fillRect(0, h * 3 / 4, w, h / 4);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return new StandInServer.Raw(200, "image/png", out.toByteArray());
    }

    private static StandInServer.Raw page(String title, String body, String script) {
        return StandInServer.Raw.html(200, html(title, body, script));
    }

    private static String html(String title, String body, String script) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width,initial-scale=1\"><title>" + esc(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:12px;color:#262635}.card{border-bottom:1px solid #eee;"
                + "padding:8px 0}img{max-width:100%}</style><script>"
                + "function bridge(m,a){var b=window.AndroidZMJK;if(b&&b[m]){a===undefined?b[m]():b[m](a);}}"
                + "function H5PostMemberId(id){window.memberId=id;}function H5PostUserPhone(p){window.userPhone=p;}"
                + "function H5JumpDevice(d){}function H5ServiceID(id){}function H5findvideoID(s){}"
                + script + "</script></head><body><h3>" + esc(title) + "</h3>" + body + "</body></html>";
    }

    /** A JavaScript string literal ("" for null), safe inside a script element. */
    private static String js(String s) {
        // Gson's default HTML escaping writes <, >, & and ' as unicode escapes, so the literal
        // cannot end the script element.
        return HTML_SAFE.toJson(s == null ? "" : s);
    }

    static String esc(String s) {
        if (s == null) return "";
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;")
                .replace("'", "&#39;");
    }
}
