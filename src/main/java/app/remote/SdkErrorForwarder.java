/*
 * Forwards a failure to an SdkCallback: the cause handed to invoke is stored on a fresh per-call
 * instance and passed to onSdkError when invokeSuspend runs, which happens immediately inside
 * invoke.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Forwards a collected flow's error to an SDK callback.
public final class SdkErrorForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final SdkCallback callback;
    public SdkErrorForwarder(SdkCallback callback) {
        this(callback, null);
    }

    public SdkErrorForwarder(SdkCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    public final Object invoke(Object collector, Object cause, Object continuation) {
        // Sharing one instance would let concurrent calls overwrite each other's error before it
        // is reported.
        SdkErrorForwarder forwarder = new SdkErrorForwarder(callback, (Continuation) continuation);
        forwarder.error = (Throwable) cause;
        return forwarder.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        Throwable throwable = this.error;
        // A null cause is passed on as null; nothing here checks it.
        callback.onSdkError(throwable);
        return Unit.INSTANCE;
    }

    public Throwable error;
}
