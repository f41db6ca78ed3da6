package com.alravo.core.tracking;

import okhttp3.MediaType;

/** The tracker's request body type. */
public final class HttpConstants {
    private HttpConstants() {
    }

    /**
     * OkHttp encodes a String body in the charset named here.
     */
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");
}
