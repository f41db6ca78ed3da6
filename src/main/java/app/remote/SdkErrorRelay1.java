/*
 * Sends a Throwable to ResultCallback.onSdkError, serving as a coroutine lambda that takes a flow
 * collector, the error and a continuation. invoke builds a new instance tied to that continuation,
 * puts the error on it and runs invokeSuspend directly. invokeSuspend calls the callback and
 * returns Unit without suspending.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import kotlin.Unit;

public final class SdkErrorRelay1 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public SdkErrorRelay1(ResultCallback callback) {
        // Leaves the continuation null; invoke only takes the callback from this instance when it
        // builds per-call copies.
        this(callback, null);
    }

    public SdkErrorRelay1(ResultCallback callback, Continuation continuation) {
        super(3, continuation);
        this.callback = callback;
    }

    @Override
    public final Object invoke(
            Object p1,
            Object p2,
            Object p3) {
        FlowCollector collector = (FlowCollector) p1;
        Throwable error = (Throwable) p2;
        Continuation continuation = (Continuation) p3;
        SdkErrorRelay1 relay = new SdkErrorRelay1(callback, continuation);
        // A separate instance per call means the error field of the instance invoke is called on
        // is never written by invoke.
        relay.error = error;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Throwable error = this.error;
        // The error is passed as stored, without any null check.
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
