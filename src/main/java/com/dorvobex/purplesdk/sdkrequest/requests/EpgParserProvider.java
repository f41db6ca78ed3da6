/*
 * Returns the PSEpgDownloaderParser resolved through Koin for a PSFetchDataRequest when invoked.
 * Every call does a new lookup, and any caching is left to the caller.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser;

import org.koin.core.component.KoinComponent;
import org.koin.core.component.KoinScopeComponent;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class EpgParserProvider extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public EpgParserProvider(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.this$0;
        // A request that implements KoinScopeComponent is resolved from its own scope. Any other
        // request is resolved from Koin's root scope. No qualifier or parameters are given, and
        // the result is cast to the parser type.
        return (PSEpgDownloaderParser) (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope().get(Reflection.getOrCreateKotlinClass(PSEpgDownloaderParser.class), null, null) : component.getKoin().getScopeRegistry().getRootScope().get(Reflection.getOrCreateKotlinClass(PSEpgDownloaderParser.class), null, null));
    }
}
