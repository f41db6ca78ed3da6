/*
 * Delivers a Throwable to ResultCallback.onSdkError through a coroutine lambda whose arguments are
 * a flow collector, the error and a continuation. invoke creates a new instance for the
 * continuation, stores the error and runs invokeSuspend immediately. invokeSuspend reports the
 * error and returns Unit without suspending.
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

public final class SdkErrorRelay3 extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;
    public SdkErrorRelay3(ResultCallback callback) {
        // Builds an instance with a null continuation; invoke never runs it and only copies its
        // callback.
        this(callback, null);
    }

    public SdkErrorRelay3(ResultCallback callback, Continuation continuation) {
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
        SdkErrorRelay3 relay = new SdkErrorRelay3(callback, continuation);
        // Setting the error on the new copy leaves this instance's own error field as it was.
        relay.error = error;
        return relay.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend( Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure($result);
        Throwable error = this.error;
        // Null is not filtered out here; whatever error was stored is forwarded.
        callback.onSdkError(error);
        return Unit.INSTANCE;
    }
}
