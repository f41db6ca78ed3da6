/*
 * Sends a captured string to PMediaMCloudPlaylistRequest.showSuccess from a coroutine body that
 * never suspends and returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowStringSuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final String message;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStringSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume Result is rethrown here before any success is shown.
        ResultKt.throwOnFailure(obj);
        // message is passed as is, so a null or empty string reaches showSuccess unchanged.
        this.request.showSuccess(this.message);
        return Unit.INSTANCE;
    }

    /**
     * The request and message captured here are copied into every instance that create produces.
     */
    public ShowStringSuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String str, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowStringSuccessCoroutine(this.request, this.message, continuation);
    }
}
