/*
 * Coroutine body that calls the playlist request's showSuccess with an empty list. invoke builds a
 * fresh instance through create and runs it immediately without suspending. A failed resume value
 * is rethrown before showSuccess is called.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;

public final class ShowSuccessMessage extends SuspendLambda implements Function2 {
    public final PMediaMCloudPlaylistRequest request;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((ShowSuccessMessage) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // CollectionsKt.emptyList returns Kotlin's shared immutable empty list, so any attempt by
        // showSuccess to add to it throws UnsupportedOperationException.
        this.request.showSuccess(CollectionsKt.emptyList());
        return Unit.INSTANCE;
    }

    public ShowSuccessMessage(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowSuccessMessage(this.request, continuation);
    }
}
