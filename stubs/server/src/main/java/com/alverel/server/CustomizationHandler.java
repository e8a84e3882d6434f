/*
 * Serves the customization list: the "customizations" rows ordered by sort, paged, each returned
 * with its image paths turned into URLs.
 */
package com.alverel.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;

/** Customizations (private regimen plans) shown on the home page. */
final class CustomizationHandler implements StandInServer.Area {

    private final Data data;

    CustomizationHandler(Data data) {
        this.data = data;
    }

    @Override
    public void register(StandInServer s) {
        s.api("POST", "api/customization/list", this::list);
    }

    /** currentPage, pageSize. */
    private Object list(Request r) {
        List<JsonObject> rows = data.table("customizations");
        rows.sort(Data.byNum("sort"));
        return Data.page(rows, r).stream().map(c -> customization(c, r)).collect(Collectors.toList());
    }

    /** {id, title, copywriting, description, images [{image}]} */
    static JsonObject customization(JsonObject c, Request r) {
        JsonArray images = new JsonArray();
        c.getAsJsonArray("images").forEach(e -> images.add(Data.obj("image", r.url(e.getAsString()))));
        return Data.obj("id", Data.num(c, "id"), "title", Data.str(c, "title"), "copywriting", Data.str(c, "copywriting"),
                "description", Data.str(c, "description"), "images", images);
    }
}
