/*
 * Creates a TokenRefreshProvider with its no-argument constructor and no scope lookups. AppModule
 * registers INSTANCE as a root-scope singleton under the RefreshTokenProvider type, which is how
 * CloudApiDefinition and MediaDataApiDefinition receive this object.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import app.remote.TokenRefreshProvider;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

public final class StandaloneServiceDefinition extends Lambda<TokenRefreshProvider> implements Function2<Scope, ParametersHolder, TokenRefreshProvider> {
    public static final StandaloneServiceDefinition INSTANCE = new StandaloneServiceDefinition();
    public StandaloneServiceDefinition() {
        super(2);
    }

    @Override
    public TokenRefreshProvider invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new TokenRefreshProvider();
    }
}
