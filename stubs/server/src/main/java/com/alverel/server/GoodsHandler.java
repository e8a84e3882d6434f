package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** Goods of the mall, each with its SKUs and prices. */
final class GoodsHandler implements StandInServer.Area {

    private final Data data;

    GoodsHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.api("POST", "goods/show/list", this::list);
    }

    /** pageNum, pageSize, recommend ("1" = recommended only), categoryId, keyword (in the name). */
    private Object list(Request r) {
        boolean recommended = "1".equals(r.first("recommend"));
        String category = r.first("categoryId");
        String keyword = r.first("keyword", "name");
        List<JsonObject> rows = data.rows("goods", g -> (!recommended || Data.bool(g, "recommend"))
                && (category == null || category.equals(Data.str(g, "categoryId")))
                && (keyword == null || Data.str(g, "name").contains(keyword)));
        rows.sort(Data.byNum("sales").reversed().thenComparing(Data.byNum("id")));
        return Data.page(rows, r).stream().map(g -> goods(g, r)).collect(Collectors.toList());
    }

    /**
     * {id, skuId, name, picture, price, categoryId, description, skus [{skuId, spec, price, stock}]};
     * skuId and price are those of the cheapest SKU. Prices are text with two decimals.
     */
    static JsonObject goods(JsonObject g, Request r) {
        JsonArray skus = new JsonArray();
        JsonObject cheapest = null;
        for (var e : g.getAsJsonArray("skus")) {
            JsonObject sku = e.getAsJsonObject();
            if (cheapest == null || Data.num(sku, "price").doubleValue() < Data.num(cheapest, "price").doubleValue()) {
                cheapest = sku;
            }
            skus.add(Data.obj("skuId", Data.num(sku, "skuId"), "spec", Data.str(sku, "spec"),
                    "price", Data.fmt(Data.num(sku, "price").doubleValue(), 2), "stock", Data.num(sku, "stock")));
        }
        return Data.obj("id", Data.num(g, "id"), "skuId", cheapest == null ? null : Data.num(cheapest, "skuId"),
                "name", Data.str(g, "name"), "picture", r.url(Data.str(g, "picture")),
                "price", cheapest == null ? null : Data.fmt(Data.num(cheapest, "price").doubleValue(), 2),
                "categoryId", Data.str(g, "categoryId"), "description", Data.str(g, "description"), "skus", skus);
    }
}
