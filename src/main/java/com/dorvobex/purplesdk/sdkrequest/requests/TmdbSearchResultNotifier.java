/*
 * Forwards a SearchTmdbModel result to the PSFetchDataRequest's TMDB search listener, if one is
 * set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchTmdbModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TmdbSearchResultNotifier extends Lambda implements Function1 {
    public final PSFetchDataRequest this$0;

    public TmdbSearchResultNotifier(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        SearchTmdbModel it = (SearchTmdbModel) obj;
        // The model must be non-null, and a null throws before the listener is read.
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 hTmdbSearchListener = this.this$0.hTmdbSearchListener;
        // The listener field is read when the result arrives, so it has to be set before then.
        // Otherwise the result is dropped.
        if (hTmdbSearchListener != null) {
            hTmdbSearchListener.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
