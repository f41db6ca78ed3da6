/*
 * Relays a Throwable to SdkCallback2.onSdkError as a coroutine lambda over a flow collector, the
 * error and a continuation. invoke makes a new instance bound to that continuation, saves the
 * error on it and runs invokeSuspend immediately. invokeSuspend calls the callback and returns
 * Unit without suspending.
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

public final class RawSdkErrorRelay3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback2 callback;
    public RawSdkErrorRelay3(SdkCallback2 callback) {
        // The null continuation is fine here because invoke never runs this instance; it only
        // reads its callback.
        this(callback, null);
    }

    public RawSdkErrorRelay3(SdkCallback2 callback, Continuation continuation) {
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
        RawSdkErrorRelay3 relay = new RawSdkErrorRelay3(callback, continuation);
        // Each call gets its own copy, so the error field of the instance invoke was called on
        // stays untouched.
        relay.error = error;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Throwable error = this.error;
        // Whatever was stored, including null, goes to the callback unchanged.
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
