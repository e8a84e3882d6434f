package com.alverel.app.framework.utils;

import com.google.gson.Gson;

/**
 * JSON 工具类, on Gson like the Retrofit converter, so a bean reads and writes the same field names
 * in request bodies, saved strings and server replies.
 */
public class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
        throw new UnsupportedOperationException("You can't instantiate me...");
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * Throws com.google.gson.JsonSyntaxException when json is not valid for the class; null or
     * empty json gives null.
     */
    public static <T> T fromJson(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
