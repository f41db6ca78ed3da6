/*
 * Relays a Throwable to SdkCallback.onSdkError: invoke stores the cause on a new instance bound to
 * the given continuation and runs invokeSuspend, which calls the callback once and returns Unit.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

public final class SdkErrorRelay extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    public final SdkCallback callback;

    /**
     * invoke writes this on its per-call copy, never on the template it is called on.
     */
    public Throwable error;
    public SdkErrorRelay(SdkCallback callback) {
        this(callback, null);
    }

    public SdkErrorRelay(SdkCallback callback, Continuation continuation) {
        // Arity 3 covers the collector, the cause and the continuation.
        super(3, continuation);
        this.callback = callback;
    }

    public final Object invoke(Object collector, Object cause, Object continuation) {
        SdkErrorRelay relay = new SdkErrorRelay(callback, (Continuation) continuation);
        relay.error = (Throwable) cause;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        Throwable throwable = this.error;
        callback.onSdkError(throwable);
        return Unit.INSTANCE;
    }
}
