package app.network

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * The setting that points a fixed host the code names (e.g. its public-IP check) at another server:
 * the system property app.host.<host> holds that server's base URL (tests and the start command set it to
 * the backend stand-in on 127.0.0.1). Without the setting the request goes out unchanged.
 */
class HostSettingInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val to = System.getProperty("app.host." + request.url.host)?.toHttpUrlOrNull() ?: return chain.proceed(request)
        val url = request.url.newBuilder().scheme(to.scheme).host(to.host).port(to.port)
            .encodedPath(to.encodedPath.trimEnd('/') + request.url.encodedPath).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }
}
