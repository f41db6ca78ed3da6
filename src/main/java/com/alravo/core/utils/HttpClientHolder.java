package com.alravo.core.utils;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The engine's base OkHttpClient (HttpClientBase.holder) as a lazy value, for the tracker, signaling and geo lookup. */
public final class HttpClientHolder {
    public static final HttpClientHolder INSTANCE = new HttpClientHolder();
    /**
     * Kotlin's lazy is synchronized by default. The holder is read once, on the first getClient,
     * and that client is kept.
     */
    public static final Lazy client = LazyKt.lazy(() -> HttpClientBase.holder.get());

    private HttpClientHolder() {
    }

    public Object getClient() {
        return client.getValue();
    }
}
