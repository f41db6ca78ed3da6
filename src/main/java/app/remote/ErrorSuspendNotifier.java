/*
 * Delivers a caught Throwable to a ResultCallback's onSdkError from a suspend function taking a
 * collector receiver, the throwable and a continuation.
 */
package app.remote;

import callback.ResultCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendNotifier extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public ErrorSuspendNotifier(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorSuspendNotifier(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // Each call works on a new instance tied to the supplied continuation, so the throwable is
        // stored there and this instance's error field is left as it was.
        ErrorSuspendNotifier errorSuspendNotifier = new ErrorSuspendNotifier(this.callback, (Continuation) obj2);
        errorSuspendNotifier.error = (Throwable) obj;
        return errorSuspendNotifier.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // The call completes without suspending; the argument is ignored and Unit comes back.
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
