/*
 * Forwards a TmdbModel result to the PSFetchDataRequest's TMDB listener, if one is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.tmdb_models.TmdbModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TmdbResultNotifier extends Lambda implements Function1 {
    public final PSFetchDataRequest this$0;

    public TmdbResultNotifier(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        TmdbModel it = (TmdbModel) obj;
        // The model must be non-null, and a null throws before any listener is called.
        Intrinsics.checkNotNullParameter(it, "it");
        Function1 hTmdbListener = this.this$0.hTmdbListener;
        // An unset listener silently drops the result and still returns Unit.
        if (hTmdbListener != null) {
            hTmdbListener.invoke(it);
        }
        return Unit.INSTANCE;
    }
}
