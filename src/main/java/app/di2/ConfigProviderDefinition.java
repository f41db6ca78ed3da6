/*
 * Creates the ClientSession with its no-argument constructor and takes nothing from the scope.
 * AppModule registers it as a root-scope singleton, so ApiRepository, PlaylistManager and each
 * PSEpgDownloaderParser share this one session.
 */
package app.di2;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;

import app.config.ClientSession;

public final class ConfigProviderDefinition extends Lambda<ClientSession> implements Function2<Scope, ParametersHolder, ClientSession> {
    public static final ConfigProviderDefinition INSTANCE = new ConfigProviderDefinition();
    public ConfigProviderDefinition() {
        super(2);
    }

    @Override
    public ClientSession invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        return new ClientSession();
    }
}
