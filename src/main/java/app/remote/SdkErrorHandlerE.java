/*
 * Flow error handler for a collector, a cause and a continuation that delivers the cause to
 * ResultCallback.onSdkError and completes with Unit. Rather than running on this object, invoke
 * makes a new instance with the same handler, stores the cause in its error field and calls its
 * invokeSuspend immediately, so the call returns without suspending.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.flow.FlowCollector;

public final class SdkErrorHandlerE extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public final ResultCallback handler;
    public Throwable error;
    public SdkErrorHandlerE(ResultCallback handler) {
        this(handler, null);
    }

    public SdkErrorHandlerE(ResultCallback handler, Continuation continuation) {
        super(3, continuation);
        this.handler = handler;
    }

    @Override
    public final Object invoke(Object flow, Object cause, Object cont) {
        FlowCollector collector = (FlowCollector) flow;
        Throwable error = (Throwable) cause;
        Continuation continuation = (Continuation) cont;
        SdkErrorHandlerE created = new SdkErrorHandlerE(handler, continuation);
        // The error field is the only place invokeSuspend takes the cause from, so it is filled
        // first.
        created.error = error;
        return created.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, and onSdkError is then not reached.
        ResultKt.throwOnFailure(result);
        Throwable error = this.error;
        handler.onSdkError(error);
        return Unit.INSTANCE;
    }
}
