/*
 * Null-tolerant readers for Gson JsonObject fields, plus a JSON writer. Each typed getter fetches
 * the element by key and passes the conversion to callOrDefault. That turns a missing key, a JSON
 * null or a failed conversion into a fixed default (0, 0L, 0f, false or null) instead of an
 * exception. The object and array getters return a new empty container when the key is absent.
 */
package com.alravo.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

public abstract class GsonKtxKt {
    public static final JsonArray asJsonArray(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonArray asJsonArray = jsonObject.getAsJsonArray(key);
        // The new empty JsonArray isn't added to jsonObject, so filling it leaves the object
        // unchanged.
        return asJsonArray == null ? new JsonArray() : asJsonArray;
    }

    public static final JsonObject asJsonObject(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonObject asJsonObject = jsonObject.getAsJsonObject(key);
        return asJsonObject == null ? new JsonObject() : asJsonObject;
    }

    public static final int asInt(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement jsonElement = jsonObject.get(key);
        // jsonElement is null for a missing key, so the lambda throws NullPointerException, which
        // callOrDefault catches and prints before returning 0; a value such as "abc" fails to
        // parse and ends the same way.
        return ((Number) callOrDefault(0, (Function0) () -> jsonElement.getAsInt())).intValue();
    }

    public static final long asLong(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement jsonElement = jsonObject.get(key);
        return ((Number) callOrDefault(0L, (Function0) () -> jsonElement.getAsLong())).longValue();
    }

    public static final float asFloat(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement jsonElement = jsonObject.get(key);
        return ((Number) callOrDefault(Float.valueOf(0.0f), (Function0) () -> jsonElement.getAsFloat())).floatValue();
    }

    public static final boolean asBoolean(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement jsonElement = jsonObject.get(key);
        return ((Boolean) callOrDefault(Boolean.FALSE, (Function0) () -> jsonElement.getAsBoolean())).booleanValue();
    }

    public static final String asString(JsonObject jsonObject, String key) {
        Intrinsics.checkNotNullParameter(jsonObject, "<this>");
        Intrinsics.checkNotNullParameter(key, "key");
        JsonElement jsonElement = jsonObject.get(key);
        // Unlike the other getters, the default here is null, so callers get null for a missing or
        // unreadable string.
        return (String) callOrDefault(null, (Function0) () -> jsonElement.getAsString());
    }

    public static final String toJson(Object data) {
        Gson gson = JsonUtil.gson;
        Intrinsics.checkNotNullParameter(gson, "gson");
        String result = null;
        try {
            // Any serialization failure is swallowed and null is returned, with no stack trace,
            // unlike callOrDefault.
            result = gson.toJson(data);
        } catch (Exception e) {
        }
        return result;
    }

    /**
     * Returns the action's result, or obj when that result is null or an Exception is thrown;
     * Errors still propagate. Example: callOrDefault(0, () -> null) returns 0.
     */
    public static final Object callOrDefault(Object obj, Function0 action) {
        Intrinsics.checkNotNullParameter(action, "action");
        try {
            Object result = action.invoke();
            if (result != null) {
                obj = result;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
