/*
 * Builds an OkHttpClient that adds identifying headers to every request, bypasses any proxy, keeps
 * no idle connections and speaks HTTP/1.1 only. The interceptor closes over the token and app id
 * given to the constructor.
 */
package com.alravo.core.utils;

import java.io.IOException;
import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public final class OkHttpClientHolder {
    public static volatile OkHttpClientHolder instance;
    public final OkHttpClient client;

    public OkHttpClientHolder(String accessToken, String appId) {
        OkHttpClient.Builder connectTimeout = new OkHttpClient.Builder().proxy(Proxy.NO_PROXY).retryOnConnectionFailure(true).proxy(Proxy.NO_PROXY).addInterceptor(
            chain -> interceptWithHeaders("android-native", accessToken, appId, chain)
        ).proxy(Proxy.NO_PROXY).readTimeout(30
            , TimeUnit.SECONDS).connectTimeout(20, TimeUnit.SECONDS).connectionPool(new ConnectionPool(0, 5, TimeUnit.MINUTES)).protocols(CollectionsKt.listOf(Protocol.HTTP_1_1));
        this.client = connectTimeout.build();
    }

    public static final Response interceptWithHeaders(String userAgent, String token, String appId, Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(userAgent, "$userAgent");
        Intrinsics.checkNotNullParameter(token, "$token");
        Intrinsics.checkNotNullParameter(appId, "$appid");
        Request.Builder newBuilder = chain.request().newBuilder();
        // header() replaces any header of the same name already on the request; X-SW-Key carries
        // KeyEncoder.encode(token), not the raw token.
        Request request = newBuilder.header("User-Agent", userAgent).header("X-SW-Key", KeyEncoder.encode(token)).header("X-SW-ID", appId).build();
        try {
            return chain.proceed(request);
        } catch (Exception e) {
            e.printStackTrace();
            throw new IOException();
        }
    }
}
