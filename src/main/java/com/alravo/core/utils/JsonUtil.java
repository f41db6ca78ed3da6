/*
 * Shares one Gson instance for all JSON parsing here. fromJson turns any parse failure into null,
 * while fromJsonArray converts each array element and lets failures propagate.
 */
package com.alravo.core.utils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public abstract class JsonUtil {
    public static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> clazz) {
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Gson gson = JsonUtil.gson;
        Intrinsics.checkNotNullParameter(gson, "gson");
        Intrinsics.checkNotNullParameter(clazz, "clazz");
        Object result = null;
        try {
            // Malformed JSON or a type mismatch is swallowed and yields null, the same as a JSON
            // "null" input.
            result = gson.fromJson(json, clazz);
        } catch (Exception e) {
        }
        return (T) result;
    }

    public static ArrayList fromJsonArray(JsonArray array, Class cls) {
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(cls, "cls");
        ArrayList result = new ArrayList();
        Iterator it = array.iterator();
        while (it.hasNext()) {
            // Elements keep their array order; one element that doesn't fit cls throws out of the
            // method and the partial list is lost.
            result.add(gson.fromJson((JsonElement) it.next(), cls));
        }
        return result;
    }
}
