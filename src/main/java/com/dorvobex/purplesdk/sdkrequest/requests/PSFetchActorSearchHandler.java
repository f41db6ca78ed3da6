/*
 * Forwards an actor search result to the listener stored on the fetch request. The listener is
 * read each time a result arrives, so one set or cleared after this handler was built still takes
 * effect.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.search_tmdb.SearchActorTmdbModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSFetchActorSearchHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest fetchRequest;

    @Override
    public final Object invoke(Object o) {
        SearchActorTmdbModel result = (SearchActorTmdbModel) o;
        // A null model fails this not-null check before any listener is reached.
        Intrinsics.checkNotNullParameter(result, "it");
        Function1<SearchActorTmdbModel, Unit> listener = fetchRequest.hTmdbActorSearchListener;
        // With no listener set the result is dropped and the call still returns Unit.
        if (listener != null) {
            listener.invoke(result);
        }
        return Unit.INSTANCE;
    }

    public PSFetchActorSearchHandler(PSFetchDataRequest fetchDataRequest) {
        super(1);
        this.fetchRequest = fetchDataRequest;
    }
}
