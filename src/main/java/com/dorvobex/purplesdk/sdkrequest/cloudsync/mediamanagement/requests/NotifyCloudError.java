/*
 * Coroutine body that turns a captured Throwable into a PSCloudError and passes it to a captured
 * one-argument callback. invoke makes a fresh instance through create and runs it at once without
 * suspending. create copies both captured values into the new instance.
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

public final class NotifyCloudError extends SuspendLambda implements Function2 {
    public final Function1 callback;
    public final Throwable throwable;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        return ((NotifyCloudError) create((CoroutineScope) obj, (Continuation) obj1)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The error carries the throwable and its message, which is null when the throwable has
        // none. A null callback or throwable fails here with NullPointerException.
        this.callback.invoke(new PSCloudError(this.throwable, 0, this.throwable.getMessage(), 2, null));
        return Unit.INSTANCE;
    }

    public NotifyCloudError(Function1 function1, Throwable th, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.throwable = th;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NotifyCloudError(this.callback, this.throwable, continuation);
    }
}
