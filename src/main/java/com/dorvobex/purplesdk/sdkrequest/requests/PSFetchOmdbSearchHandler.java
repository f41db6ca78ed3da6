/*
 * Passes an OMDB search result on to the fetch request's OMDB search listener. The listener is
 * read when the result arrives, so one set or cleared after this handler was built is respected.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.SearchOMDBModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSFetchOmdbSearchHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest fetchRequest;

    @Override
    public final Object invoke(Object o) {
        SearchOMDBModel result = (SearchOMDBModel) o;
        // A null model fails here, before the listener is looked up.
        Intrinsics.checkNotNullParameter(result, "it");
        Function1<SearchOMDBModel, Unit> listener = fetchRequest.hOmdbSearchListener;
        // With no listener registered the result is silently dropped.
        if (listener != null) {
            listener.invoke(result);
        }
        return Unit.INSTANCE;
    }

    public PSFetchOmdbSearchHandler(PSFetchDataRequest fetchDataRequest) {
        super(1);
        this.fetchRequest = fetchDataRequest;
    }
}
