/*
 * Supplies an OkHttp builder whose TLS context uses TrustAllX509ManagerFour as its only trust
 * manager, with timeouts preset, for the caller to finish and build.
 */
package app.network

import java.security.SecureRandom
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import okhttp3.OkHttpClient

object TrustAllClientFactory {
    /**
     * Creates an OkHttpClient builder that accepts any certificate and verifies the host name.
     */
    fun createTrustAllClient(): OkHttpClient.Builder {
        try {
            // The array holds a single instance, so the cast below hands OkHttp that same object.
            // The cast throws if the class is not an X509TrustManager.
            val trustAllCerts = arrayOf<TrustManager>(TrustAllX509ManagerFour())

            val sslContext = SSLContext.getInstance("TLS")
            sslContext.init(null, trustAllCerts, SecureRandom())
            
            val sslSocketFactory = sslContext.socketFactory

            val builder = OkHttpClient.Builder()
            builder.sslSocketFactory(sslSocketFactory, trustAllCerts[0] as X509TrustManager)
            // The timeouts are 30 seconds to connect, three minutes to write and one minute to
            // read. A caller can override them on the returned builder.
            builder.connectTimeout(30, TimeUnit.SECONDS)
            builder.writeTimeout(3, TimeUnit.MINUTES)
            builder.readTimeout(1, TimeUnit.MINUTES)
            
            // Returned unbuilt so the caller can add interceptors before calling build().
            return builder
            
        } catch (e: Exception) {
            // Any setup failure, including the cast, is rethrown as an unchecked exception.
            throw RuntimeException(e)
        }
    }
    
}
