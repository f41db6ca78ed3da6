/*
 * OkHttp interceptor that sets the provider's User-Agent on each request and adds a Bearer
 * Authorization header from TokenStore's purple media access token whenever that token is
 * non-empty.
 */
package app.network;

import store.TokenStore;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;

public final class UserAgentTokenInterceptor implements Interceptor {
    public final UserAgentProvider userAgentProvider;

    public UserAgentTokenInterceptor(UserAgentProvider userAgentProvider) {
        this.userAgentProvider = userAgentProvider;
    }

    @Override // okhttp3.Interceptor
    public final okhttp3.Response intercept(Interceptor.Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // header() overwrites a User-Agent already on the request instead of appending another.
        Request.Builder builderHeader = chain.request().newBuilder().header("User-Agent", this.userAgentProvider.getUserAgentCode());
        TokenStore tokenStore = TokenStore.INSTANCE;
        // An empty token adds nothing, so an Authorization header set earlier stays as it was.
        if (tokenStore.getPurpleMediaAccessToken().length() > 0) {
            builderHeader.header("Authorization", "Bearer " + tokenStore.getPurpleMediaAccessToken());
        }
        return chain.proceed(builderHeader.build());
    }
}
