package com.alravo.core.tracking;

import okhttp3.MediaType;

public abstract class MediaTypes {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=utf-8");
}
