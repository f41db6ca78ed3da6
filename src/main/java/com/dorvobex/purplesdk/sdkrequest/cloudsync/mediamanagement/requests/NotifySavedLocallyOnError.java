/*
 * Coroutine body that reports, through the owner's error listener, that data was kept locally
 * after an API error. It carries only the owning request. create rebuilds it with the same owner
 * for a new continuation, and invoke runs it once, reading hErrorListener at that moment.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class NotifySavedLocallyOnError extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudPlaylistRequest this$0;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifySavedLocallyOnError(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((NotifySavedLocallyOnError) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public NotifySavedLocallyOnError(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, Continuation continuation) {
        super(2, continuation);
        this.this$0 = pMediaMCloudPlaylistRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // When hErrorListener is null the notice is dropped and the body returns Unit.
        Function1 function1 = this.this$0.hErrorListener;
        if (function1 != null) {
            // No Throwable is attached, so a listener that reads the cause gets null. The code 27
            // is shared with the timeout notice, which differs only in its message text.
            function1.invoke(new PSCloudError(null, 27, "Saved locally due to API error"));
        }
        return Unit.INSTANCE;
    }
}
