/*
 * Coroutine body that hands a captured list to the playlist request's showSuccess method. invoke
 * creates a fresh instance tied to the given continuation and runs its body immediately, with no
 * suspension point. The list goes through as the same reference, and a failed resume value is
 * rethrown before showSuccess is reached.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ShowSuccessList extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;
    public final List list;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowSuccessList) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        this.request.showSuccess(this.list);
        return Unit.INSTANCE;
    }

    public ShowSuccessList(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, List list, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
        this.list = list;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The request and list are copied into the new instance; only the continuation changes.
        return new ShowSuccessList(this.request, this.list, continuation);
    }
}
