package com.alravo.core.utils;

/** The tracker's name for the engine's Gson helpers ({@link JsonUtil}: gson, fromJsonArray). */
public final class GsonUtils extends JsonUtil {
    private GsonUtils() {
    }
}
