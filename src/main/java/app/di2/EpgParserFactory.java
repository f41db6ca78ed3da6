/*
 * Creates a PSEpgDownloaderParser from the PSDatabase and ClientSession found in the scope Koin
 * passes in. AppModule registers INSTANCE with Kind.Factory, so every lookup runs invoke again and
 * yields a new parser. The database and session it receives are still the shared singletons.
 */
package app.di2;

import com.dorvobex.purplesdk.sdkdatabase.PSDatabase;
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser;

import kotlin.jvm.functions.Function2;

import org.koin.core.scope.Scope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;

import app.config.ClientSession;

public final class EpgParserFactory extends Lambda<PSEpgDownloaderParser> implements Function2<Scope, ParametersHolder, PSEpgDownloaderParser>{
    public static final EpgParserFactory INSTANCE = new EpgParserFactory();
    public EpgParserFactory() {
        super(2);
    }

    @Override
    public PSEpgDownloaderParser invoke(Scope $this$factory, ParametersHolder it) {
        Intrinsics.checkNotNullParameter($this$factory, "$this$factory");
        Intrinsics.checkNotNullParameter(it, "it");
        // Arguments go in constructor order: database, then session.
        return new PSEpgDownloaderParser(($this$factory.get(Reflection.getOrCreateKotlinClass(PSDatabase.class), null, null)), ($this$factory.get(Reflection.getOrCreateKotlinClass(ClientSession.class), null, null)));
    }
}
