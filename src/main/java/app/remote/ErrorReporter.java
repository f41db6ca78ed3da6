/*
 * Reports a failure by calling ResultCallback.onSdkError with the cause; the body never suspends
 * and returns Unit once the callback returns.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class ErrorReporter extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final ResultCallback callback;

    /**
     * invoke writes this on its per-call copy, never on the instance it is called on, so the
     * constructed template keeps null.
     */
    public Throwable error;
    public ErrorReporter(ResultCallback callback) {
        this(callback, null);
    }

    public ErrorReporter(ResultCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    /**
     * Each call builds a copy bound to the caller's continuation, so the template can be reused
     * for many causes.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        ErrorReporter reporter = new ErrorReporter(callback, (Continuation) continuation);
        reporter.error = (Throwable) cause;
        return reporter.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        Throwable throwable = this.error;
        callback.onSdkError(throwable);
        return Unit.INSTANCE;
    }
}
