package io.agora.avc.utils;

import com.google.gson.Gson;

import org.json.JSONObject;

import java.lang.reflect.Type;

/**
 * JSON helpers over one shared Gson. Parsing empty or null text gives null; malformed JSON throws
 * Gson's JsonSyntaxException, which callers catch where they expect it.
 */
public final class JsonUtils {
    /**
     * Gson is thread-safe, so one instance is shared by all callers.
     */
    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    public static <T> T fromJson(String json, Class<T> classOfT) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, classOfT);
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        return GSON.fromJson(json, typeOfT);
    }

    /**
     * A null object gives the text "null".
     */
    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static String toJsonString(Object object) {
        return toJson(object);
    }

    /**
     * The string under key, or "" when the key is missing or its value is null.
     */
    public static String getString(JSONObject jsonObject, String key) {
        // isNull is true both for a missing key and for a JSON null.
        if (jsonObject == null || key == null || jsonObject.isNull(key)) {
            return "";
        }
        // optString turns non-string values into text, e.g. 5 becomes "5".
        return jsonObject.optString(key, "");
    }
}
