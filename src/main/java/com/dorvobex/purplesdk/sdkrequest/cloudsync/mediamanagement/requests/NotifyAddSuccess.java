/*
 * Coroutine body that reports a completed add to the playlist request's success listener, with
 * code 200 and an empty string. invoke builds a fresh instance through create and runs
 * invokeSuspend straight away, and the body never suspends. If no listener is set, nothing is
 * reported and the run still returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifyAddSuccess extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NotifyAddSuccess) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume value is rethrown here, before the listener can be called.
        ResultKt.throwOnFailure(obj);
        Function2 function2 = this.request.hSuccessListener;
        if (function2 != null) {
            function2.invoke(Boxing.boxInt(200), "");
        }
        return Unit.INSTANCE;
    }

    public NotifyAddSuccess(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyAddSuccess(this.request, continuation);
    }
}
