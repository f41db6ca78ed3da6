/*
 * A suspend lambda over a receiver, a Throwable and a continuation. It forwards the Throwable to
 * ResultCallback.onSdkError and returns Unit without ever suspending.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class StringListenerErrorSuspendAlt extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Assigned only on the fresh instance created in invoke; the constructors leave it null.
     */
    public Throwable error;
    public final ResultCallback callback;
    public StringListenerErrorSuspendAlt(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public StringListenerErrorSuspendAlt(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Each invocation works on its own copy, so the shared template never holds an error and
        // calls cannot overwrite one another.
        StringListenerErrorSuspendAlt stringListenerErrorSuspendAlt = new StringListenerErrorSuspendAlt(this.callback, (Continuation) obj3);
        stringListenerErrorSuspendAlt.error = (Throwable) obj2;
        return stringListenerErrorSuspendAlt.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows when the start result is a failure, so onSdkError is not called in that case.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
