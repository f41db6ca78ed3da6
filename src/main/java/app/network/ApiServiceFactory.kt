/*
 * Builds the Retrofit service for PSApiInterface on an OkHttp client whose TLS uses the system's
 * default trust store. createClient supplies an unbuilt builder with TLS and timeouts.
 * createApiService then adds three interceptors, sets the timeouts again and builds the client. It
 * also wires in RxJava3 call adapters and a lenient Gson converter. Nothing is kept between calls,
 * so each call yields a new client and service.
 */
package app.network

import com.google.gson.GsonBuilder
import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface
import java.security.KeyStore
import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

object ApiServiceFactory {
    /**
     * Creates the PSApiInterface service with a lenient Gson converter,
     * the user agent and header interceptors and a client that uses the platform's default certificate checks.
     */
    fun createApiService(
        userAgentProvider: UserAgentProvider
    ): Any {
        
        // Lenient mode lets Gson accept malformed JSON, such as unquoted names, instead of failing
        // the parse.
        val gson = GsonBuilder()
            .setLenient()
            .create()

        // OkHttp runs application interceptors in the order they were added, so the user agent
        // interceptor sees each request first and HostSettingInterceptor sees it last. The
        // timeouts set here overwrite the same values from createClient, so a change made only in
        // createClient has no effect.
        val builder = Retrofit.Builder()
            .baseUrl("http://example.com/")
            .client(
                createClient()
                    // Add interceptors (HeadersInterceptor, UserAgentHeaderInterceptor)
                    .addInterceptor(UserAgentHeaderInterceptor(userAgentProvider))
                    .addInterceptor(HeadersInterceptor())
                    .addInterceptor(HostSettingInterceptor())
                    .connectTimeout(1, TimeUnit.MINUTES)
                    .writeTimeout(3, TimeUnit.MINUTES)
                    .readTimeout(3, TimeUnit.MINUTES)
                    .build()
            )
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))

        // The service is returned typed as Any, so callers must cast it to PSApiInterface.
        return builder.build().create(PSApiInterface::class.java)
    }
    
    fun createClient(): OkHttpClient.Builder {
        try {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // Initialising with a null KeyStore makes the factory load the platform's default
            // trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            val trustManagers = trustManagerFactory.trustManagers
            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustManagers, SecureRandom())
            val sslSocketFactory = sslContext.socketFactory
            val builder = OkHttpClient.Builder()
            // Only the first trust manager is passed. If it is not an X509TrustManager, the cast
            // throws and the error is wrapped below.
            builder.sslSocketFactory(sslSocketFactory, trustManagers[0] as X509TrustManager)
            builder.connectTimeout(1, TimeUnit.MINUTES)
            builder.writeTimeout(3, TimeUnit.MINUTES)
            builder.readTimeout(3, TimeUnit.MINUTES)
            return builder
        } catch (e: Exception) {
            // Setup failures, such as a missing algorithm, a key store or context error, or the
            // cast above, surface as an unchecked RuntimeException, so service creation fails
            // rather than falling back.
            throw RuntimeException(e)
        }
    }
    
}
