/*
 * Coroutine body that reports a PSError to an error listener as a PSCloudError. The listener and
 * the error are captured at construction. create copies both into a fresh instance for a new
 * continuation, and invoke runs that copy's invokeSuspend with Unit. The body has no suspension
 * point, so it calls the listener once and finishes with Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ForwardCloudError extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PSError $error;
    public final Function1 $errorListener;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ForwardCloudError(this.$errorListener, this.$error, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ForwardCloudError) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ForwardCloudError(Function1 function1, PSError pSError, Continuation continuation) {
        super(2, continuation);
        this.$errorListener = function1;
        this.$error = pSError;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, this rethrows it, so the listener is not
        // called in that case.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.$errorListener;
        Throwable t = this.$error.getT();
        int errorCode = this.$error.getErrorCode();
        Throwable t2 = this.$error.getT();
        // The cause and code are copied unchanged, and the message is the cause's localized
        // message. When getT returns null the message is null, so an error with code 5 and no
        // cause becomes PSCloudError(null, 5, null).
        function1.invoke(new PSCloudError(t, errorCode, t2 != null ? t2.getLocalizedMessage() : null));
        return Unit.INSTANCE;
    }
}
