/*
 * A suspend lambda over a receiver, a Throwable and a continuation. It sends the Throwable to
 * ResultCallback.onSdkError and finishes at once, returning Unit.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class StringListenerErrorSuspendCopy extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Only the copy made by invoke gets a value here; the instance built by a constructor keeps
     * null.
     */
    public Throwable error;
    public final ResultCallback callback;
    public StringListenerErrorSuspendCopy(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public StringListenerErrorSuspendCopy(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Copying per call keeps the template free of state, so one call's error cannot leak into
        // another invocation.
        StringListenerErrorSuspendCopy stringListenerErrorSuspendCopy = new StringListenerErrorSuspendCopy(this.callback, (Continuation) obj3);
        stringListenerErrorSuspendCopy.error = (Throwable) obj2;
        return stringListenerErrorSuspendCopy.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed start result is thrown from here, and then the callback is skipped.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
