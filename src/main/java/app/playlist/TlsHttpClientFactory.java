/*
 * Builds an OkHttpClient when invoked as a no-argument function, through the shared INSTANCE or
 * the static helper. The client tries a narrowed TLS spec first, then OkHttp's MODERN_TLS, then
 * cleartext, checks hostnames with the platform default verifier, and uses fixed timeouts.
 */
package app.playlist;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.CipherSuite;
import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class TlsHttpClientFactory extends Lambda implements Function0 {
    public static final TlsHttpClientFactory INSTANCE = new TlsHttpClientFactory();

    public TlsHttpClientFactory() {
        super(0);
    }

    public static OkHttpClient invoke$createHttpClient() {
        // Starts from MODERN_TLS but narrows it to TLS 1.2, 1.1 and 1.0 and to the six listed
        // cipher suites; supportsTlsExtensions enables extensions such as SNI.
        ConnectionSpec connectionSpecBuild = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS).supportsTlsExtensions(true).tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0).cipherSuites(CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_CHACHA20_POLY1305_SHA256, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_CBC_SHA, CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_256_CBC_SHA).build();
        // OkHttp tries these specs in order, falling back to the next after a handshake failure;
        // CLEARTEXT permits plain http URLs.
        List list = CollectionsKt.listOf(new ConnectionSpec[]{connectionSpecBuild, ConnectionSpec.MODERN_TLS, ConnectionSpec.CLEARTEXT});
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.hostnameVerifier(TlsHttpClientFactory::invoke$lambda$0);
        builder.connectionSpecs(list);
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Connect and write may each wait 30 seconds, while a read may wait up to 5 minutes.
        builder.connectTimeout(30L, timeUnit);
        builder.readTimeout(5L, TimeUnit.MINUTES);
        builder.writeTimeout(30L, timeUnit);
        return builder.build();
    }

    /**
     * Defers to HttpsURLConnection's default verifier, so the result matches the platform's own
     * hostname check for the session.
     */
    public static final boolean invoke$lambda$0(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    @Override
    public final Object invoke() {
        return invoke$createHttpClient();
    }
}
