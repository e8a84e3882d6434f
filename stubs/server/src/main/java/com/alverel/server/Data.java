package com.alverel.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

/**
 * The server's data, kept in memory: the seed file's tables (arrays of JSON objects, e.g. "stores",
 * "members") and objects ("pages"), changed in place by the handlers. Plus small JSON helpers.
 */
final class Data {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final JsonObject root;

    private Data(JsonObject root) {
        this.root = root;
    }

    static Data load(InputStream in) throws IOException {
        if (in == null) throw new IOException("seed data not found");
        return new Data(GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class));
    }

    /** A JSON seed file on the class path, e.g. "standin-mall.json". */
    static JsonObject resource(String name) {
        try (InputStream in = Data.class.getResourceAsStream("/" + name)) {
            if (in == null) throw new IOException(name + " not found");
            return GSON.fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Adds every row of every table of a seed file to these tables. */
    void seed(String name) {
        for (Map.Entry<String, JsonElement> table : resource(name).entrySet()) {
            for (JsonElement row : table.getValue().getAsJsonArray()) add(table.getKey(), row.getAsJsonObject());
        }
    }

    /** The rows of a table (a live list of the stored objects; add rows with {@link #add}). */
    List<JsonObject> table(String name) {
        JsonArray array = root.getAsJsonArray(name);
        List<JsonObject> rows = new ArrayList<>();
        if (array != null) array.forEach(e -> rows.add(e.getAsJsonObject()));
        return rows;
    }

    List<JsonObject> rows(String table, Predicate<JsonObject> filter) {
        return table(table).stream().filter(filter).collect(Collectors.toList());
    }

    JsonObject object(String name) {
        JsonObject o = root.getAsJsonObject(name);
        return o != null ? o : new JsonObject();
    }

    void add(String table, JsonObject row) {
        if (!root.has(table)) root.add(table, new JsonArray());
        root.getAsJsonArray(table).add(row);
    }

    /** The first row whose field, compared as text, equals value; null when none. */
    JsonObject find(String table, String field, String value) {
        if (value == null) return null;
        for (JsonObject row : table(table)) {
            if (value.equals(str(row, field))) return row;
        }
        return null;
    }

    long nextId(String table) {
        return table(table).stream().mapToLong(r -> num(r, "id").longValue()).max().orElse(0) + 1;
    }

    // ── JSON helpers ────────────────────────────────────────────────────

    static String str(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static Number num(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e == null || e.isJsonNull() ? 0 : e.getAsNumber();
    }

    static boolean bool(JsonObject o, String field) {
        JsonElement e = o.get(field);
        return e != null && !e.isJsonNull() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "1".equals(e.getAsString()));
    }

    /** An object from name/value pairs; values become JSON through Gson (null stays null). */
    static JsonObject obj(Object... pairs) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < pairs.length; i += 2) {
            o.add((String) pairs[i], tree(pairs[i + 1]));
        }
        return o;
    }

    static JsonElement tree(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement e) return e;
        if (v instanceof Number n) return new JsonPrimitive(n);
        if (v instanceof String s) return new JsonPrimitive(s);
        if (v instanceof Boolean b) return new JsonPrimitive(b);
        return GSON.toJsonTree(v);
    }

    static Comparator<JsonObject> byNum(String field) {
        return Comparator.comparingDouble(o -> num(o, field).doubleValue());
    }

    static Comparator<JsonObject> byStr(String field) {
        return Comparator.comparing(o -> String.valueOf(str(o, field)));
    }

    /** One page of rows: pageNum (or currentPage), from 1, of pageSize rows (default 10). */
    static <T> List<T> page(List<T> rows, Request r) {
        int page = Math.max(1, r.intParam(1, "pageNum", "currentPage", "pageNo"));
        int size = Math.min(100, Math.max(1, r.intParam(10, "pageSize")));
        int from = Math.min(rows.size(), (page - 1) * size);
        return new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    /** "12.5" for 12.5, "59.00" with decimals = 2. */
    static String fmt(double value, int decimals) {
        return String.format(java.util.Locale.ROOT, "%." + decimals + "f", value);
    }
}
