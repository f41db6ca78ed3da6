/*
 * Coroutine body that reports a fixed error to an SdkCallback. The throwable and the callback are
 * captured when it is constructed, and invokeSuspend passes the error to onSdkError.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorReportSuspend2 extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final callback.SdkCallback callback;
    public final Throwable error;
    public ErrorReportSuspend2(callback.SdkCallback callback, Throwable exc) {
        this(callback, exc, null);
    }

    public ErrorReportSuspend2(callback.SdkCallback callback, Throwable exc, Continuation continuation) {
        super(2, continuation);
        this.callback = callback;
        this.error = exc;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured callback and error into a new instance bound to the continuation, so
        // each run has its own state; the scope argument is not used.
        return new ErrorReportSuspend2(this.callback, this.error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorReportSuspend2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The incoming result is Unit here, so throwOnFailure returns and onSdkError runs once per
        // invocation.
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.onSdkError(this.error);
        return kotlin.Unit.INSTANCE;
    }
}
