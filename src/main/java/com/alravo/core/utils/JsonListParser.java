package com.alravo.core.utils;

import com.google.gson.JsonArray;

import java.util.ArrayList;

/** Parses a JSON array into a list of the given class (the peers a peer sends). */
public final class JsonListParser {
    private JsonListParser() {
    }

    public static ArrayList parse(JsonArray array, Class cls) {
        return JsonUtil.fromJsonArray(array, cls);
    }
}
