/*
 * Sends a caught Throwable to an SdkCallback's onSdkError from a suspend function that takes a
 * collector receiver, the throwable and a continuation.
 */
package app.remote;

import callback.SdkCallback;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

public final class ErrorSuspendForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback callback;
    public ErrorSuspendForwarder(SdkCallback sdkCallback) {
        this(sdkCallback, null);
    }

    public ErrorSuspendForwarder(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = sdkCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object obj, Object obj2) {
        // Every invoke makes a new instance bound to the caller's continuation, so the throwable
        // is kept on that copy and not on the instance built with the one-argument constructor.
        ErrorSuspendForwarder errorSuspendForwarder = new ErrorSuspendForwarder(this.callback, (Continuation) obj2);
        errorSuspendForwarder.error = (Throwable) obj;
        return errorSuspendForwarder.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // This call never suspends; the incoming argument is ignored and Unit is returned.
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
