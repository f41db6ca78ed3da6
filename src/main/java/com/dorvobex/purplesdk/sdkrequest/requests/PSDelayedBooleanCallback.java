/*
 * Wraps a one-argument callback as a coroutine body that, when run, calls the callback once with a
 * Boolean: true when delayMillis is above zero and false otherwise. create builds a fresh instance
 * bound to the given completion. invoke chains create and invokeSuspend, so the body starts with a
 * Unit result.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class PSDelayedBooleanCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final long delayMillis;

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PSDelayedBooleanCallback(callback, delayMillis, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A delayMillis of 0 or any negative value sends false, while 1 or more sends true.
        callback.invoke(Boxing.boxBoolean(delayMillis > 0L));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope argument must be a CoroutineScope and the second argument must be a
        // Continuation, or the casts throw before the callback runs.
        return ((PSDelayedBooleanCallback) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public PSDelayedBooleanCallback(Function1 callback, long delayMillis, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.delayMillis = delayMillis;
    }
}
