/*
 * Runs as a coroutine body that reports a failure to an SdkCallback by calling onSdkError with a
 * new Throwable that has no message or cause. create makes a copy bound to the coroutine's
 * continuation, ignoring the scope, and invoke runs that copy at once; nothing suspends and the
 * result is Unit.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ThrowableReporter extends SuspendLambda implements Function2<Object, Object, Object> {


    public final SdkCallback callback;
    public ThrowableReporter(SdkCallback callback) {
        this(callback, null);
    }

    public ThrowableReporter(SdkCallback callback, Continuation continuation) {
        // Arity 2 covers the CoroutineScope receiver and the continuation.
        super(2, continuation);
        this.callback = callback;
    }

    public final Continuation create(Object value, Continuation continuation) {
        return new ThrowableReporter(callback, continuation);
    }

    public final Object invoke(Object receiver, Object continuation) {
        ThrowableReporter reporter = (ThrowableReporter) create((CoroutineScope) receiver, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        return reporter.invokeSuspend(unit);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        callback.onSdkError(new Throwable());
        return Unit.INSTANCE;
    }
}
