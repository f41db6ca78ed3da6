/*
 * A coroutine body that reports true to a one-argument callback. Each run creates a new instance
 * for the given continuation, passes a boxed Boolean true to the callback and completes with Unit.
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

public final class SuspendBooleanCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;

    public SuspendBooleanCallback(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Only the callback is carried over, so every started coroutine gets a separate instance
        // tied to its own continuation.
        return new SuspendBooleanCallback(this.$callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SuspendBooleanCallback) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure handed in as the resume value is rethrown here, and the callback is then not
        // called.
        ResultKt.throwOnFailure(obj);
        // The value is always true. Unlike TimeoutBooleanCallback, it does not depend on any
        // captured number.
        this.$callback.invoke(Boxing.boxBoolean(true));
        return Unit.INSTANCE;
    }
}
