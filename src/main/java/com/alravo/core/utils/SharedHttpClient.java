/*
 * Provides one process-wide OkHttpClient derived from the base client in HttpClientBase.holder,
 * with TLS checks tied to the platform's default trust store and hostname verifier. get() creates
 * it on the first call under the class lock.
 */
package com.alravo.core.utils;

import java.security.SecureRandom;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.OkHttpClient;

import kotlin.jvm.internal.Intrinsics;

public final class SharedHttpClient {
    public static volatile SharedHttpClient instance;
    public final OkHttpClient client;

    /** The shared client, made on first use. */
    public static synchronized SharedHttpClient get() {
        if (instance == null) {
            instance = new SharedHttpClient();
        }
        return instance;
    }

    public SharedHttpClient() {
        // newBuilder starts from the base client's settings and shares its connection pool and
        // dispatcher; holder.get() must yield an OkHttpClient or the cast fails.
        OkHttpClient.Builder newBuilder = ((OkHttpClient) HttpClientBase.holder.get()).newBuilder();
        newBuilder.retryOnConnectionFailure(true);
        SSLSocketFactory sSLSocketFactory = null;
        try {
            SSLContext sSLContext = SSLContext.getInstance("TLS");
            sSLContext.init(null, new TrustManager[]{new SystemTrustManager()}, new SecureRandom());
            sSLSocketFactory = sSLContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (sSLSocketFactory != null) {
            newBuilder.sslSocketFactory(sSLSocketFactory, new SystemTrustManager());
        }
        newBuilder.hostnameVerifier(new SystemHostnameVerifier());
        OkHttpClient build = newBuilder.build();
        Intrinsics.checkNotNullExpressionValue(build, "build(...)");
        this.client = build;
    }
}
