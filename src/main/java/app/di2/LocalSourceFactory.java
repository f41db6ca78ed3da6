/*
 * Creates a StreamNameRepository backed by the PSDatabase resolved from the scope Koin passes in.
 * AppModule registers INSTANCE as a factory, so each lookup yields a new repository over the same
 * shared database. That includes the lookup FactoryStoreDefinition makes for every
 * PlaylistManager.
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

public final class LocalSourceFactory extends Lambda<StreamNameRepository> implements Function2<Scope, ParametersHolder, StreamNameRepository>{
    public static final LocalSourceFactory INSTANCE = new LocalSourceFactory();
    public LocalSourceFactory() {
        super(2);
    }

    @Override
    public StreamNameRepository invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        return new StreamNameRepository(($this$factory.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)));
    }
}
