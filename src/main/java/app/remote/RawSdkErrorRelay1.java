/*
 * Forwards a Throwable to SdkCallback2.onSdkError, acting as a coroutine lambda that takes a flow
 * collector, the error and a continuation. invoke builds a fresh instance tied to the given
 * continuation, stores the error in it and runs invokeSuspend at once. invokeSuspend reports the
 * error and returns Unit without suspending.
 */
package app.remote;

import callback.SdkCallback2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.ResultKt;

import kotlin.Unit;

public final class RawSdkErrorRelay1 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback2 callback;
    public RawSdkErrorRelay1(SdkCallback2 callback) {
        // Leaves the continuation null; invoke copies the callback from this instance into a new
        // one for each call.
        this(callback, null);
    }

    public RawSdkErrorRelay1(SdkCallback2 callback, Continuation continuation) {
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
        RawSdkErrorRelay1 relay = new RawSdkErrorRelay1(callback, continuation);
        // A new instance per call keeps each error separate, so the instance invoke is called on
        // is not changed.
        relay.error = error;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Throwable error = this.error;
        // The stored error is passed on as it is, with no null check here.
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
