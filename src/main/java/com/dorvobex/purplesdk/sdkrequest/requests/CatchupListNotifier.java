/*
 * Forwards a catch-up map to the fetch request's catch-up listener. The listener is read at call
 * time. A null map throws at the check. With no listener set, the map is dropped and Unit is still
 * returned.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.HashMap;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CatchupListNotifier extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public CatchupListNotifier(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        HashMap catchupList = (HashMap) obj;
        Intrinsics.checkNotNullParameter(catchupList, "catchupList");
        Function1 catchupListener = this.request.hCatchupListener;
        if (catchupListener != null) catchupListener.invoke(catchupList);
        return Unit.INSTANCE;
    }
}
