/*
 * Hands any cause it receives to ResultCallback.onSdkError, on the thread and continuation that
 * called it, and then completes with Unit.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Forwards a collected flow's error to an SDK callback.
public final class ErrorRelay extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResultCallback callback;
    public ErrorRelay(ResultCallback callback) {
        this(callback, null);
    }

    public ErrorRelay(ResultCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    /**
     * The collector argument is ignored; a new instance per call keeps each cause in its own error
     * field, so calls never overwrite one shared field on the template.
     */
    public final Object invoke(Object collector, Object cause, Object continuation) {
        ErrorRelay relay = new ErrorRelay(callback, (Continuation) continuation);
        relay.error = (Throwable) cause;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // On the path from invoke the state is Unit, so nothing is rethrown here.
        ResultKt.throwOnFailure(state);
        Throwable throwable = this.error;
        callback.onSdkError(throwable);
        return Unit.INSTANCE;
    }

    public Throwable error;
}
