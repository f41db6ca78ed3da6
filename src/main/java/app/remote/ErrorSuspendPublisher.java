/*
 * Routes a caught Throwable to a ResultCallback's onSdkError from a three-argument suspend
 * function: the collector, the throwable and a continuation.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendPublisher extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public ErrorSuspendPublisher(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorSuspendPublisher(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // A new instance is built per call and bound to that call's continuation, so the throwable
        // lands on the copy and this instance's error field is not written.
        ErrorSuspendPublisher errorSuspendPublisher = new ErrorSuspendPublisher(this.callback, (Continuation) obj2);
        errorSuspendPublisher.error = (Throwable) obj;
        return errorSuspendPublisher.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // No suspension happens here; the argument is ignored and Unit is returned.
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
