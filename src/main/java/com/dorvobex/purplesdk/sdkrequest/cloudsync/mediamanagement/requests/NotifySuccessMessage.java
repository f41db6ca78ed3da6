/*
 * Coroutine body that passes a captured message to the owning request's showSuccess. create copies
 * both the owner and the message into the new instance, so every run reports the same text. invoke
 * builds that instance and runs invokeSuspend with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifySuccessMessage extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * Forwarded to showSuccess unchanged; nothing here checks it for null or empty.
     */
    public final String $msg;
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifySuccessMessage(this.this$0, $msg, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifySuccessMessage) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifySuccessMessage(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, String msg, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
        this.$msg = msg;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed resume result is rethrown, so showSuccess is skipped.
        ResultKt.throwOnFailure(obj);
        this.this$0.showSuccess(this.$msg);
        return Unit.INSTANCE;
    }
}
