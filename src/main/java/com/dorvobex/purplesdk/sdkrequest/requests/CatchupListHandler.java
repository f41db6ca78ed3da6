/*
 * Passes a catch-up map, handed in as the single argument, on to the request's catch-up listener
 * when one is set, and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Forwards a loaded catch-up map to the request's catch-up listener, if one is set.
 */
public final class CatchupListHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public CatchupListHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.request = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap catchupList = (HashMap) obj;
        // A null map throws here before the listener is read, so the listener only receives a
        // non-null map.
        Intrinsics.checkNotNullParameter(catchupList, "catchupList");
        Function1 function1 = request.hCatchupListener;
        if (function1 != null) {
            function1.invoke(catchupList);
        }
        return Unit.INSTANCE;
    }
}
