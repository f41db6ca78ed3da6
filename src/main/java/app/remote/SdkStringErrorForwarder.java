/*
 * Passes a failure to ResultCallback.onSdkError unchanged, with no wrapping or message. invoke
 * ignores its collector argument, clones this object with the caller's continuation, stores the
 * cause on the clone and runs it straight away, so one constructed instance can serve every
 * failure.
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
public final class SdkStringErrorForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResultCallback callback;
    public SdkStringErrorForwarder(ResultCallback callback) {
        this(callback, null);
    }

    public SdkStringErrorForwarder(ResultCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    public final Object invoke(Object collector, Object cause, Object continuation) {
        SdkStringErrorForwarder forwarder = new SdkStringErrorForwarder(callback, (Continuation) continuation);
        forwarder.error = (Throwable) cause;
        return forwarder.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        // If onSdkError throws, the exception leaves invokeSuspend and invoke instead of being
        // swallowed.
        Throwable throwable = this.error;
        callback.onSdkError(throwable);
        return Unit.INSTANCE;
    }

    public Throwable error;
}
