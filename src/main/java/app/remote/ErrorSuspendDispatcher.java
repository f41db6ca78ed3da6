/*
 * Forwards a caught Throwable to a ResultCallback's onSdkError from a three-argument suspend
 * function whose arguments are the receiver collector, the throwable and the continuation.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendDispatcher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public ErrorSuspendDispatcher(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorSuspendDispatcher(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // Each call builds a fresh instance tied to the given continuation and stores the
        // throwable on it, leaving the error field of this instance as it was.
        ErrorSuspendDispatcher errorSuspendDispatcher = new ErrorSuspendDispatcher(this.callback, (Continuation) obj2);
        errorSuspendDispatcher.error = (Throwable) obj;
        return errorSuspendDispatcher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This step finishes without suspending, ignores its argument and returns Unit.
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
