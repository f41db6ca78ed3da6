/*
 * A coroutine body that tells a one-argument callback whether the captured timeout is positive.
 * Each run creates a new instance for the given continuation, passes the result as a boxed Boolean
 * and completes with Unit.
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

public final class TimeoutBooleanCallback extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    public final long $timeoutMillis;

    public TimeoutBooleanCallback(Function1 callback, long timeoutMillis, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$timeoutMillis = timeoutMillis;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Both the callback and the timeout are copied, so every start sees the same timeout
        // value.
        return new TimeoutBooleanCallback(this.$callback, this.$timeoutMillis, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeoutBooleanCallback) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failure passed in at resume is rethrown before the callback is called.
        ResultKt.throwOnFailure(obj);
        // The comparison is strictly greater than zero. For example, 5000 gives true, while 0 and
        // -1 both give false. Nothing waits for the timeout to pass; only its sign is checked.
        this.$callback.invoke(Boxing.boxBoolean(this.$timeoutMillis > 0L));
        return Unit.INSTANCE;
    }
}
