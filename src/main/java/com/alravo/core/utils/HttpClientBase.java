/*
 * Holds the lazily built shared base HTTP client; SharedHttpClient casts holder.get() to
 * OkHttpClient.
 */
package com.alravo.core.utils;

import kotlin.jvm.functions.Function0;

public abstract class HttpClientBase {
    public static final HttpClientHolder2 holder = new HttpClientHolder2();
    public static final Function0 factory = HttpClientFactory.INSTANCE;
}
