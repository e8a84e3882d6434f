package com.alverel.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/** One request: path variables, query parameters and the JSON body, read by name. */
final class Request {

    private final Map<String, String> vars;
    private final Map<String, String> query = new HashMap<>();
    private final JsonObject body;
    private final String base;

    Request(HttpExchange ex, Map<String, String> vars) throws IOException {
        this.vars = vars;
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("[&?]")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
            }
        }
        String text;
        try (InputStream in = ex.getRequestBody()) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8).trim();
        }
        try {
            JsonElement json = text.isEmpty() ? null : Data.GSON.fromJson(text, JsonElement.class);
            body = json != null && json.isJsonObject() ? json.getAsJsonObject() : new JsonObject();
        } catch (JsonParseException e) {
            throw ApiException.badRequest("请求体不是JSON: " + e.getMessage());
        }
        String host = ex.getRequestHeaders().getFirst("Host");
        base = "http://" + (host != null ? host : "127.0.0.1:" + ex.getLocalAddress().getPort());
    }

    private static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    /** The named value from the path, else the query, else the JSON body; null when absent. */
    String param(String name) {
        if (vars.containsKey(name)) return vars.get(name);
        if (query.containsKey(name)) return query.get(name);
        JsonElement e = body.get(name);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    /** The first of the names that has a non-empty value, or null. */
    String first(String... names) {
        for (String name : names) {
            String v = param(name);
            if (v != null && !v.trim().isEmpty()) return v.trim();
        }
        return null;
    }

    String require(String name) {
        String v = first(name);
        if (v == null) throw ApiException.badRequest("缺少参数: " + name);
        return v;
    }

    int intParam(int fallback, String... names) {
        String v = first(names);
        if (v == null) return fallback;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw ApiException.badRequest("参数不是整数: " + names[0] + "=" + v);
        }
    }

    /** "http://host:port", as the client called it. */
    String base() {
        return base;
    }

    /** An absolute address for a path of this server ("img/a.png"); null and absolute ones stay. */
    String url(String path) {
        if (path == null || path.isEmpty() || path.matches("^[a-z]+:.*")) return path;
        return base + (path.startsWith("/") ? "" : "/") + path;
    }
}
