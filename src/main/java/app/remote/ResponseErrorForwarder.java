/*
 * Reports any cause it is given to ResultCallback.onSdkError and then completes with Unit, without
 * suspending. The no-continuation constructor makes a template; invoke clones it per call with the
 * caller's continuation, so each cause lives in that clone's error field.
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
public final class ResponseErrorForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResultCallback callback;
    public ResponseErrorForwarder(ResultCallback callback) {
        this(callback, null);
    }

    public ResponseErrorForwarder(ResultCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    public final Object invoke(Object collector, Object cause, Object continuation) {
        ResponseErrorForwarder forwarder = new ResponseErrorForwarder(callback, (Continuation) continuation);
        forwarder.error = (Throwable) cause;
        return forwarder.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // invoke supplies Unit as the state, so on that path this check passes and the callback is
        // reached.
        ResultKt.throwOnFailure(state);
        Throwable throwable = this.error;
        callback.onSdkError(throwable);
        return Unit.INSTANCE;
    }

    public Throwable error;
}
