/*
 * Coroutine body that delivers a captured list to a PMediaMCloudPlaylistRequest's success listener
 * with code 200. When the request has no success listener, the list is dropped. The body never
 * suspends and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class NotifyListLoadedCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final List items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NotifyListLoadedCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            // The list reference is passed exactly as captured, so changes made to that list
            // before the coroutine runs are visible to the listener. An empty or null list is
            // passed on as is.
            function2.invoke(Boxing.boxInt(200), this.items);
        }
        return Unit.INSTANCE;
    }

    public NotifyListLoadedCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyListLoadedCoroutine(this.request, this.items, continuation);
    }
}
