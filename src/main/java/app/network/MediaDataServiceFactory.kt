/*
 * Builds the Retrofit service for PSApiMediaDataInterface, with the same client shape as
 * CloudServiceFactory. It takes an unbuilt builder from its own createLegacyClient, then adds
 * token refresh and user agent token interceptors and fixed timeouts. On API 24 and below, the
 * legacy builder sets HttpsURLConnection's default host name verifier together with the platform
 * trust managers. Responses are converted by Gson or by the scalars converter.
 */
package app.network

import android.os.Build
import com.google.gson.GsonBuilder
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface
import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

object MediaDataServiceFactory {
    /**
     * Creates the PSApiMediaDataInterface service; configured like
     * CloudServiceFactory, with an additional scalars converter.
     */
    fun createMediaDataService(
        userAgentProvider: UserAgentProvider,
        refreshTokenProvider: RefreshTokenProvider
    ): Any {
        
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // AuthRefreshInterceptor runs first and UserAgentTokenInterceptor second. The timeouts are
        // 30 seconds to connect and one minute each for writes and reads. These are the only
        // timeouts, since the legacy builder sets none.
        val builder = Retrofit.Builder()
            .baseUrl("http://example.com")
            .client(
                createLegacyClient()
                    .addInterceptor(AuthRefreshInterceptor(refreshTokenProvider))
                    .addInterceptor(UserAgentTokenInterceptor(userAgentProvider))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build()
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addConverterFactory(ScalarsConverterFactory.create())

        // Retrofit asks converter factories in the order they were added and uses the first one
        // that returns a converter. The service is returned as Any, so callers must cast it to
        // PSApiMediaDataInterface.
        return builder.build().create(PSApiMediaDataInterface::class.java)
    }
    
    fun createLegacyClient(): OkHttpClient.Builder {
        // Above API 24 the builder is returned untouched, keeping OkHttp's default TLS and host
        // name checks.
        val builder = OkHttpClient.Builder()
        // Up to API 24, certificates and host names are checked with the platform defaults.
        if (Build.VERSION.SDK_INT <= 24) {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustAllCerts: Array<TrustManager> = trustManagerFactory.trustManagers
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                // The socket factory and host name verifier are set together, and only when the
                // last trust manager is an X509TrustManager. An empty array, another type or any
                // exception caught below leaves both at OkHttp's defaults.
                if (trustAllCerts.lastOrNull() is X509TrustManager) {
                    builder.sslSocketFactory(sslContext.socketFactory, trustAllCerts.lastOrNull() as X509TrustManager)
                    // Host names are then checked by the verifier that HttpsURLConnection uses by
                    // default, not by OkHttp's own.
                    builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())
                }
            } catch (e: Exception) {
                // TLS setup errors are ignored.
            }
        }
        return builder
    }
    
}
