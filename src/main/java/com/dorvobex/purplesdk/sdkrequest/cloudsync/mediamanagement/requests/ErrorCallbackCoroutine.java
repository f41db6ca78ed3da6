package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Suspend block that passes a captured exception to a callback.
 */
public final class ErrorCallbackCoroutine extends p_2 implements Function2
{
    public final Function1 $callback;
    public final Exception $error;

    /**
     * The callback must be non-null, because it is invoked without a check.
     */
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
        return ((ErrorCallbackCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(final Object $result) {
        b_2.l();
        l1_2.n($result);
        // The exception is passed unwrapped, unlike the login path, which builds a PSCloudError.
        this.$callback.invoke(this.$error);
        return y2_2.a;
    }
}
