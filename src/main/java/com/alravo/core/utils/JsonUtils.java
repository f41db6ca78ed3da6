package com.alravo.core.utils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Reads fields of the tracker's and peers' JSON messages: getX gives the field or its type's
 * empty value (null for strings and objects) when it is absent, null or of another type; asX and
 * toJson are GsonKtxKt's.
 */
public final class JsonUtils {
    private JsonUtils() {
    }

    /**
     * A missing key, JSON null and a null obj all count as absent.
     */
    private static JsonElement field(JsonObject obj, String key) {
        if (obj == null) {
            return null;
        }
        JsonElement e = obj.get(key);
        return e == null || e.isJsonNull() ? null : e;
    }

    public static String toJson(Object value) {
        return GsonKtxKt.toJson(value);
    }

    public static String getString(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        // An object, or an array that is not one element, throws in Gson and reads as null. A
        // number gives its text, so 5 reads as "5".
        try {
            return e == null ? null : e.getAsString();
        } catch (RuntimeException ex) {
            return null;
        }
    }

    public static int getInt(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        // Numeric strings parse: "12" gives 12. "abc" gives 0, as an absent field does.
        try {
            return e == null ? 0 : e.getAsInt();
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    public static long getLong(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        try {
            return e == null ? 0L : e.getAsLong();
        } catch (RuntimeException ex) {
            return 0L;
        }
    }

    public static float getFloat(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        try {
            return e == null ? 0f : e.getAsFloat();
        } catch (RuntimeException ex) {
            return 0f;
        }
    }

    public static boolean getBoolean(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        // Only true, or the string "true" in any case, gives true. The number 1 gives false.
        try {
            return e != null && e.getAsBoolean();
        } catch (RuntimeException ex) {
            return false;
        }
    }

    public static JsonObject getJsonObject(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        // Returns null when absent, unlike getJsonArray.
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : null;
    }

    public static JsonArray getJsonArray(JsonObject obj, String key) {
        JsonElement e = field(obj, key);
        // Never null: an absent or non-array field gives a new empty array. It is not attached to
        // obj, so adding to it leaves obj unchanged.
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    public static String asString(JsonObject obj, String key) {
        return GsonKtxKt.asString(obj, key);
    }

    public static int asInt(JsonObject obj, String key) {
        return GsonKtxKt.asInt(obj, key);
    }

    public static boolean asBoolean(JsonObject obj, String key) {
        return GsonKtxKt.asBoolean(obj, key);
    }

    public static JsonObject asJsonObject(JsonObject obj, String key) {
        return GsonKtxKt.asJsonObject(obj, key);
    }

    public static JsonArray asJsonArray(JsonObject obj, String key) {
        return GsonKtxKt.asJsonArray(obj, key);
    }
}
