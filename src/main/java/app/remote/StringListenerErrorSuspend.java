/*
 * A suspend lambda taking a receiver, a Throwable and a continuation. It reports the Throwable to
 * ResultCallback.onSdkError and completes without suspending.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class StringListenerErrorSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Filled in only on the per-call instance that invoke builds.
     */
    public Throwable error;
    public final ResultCallback callback;
    public StringListenerErrorSuspend(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public StringListenerErrorSuspend(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // A new instance per call leaves the template unchanged, so it can be invoked any number
        // of times without errors carrying over.
        StringListenerErrorSuspend stringListenerErrorSuspend = new StringListenerErrorSuspend(this.callback, (Continuation) obj3);
        stringListenerErrorSuspend.error = (Throwable) obj2;
        return stringListenerErrorSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed start result is rethrown here, before the callback sees anything.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
