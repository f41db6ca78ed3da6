/*
 * Delivers a captured value of any type to the playlist request's showSuccess on a coroutine, in a
 * single step.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowResultSuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final Object result;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke casts its arguments to CoroutineScope and Continuation, so arguments of other
        // types throw ClassCastException.
        return ((ShowResultSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // throwOnFailure rethrows if the coroutine was resumed with a failed Result, so
        // showSuccess is skipped in that case.
        ResultKt.throwOnFailure(obj);
        // showSuccess receives the captured result field, not the resume value, and that field may
        // be null.
        this.request.showSuccess(this.result);
        return Unit.INSTANCE;
    }

    public ShowResultSuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Object obj, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.result = obj;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowResultSuccessCoroutine(this.request, this.result, continuation);
    }
}
