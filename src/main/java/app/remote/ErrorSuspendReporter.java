/*
 * Reports a caught Throwable through a ResultCallback's onSdkError from a three-argument suspend
 * function that receives a collector, the throwable and a continuation.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendReporter extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public ErrorSuspendReporter(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorSuspendReporter(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // The throwable is set on a fresh instance bound to the caller's continuation, so repeated
        // calls share no error state through this object.
        ErrorSuspendReporter errorSuspendReporter = new ErrorSuspendReporter(this.callback, (Continuation) obj2);
        errorSuspendReporter.error = (Throwable) obj;
        return errorSuspendReporter.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The error and callback are read into locals and used at once; the step never suspends,
        // ignores its argument and ends with Unit.
        Throwable th = this.error;
        ResultCallback resultCallback = this.callback;
        resultCallback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
