/*
 * Answers two paged POST endpoints from the Data tables: stores ranked by score, with ties broken
 * by id, and services ranked by id. Services are narrowed to one store when one is named, and an
 * unknown store id fails with not found.
 */
package com.alverel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** Stores and the services (projects) they offer. */
final class StoreHandler implements StandInServer.Area {

    private final Data data;

    StoreHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.api("POST", "api/appointment/store/list", this::stores);
        s.api("POST", "api/appointment/project/list", this::services);
    }

    /** currentPage, pageSize; best rated first. */
    private Object stores(Request r) {
        List<JsonObject> rows = data.table("stores");
        rows.sort(Data.byNum("score").reversed().thenComparing(Data.byNum("id")));
        return Data.page(rows, r).stream().map(s -> store(s, r)).collect(Collectors.toList());
    }

    /**
     * {id, name, address, userReviews, score, businessHours, contactPhone, picture, detailPicture,
     * longitude, latitude}
     */
    static JsonObject store(JsonObject s, Request r) {
        return Data.obj("id", Data.num(s, "id"), "name", Data.str(s, "name"), "address", Data.str(s, "address"),
                "userReviews", Data.str(s, "userReviews"), "score", Data.num(s, "score"),
                "businessHours", Data.str(s, "businessHours"), "contactPhone", Data.str(s, "contactPhone"),
                "picture", r.url(Data.str(s, "picture")), "detailPicture", r.url(Data.str(s, "detailPicture")),
                "longitude", Data.num(s, "longitude"), "latitude", Data.num(s, "latitude"));
    }

    /** store (a store id; all services when absent), currentPage, pageSize. */
    private Object services(Request r) {
        String storeId = r.first("store", "storeId");
        JsonObject store = storeId == null ? null : data.find("stores", "id", storeId);
        if (storeId != null && store == null) throw ApiException.notFound("门店不存在");
        List<JsonObject> rows = data.rows("services", sv -> store == null || offers(sv, storeId));
        rows.sort(Data.byNum("id"));
        return Data.page(rows, r).stream().map(sv -> service(sv, store, r)).collect(Collectors.toList());
    }

    static boolean offers(JsonObject service, String storeId) {
        for (JsonElement e : service.getAsJsonArray("storeIds")) {
            if (e.getAsString().equals(storeId)) return true;
        }
        return false;
    }

    /**
     * {id, name, subhead, duration, originalPrice, currentPrice, virtualAppointment, picture,
     * description, storeId, storeName, store (= storeId, the name the app reads)} (the store asked for,
     * else the first that offers it)
     */
    JsonObject service(JsonObject sv, JsonObject store, Request r) {
        // With no store given, the first id in storeIds picks the store; an empty list leaves
        // storeId, storeName and store null.
        if (store == null && sv.getAsJsonArray("storeIds").size() > 0) {
            store = data.find("stores", "id", sv.getAsJsonArray("storeIds").get(0).getAsString());
        }
        return Data.obj("id", Data.num(sv, "id"), "name", Data.str(sv, "name"), "subhead", Data.str(sv, "subhead"),
                "duration", Data.str(sv, "duration"),
                "originalPrice", Data.fmt(Data.num(sv, "originalPrice").doubleValue(), 2),
                "currentPrice", Data.fmt(Data.num(sv, "currentPrice").doubleValue(), 2),
                "virtualAppointment", Data.num(sv, "virtualAppointment"), "picture", r.url(Data.str(sv, "picture")),
                "description", Data.str(sv, "description"),
                "storeId", store == null ? null : Data.num(store, "id"), "storeName", store == null ? null : Data.str(store, "name"),
                "store", store == null ? null : Data.num(store, "id"));
    }
}
