/*
 * Coroutine body that hands a captured exception to a one-argument callback. create copies the
 * callback and error into a fresh instance bound to the given continuation, and invoke runs that
 * copy's body at once with Unit, so the body never suspends.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorCallbackCoroutine extends SuspendLambda implements Function2
{
    public final Function1 $callback;
    public final Exception $error;

    public ErrorCallbackCoroutine(final Function1 callback, final Exception error, final Continuation $completion) {
        super(2, $completion);
        this.$callback = callback;
        this.$error = error;
    }

    @Override
    public final Continuation create(final Object value, final Continuation $completion) {
        return new ErrorCallbackCoroutine(this.$callback, this.$error, $completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((ErrorCallbackCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        // The suspension marker is read but unused, because nothing here suspends; throwOnFailure
        // rethrows only if a failed Result is resumed into the body, which invoke never does since
        // it passes Unit.
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        this.$callback.invoke(this.$error);
        return Unit.INSTANCE;
    }
}
