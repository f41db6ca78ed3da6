/*
 * Relays a caught Throwable to a ResultCallback's onSdkError from a suspend function whose
 * arguments are a collector, the throwable and a continuation.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendRelay extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public ErrorSuspendRelay(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorSuspendRelay(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // Each invoke creates its own instance for the given continuation and stores the throwable
        // there, so this instance's error field does not change.
        ErrorSuspendRelay errorSuspendRelay = new ErrorSuspendRelay(this.callback, (Continuation) obj2);
        errorSuspendRelay.error = (Throwable) obj;
        return errorSuspendRelay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This step runs to the end without suspending, ignoring its argument and returning Unit.
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
