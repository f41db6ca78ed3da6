/*
 * Creates a PlaylistManager from the PSDatabase, the ClientSession and a StreamNameRepository, all
 * resolved from the scope Koin passes in. AppModule registers INSTANCE as a factory, so each
 * lookup gives a new manager.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;

import kotlin.jvm.functions.Function2;

import app.playlist.StreamNameRepository;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.config.ClientSession;
import app.playlist.PlaylistManager;

public final class FactoryStoreDefinition extends Lambda<PlaylistManager> implements Function2<Scope, ParametersHolder, PlaylistManager> {
    public static final FactoryStoreDefinition INSTANCE = new FactoryStoreDefinition();

    public FactoryStoreDefinition() {
        super(2);
    }

    @Override
    public PlaylistManager invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // StreamNameRepository is also a factory in AppModule, so each manager gets its own new
        // repository. The database and session are the shared singletons.
        return new PlaylistManager(($this$factory.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)), ($this$factory.get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)), ($this$factory.get(Reflection.getOrCreateKotlinClass(StreamNameRepository.class), null, null)));
    }
}
