package io.agora.avc.utils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Null-safe reads from org.json objects: a null object or a missing key gives the default.
 */
public final class JsonUtils2 {

    private JsonUtils2() {
    }

    public static JSONArray optJSONArray(JSONObject object, String key, JSONArray defaultValue) {
        if (object == null) {
            return defaultValue;
        }
        JSONArray array = object.optJSONArray(key);
        // A missing key, or a value that is not an array, gives the default.
        return array != null ? array : defaultValue;
    }

    public static int optInt(JSONObject object, String key) {
        return optInt(object, key, 0);
    }

    public static int optInt(JSONObject object, String key, int defaultValue) {
        // A value that cannot be read as a number gives the default. Decimals are truncated, e.g.
        // 2.7 gives 2.
        return object == null ? defaultValue : object.optInt(key, defaultValue);
    }

    /**
     * The string under key, or "" when the object is null, the key is missing or its value is
     * JSON null.
     */
    public static String optString(JSONObject object, String key) {
        // isNull also covers a missing key, so JSON null never comes back as the text "null".
        if (object == null || object.isNull(key)) {
            return "";
        }
        return object.optString(key, "");
    }
}
