/*
 * Creates the MediaRepository from the PSApiMediaDataInterface service and the PSDatabase resolved
 * from the scope Koin passes in. AppModule registers INSTANCE as a root-scope singleton, so one
 * repository is shared and built on its first request.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkretrofit.interfaces.PSApiMediaDataInterface;

import kotlin.jvm.functions.Function2;

import app.remote.MediaRepository;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

public final class MediaDataRepositoryDefinition extends Lambda<MediaRepository> implements Function2<Scope, ParametersHolder, MediaRepository> {
    public static final MediaDataRepositoryDefinition INSTANCE = new MediaDataRepositoryDefinition();
    public MediaDataRepositoryDefinition() {
        super(2);
    }
    @Override
    public MediaRepository invoke(Scope $this$single, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$single, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The argument order is media data service, then database, matching the constructor.
        return new MediaRepository(($this$single.get(Reflection.getOrCreateKotlinClass(PSApiMediaDataInterface.class), null, null)), ($this$single.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)));
    }
}
