/*
 * Routes a failure cause to a Kotlin Function1 instead of an SDK callback, leaving the caller to
 * decide what to do with the Throwable. invoke copies the handler into a new instance per cause,
 * bound to the caller's continuation, and invokeSuspend runs the handler once and returns Unit
 * without suspending.
 */
package app.remote;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

// Forwards a collected flow's error to a handler function.
public final class Function1ErrorForwarder extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function1 handler;
    public Function1ErrorForwarder(Function1 handler) {
        this(handler, null);
    }

    public Function1ErrorForwarder(Function1 handler, Continuation continuation) {
        super(3, continuation);
        this.handler = handler;
    }

    public final Object invoke(Object collector, Object cause, Object continuation) {
        Function1ErrorForwarder forwarder = new Function1ErrorForwarder(handler, (Continuation) continuation);
        forwarder.error = (Throwable) cause;
        return forwarder.invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object state) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(state);
        Throwable throwable = this.error;
        // The handler's own return value is discarded; whatever it throws propagates out of
        // invokeSuspend and invoke.
        handler.invoke(throwable);
        return Unit.INSTANCE;
    }

    public Throwable error;
}
