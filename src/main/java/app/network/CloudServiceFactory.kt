/*
 * Builds the Retrofit service for PSApiCloudInterface. createLegacyClient returns an unbuilt
 * OkHttp builder that carries an SSL socket factory from the platform's default trust managers,
 * but only on API level 24 and below. createCloudService then adds a token refresh interceptor and
 * a user agent interceptor, sets the timeouts and builds the client. Unlike ApiServiceFactory, a
 * TLS setup failure never stops service creation, because the legacy builder falls back to
 * OkHttp's own defaults.
 */
package app.network

import android.os.Build
import com.google.gson.GsonBuilder
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface
import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import java.security.KeyStore
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object CloudServiceFactory {
    /**
     * Creates the PSApiCloudInterface service with a lenient Gson converter,
     * the token refresh and user agent interceptors and fixed timeouts.
     */
    fun createCloudService(
        userAgentProvider: UserAgentProvider,
        refreshTokenProvider: RefreshTokenProvider
    ): Any {
        
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // AuthRefreshInterceptor runs before UserAgentInterceptor, because OkHttp calls
        // application interceptors in the order they were added. These are the only timeouts set,
        // since createLegacyClient sets none: 30 seconds to connect and one minute each for writes
        // and reads.
        val builder = Retrofit.Builder()
            .baseUrl("http://example.com")
            .client(
                createLegacyClient()
                    .addInterceptor(AuthRefreshInterceptor(refreshTokenProvider))
                    .addInterceptor(UserAgentInterceptor(userAgentProvider))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .writeTimeout(1, TimeUnit.MINUTES)
                    .readTimeout(1, TimeUnit.MINUTES)
                    .build()
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))

        // The service is returned as Any, so callers must cast it to PSApiCloudInterface.
        return builder.build().create(PSApiCloudInterface::class.java)
    }
    
    fun createLegacyClient(): OkHttpClient.Builder {
        // Above API 24 this builder is returned untouched, so OkHttp picks its own TLS settings.
        val builder = OkHttpClient.Builder()
        
        // Up to API 24, the platform default trust managers are set explicitly.
        if (Build.VERSION.SDK_INT <= 24) {
            try {
                val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
                trustManagerFactory.init(null as KeyStore?)
                val trustAllCerts: Array<TrustManager> = trustManagerFactory.trustManagers
                val sslContext = SSLContext.getInstance("SSL")
                sslContext.init(null, trustAllCerts, SecureRandom())
                val sslSocketFactory = sslContext.socketFactory
                
                // The last trust manager is the one used. For an empty array, lastOrNull gives
                // null, the is-check fails and the builder keeps OkHttp's default socket factory.
                if (trustAllCerts.lastOrNull() is X509TrustManager) {
                    val trustManager = trustAllCerts.lastOrNull() as X509TrustManager
                    builder.sslSocketFactory(sslSocketFactory, trustManager)
                }
            } catch (e: Exception) {
                // TLS setup errors are ignored.
            }
        }
        // The same builder is returned whether the TLS branch ran, was skipped or threw. Because
        // sslSocketFactory is the last step, a failure leaves the builder as freshly created.
        return builder
    }
    
}
