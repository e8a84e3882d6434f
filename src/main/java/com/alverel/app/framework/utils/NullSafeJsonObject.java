/*
 * A JSONObject parsed from text whose string getters turn the value "null", in any letter case,
 * into a default: the fallback or "" for optString, and null for getString. Switching
 * treatNullAsEmpty off gives back the plain JSONObject results.
 */
package com.alverel.app.framework.utils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Null 安全的JsonObject
 * <p/>
 * 该类通过继承 JsonObject 覆盖其几个方法，使得用户在尝试获取 null 字段的值时返回默认值
 */
public class NullSafeJsonObject extends JSONObject {

    private boolean treatNullAsEmpty = true;

    public NullSafeJsonObject(String json) throws JSONException {
        super(json);
    }

    public void setTreatNullAsEmpty(boolean treatNullAsEmpty) {
        this.treatNullAsEmpty = treatNullAsEmpty;
    }

    @Override
    public String optString(String name) {
        String value = super.optString(name);
        value = nullToDefault(value, "");
        return value;
    }

    @Override
    public String optString(String name, String fallback) {
        String value = super.optString(name, fallback);
        value = nullToDefault(value, fallback);
        return value;
    }

    private String nullToDefault(String value, String def) {
        // JSON null reads back as the text "null" from the JSONObject getters, and a real string
        // "null" or "NULL" is replaced in the same way.
        if (this.treatNullAsEmpty && "null".equalsIgnoreCase(value)) {
            return def;
        } else {
            return value;
        }
    }

    @Override
    public String getString(String name) throws JSONException {
        String value = super.getString(name);
        // getString still throws for a missing key; only a present "null" value becomes Java null.
        value = nullToDefault(value, null);
        return value;
    }

}
