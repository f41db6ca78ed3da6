/*
 * Coroutine body that calls showSuccess on a PMediaMCloudPlaylistRequest with an empty string and
 * completes without suspending.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowEmptySuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call makes a new instance via create and runs it immediately with Unit.
        return ((ShowEmptySuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // This body goes through the request's showSuccess rather than calling a listener
        // directly, so no listener null check happens here. Whatever showSuccess does with a
        // success value also applies to an empty string.
        this.request.showSuccess("");
        return Unit.INSTANCE;
    }

    public ShowEmptySuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowEmptySuccessCoroutine(this.request, continuation);
    }
}
