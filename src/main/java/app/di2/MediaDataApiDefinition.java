/*
 * Builds the PSApiMediaDataInterface service by resolving the UserAgentProvider and the
 * RefreshTokenProvider from the scope Koin passes in and passing both to MediaDataServiceFactory.
 * AppModule registers INSTANCE as a root-scope singleton, so MediaRepository and any other
 * consumer share one service object.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.network.MediaDataServiceFactory;

public final class MediaDataApiDefinition extends Lambda<PSApiMediaDataInterface> implements Function2<Scope, ParametersHolder, PSApiMediaDataInterface> {
    public static final MediaDataApiDefinition INSTANCE = new MediaDataApiDefinition();
    public MediaDataApiDefinition() {
        super(2);
    }
    @Override
    public PSApiMediaDataInterface invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        UserAgentProvider userAgentProvider = (UserAgentProvider) $this$single.get(
                Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null
        );
        // The RefreshTokenProvider key is bound to the TokenRefreshProvider from
        // StandaloneServiceDefinition. The cloud service receives that same instance.
        RefreshTokenProvider refreshTokenProvider = (RefreshTokenProvider) $this$single.get(
                Reflection.getOrCreateKotlinClass(RefreshTokenProvider.class), null, null
        );
        return (PSApiMediaDataInterface) MediaDataServiceFactory.INSTANCE.createMediaDataService(userAgentProvider, refreshTokenProvider);
    }
}
