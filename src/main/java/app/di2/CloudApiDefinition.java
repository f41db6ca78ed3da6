/*
 * Builds the PSApiCloudInterface service by resolving the UserAgentProvider and the
 * RefreshTokenProvider from the scope Koin passes in and handing both to CloudServiceFactory.
 * AppModule registers INSTANCE as a root-scope singleton, so the cloud service shares one instance
 * with the CloudUserService and SdkClient that are built on it.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiCloudInterface;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.RefreshTokenProvider;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.network.CloudServiceFactory;

public final class CloudApiDefinition extends Lambda<PSApiCloudInterface> implements Function2<Scope, ParametersHolder, PSApiCloudInterface> {
    public static final CloudApiDefinition INSTANCE = new CloudApiDefinition();
    public CloudApiDefinition() {
        super(2);
    }
    @Override
    public PSApiCloudInterface invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        UserAgentProvider userAgentProvider = (UserAgentProvider) $this$single.get(
                Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null
        );
        // This resolves whatever AppModule binds to RefreshTokenProvider, which is the object
        // StandaloneServiceDefinition builds. Because it is a singleton, the same instance also
        // reaches MediaDataApiDefinition.
        RefreshTokenProvider refreshTokenProvider = (RefreshTokenProvider) $this$single.get(
                Reflection.getOrCreateKotlinClass(RefreshTokenProvider.class), null, null
        );
        return (PSApiCloudInterface) CloudServiceFactory.INSTANCE.createCloudService(userAgentProvider, refreshTokenProvider);
    }

}
