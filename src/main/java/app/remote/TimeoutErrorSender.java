/*
 * Reports a stored TimeoutCancellationException to an SdkCallback from a two-argument suspend
 * function that takes a scope and a continuation.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.TimeoutCancellationException;

public final class TimeoutErrorSender extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback callback;
    public final TimeoutCancellationException timeout;
    public TimeoutErrorSender(SdkCallback sdkCallback, TimeoutCancellationException timeoutCancellationException) {
        this(sdkCallback, timeoutCancellationException, null);
    }

    public TimeoutErrorSender(SdkCallback sdkCallback, TimeoutCancellationException timeoutCancellationException, Continuation continuation) {
        super(2, continuation);
        this.callback = sdkCallback;
        this.timeout = timeoutCancellationException;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Every copy shares the same callback and exception and differs only in the continuation
        // it is bound to.
        return new TimeoutErrorSender(this.callback, this.timeout, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object obj) {
        // invoke goes through create, so each run uses a fresh copy bound to the caller's
        // continuation.
        return ((TimeoutErrorSender) create(coroutineScope, (Continuation) obj)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This step completes without suspending; onSdkError receives the stored exception object
        // itself, not a wrapper.
        this.callback.onSdkError(this.timeout);
        return Unit.INSTANCE;
    }
}
