/*
 * Passes a captured list to PMediaMCloudPlaylistRequest.showSuccess from within a coroutine,
 * finishing in one step and returning Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ShowListSuccessCoroutine extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final List items;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowListSuccessCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The list reference goes to showSuccess unchanged. No null or empty check is made here,
        // so those cases are left to showSuccess.
        this.request.showSuccess(this.items);
        return Unit.INSTANCE;
    }

    /**
     * Arity 2 covers the CoroutineScope receiver and the continuation. create rebuilds the body
     * with the same request and list for each new continuation.
     */
    public ShowListSuccessCoroutine(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.items = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowListSuccessCoroutine(this.request, this.items, continuation);
    }
}
