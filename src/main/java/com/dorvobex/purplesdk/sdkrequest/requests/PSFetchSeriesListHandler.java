/*
 * Hands a list of series on to the fetch request's actor series listener. That listener is fetched
 * through its getter at call time, so later changes to it take effect.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.SeriesModel;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSFetchSeriesListHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest fetchRequest;

    @Override
    public final Object invoke(Object o) {
        ArrayList list = (ArrayList) o;
        // A null list fails this check; an empty list passes and is forwarded like any other.
        Intrinsics.checkNotNullParameter(list, "list");
        Function1<ArrayList<SeriesModel>, Unit> actorSeriesListener = fetchRequest.getHActorsSeriesListener();
        if (actorSeriesListener != null) {
            // The same list object received here is passed on, so the listener sees the caller's
            // instance.
            actorSeriesListener.invoke(list);
        }
        return Unit.INSTANCE;
    }

    public PSFetchSeriesListHandler(PSFetchDataRequest fetchDataRequest) {
        super(1);
        this.fetchRequest = fetchDataRequest;
    }
}
