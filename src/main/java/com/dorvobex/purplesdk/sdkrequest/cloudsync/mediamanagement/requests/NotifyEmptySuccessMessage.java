/*
 * Coroutine body that hands an empty message to the owning request's showSuccess. The notifiers
 * that use hSuccessListener check it for null themselves; here any such check, and the choice of
 * code, belongs to showSuccess. create and invoke only rebuild the body with the same owner and
 * run it once.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifyEmptySuccessMessage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyEmptySuccessMessage(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifyEmptySuccessMessage) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifyEmptySuccessMessage(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is thrown here, before showSuccess is reached.
        ResultKt.throwOnFailure(obj);
        // An empty string is passed, not null.
        this.this$0.showSuccess("");
        return Unit.INSTANCE;
    }
}
