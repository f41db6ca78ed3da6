/*
 * Flow error handler taking three arguments (collector, cause, continuation) that forwards the
 * caught throwable to a one-argument callback and completes with Unit. invoke never runs on this
 * object itself: it builds a fresh instance with the same callback, stores the cause in that
 * instance's error field and runs its invokeSuspend at once, so no suspension happens.
 */
package app.remote;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class ErrorCallbackForwarder2 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final Function1 callback;
    public Throwable error;
    public ErrorCallbackForwarder2(Function1 callback) {
        this(callback, null);
    }

    public ErrorCallbackForwarder2(Function1 callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object flow, Object cause, Object cont) {
        FlowCollector collector = (FlowCollector) flow;
        Throwable error = (Throwable) cause;
        Continuation continuation = (Continuation) cont;
        ErrorCallbackForwarder2 created = new ErrorCallbackForwarder2(callback, continuation);
        // The cause has to be stored before invokeSuspend runs, because invokeSuspend reads it
        // only from this field.
        created.error = error;
        return created.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, and the callback is then not invoked.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        callback.invoke(error);
        return Unit.INSTANCE;
    }
}
