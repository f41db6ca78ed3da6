/*
 * Hands a list to the success listener of a PMediaMCloudPlaylistRequest with code 200, run as a
 * one-step coroutine with a scope receiver. Nothing is sent when the listener is null, and the
 * body has no error path.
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

public final class NotifyListSuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final List items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a new instance through create with the supplied continuation, carries
        // over the same request and list, and runs its body right away.
        return ((NotifyListSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The listener is looked up when the body runs, not when the coroutine is created.
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), this.items);
        }
        return Unit.INSTANCE;
    }

    public NotifyListSuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyListSuccessCoroutine(this.request, this.items, continuation);
    }
}
