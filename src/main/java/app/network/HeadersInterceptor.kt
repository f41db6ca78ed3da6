package app.network

import okhttp3.Interceptor
import okhttp3.Response

/** Adds the panel requests' common Accept header. */
class HeadersInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response =
        chain.proceed(chain.request().newBuilder().header("Accept", "*/*").build())
}
