/*
 * Builds the PSApiInterface service for the Koin container by fetching the UserAgentProvider from
 * the resolving scope and passing it to ApiServiceFactory. AppModule registers INSTANCE as a
 * root-scope singleton, so the result of the first successful call is reused for every later
 * lookup.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkretrofit.UserAgentProvider;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiInterface;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.network.ApiServiceFactory;

public final class ApiDefinition extends Lambda<PSApiInterface> implements Function2<Scope, ParametersHolder, PSApiInterface> {
    public static final ApiDefinition INSTANCE = new ApiDefinition();

    public ApiDefinition() {
        super(2);
    }

    @Override
    public PSApiInterface invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // A null qualifier and null parameters match the unnamed UserAgentProvider registration in
        // AppModule.
        UserAgentProvider userAgentProvider = (UserAgentProvider) $this$single.get(
                Reflection.getOrCreateKotlinClass(UserAgentProvider.class), null, null
        );
        return (PSApiInterface) ApiServiceFactory.INSTANCE.createApiService(userAgentProvider);
    }
}
