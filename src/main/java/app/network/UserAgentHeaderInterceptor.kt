package app.network

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider
import okhttp3.Interceptor
import okhttp3.Response

/** Sets the panel requests' User-Agent from the SDK's UserAgentProvider (no token: the panel takes credentials). */
class UserAgentHeaderInterceptor(private val userAgentProvider: UserAgentProvider) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("User-Agent", userAgentProvider.userAgent()).build())
}
