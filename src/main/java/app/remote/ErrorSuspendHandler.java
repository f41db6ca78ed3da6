/*
 * Passes a caught Throwable on to a ResultCallback's onSdkError from a three-argument suspend
 * function made of a collector, the throwable and a continuation.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public ErrorSuspendHandler(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorSuspendHandler(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // A separate instance is created for each call and bound to its continuation, so the
        // throwable is set on that copy while this instance's error field stays untouched.
        ErrorSuspendHandler errorSuspendHandler = new ErrorSuspendHandler(this.callback, (Continuation) obj2);
        errorSuspendHandler.error = (Throwable) obj;
        return errorSuspendHandler.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This step runs straight through without suspending, ignores its argument and yields
        // Unit.
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
