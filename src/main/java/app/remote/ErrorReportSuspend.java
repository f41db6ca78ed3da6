/*
 * Three-argument suspend block that reports a caught flow error through a ResultCallback. invoke
 * makes a fresh copy bound to the supplied continuation, sets its error from the second argument,
 * and runs the body straight away. The body never suspends and always returns Unit after calling
 * onSdkError.
 */
package app.remote;

import callback.ResultCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Flow catch handler that hands the caught error to the callback.
public final class ErrorReportSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final ResultCallback callback;

    /**
     * Template constructor with a null continuation. The error field stays unset here and is
     * filled only on copies.
     */
    public ErrorReportSuspend(ResultCallback resultCallback) {
        this(resultCallback, null);
    }

    public ErrorReportSuspend(ResultCallback resultCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = resultCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object it, Object continuation) {
        // A new copy per invocation keeps each throwable separate from any other error handled by
        // the same template.
        ErrorReportSuspend errorReportSuspend = new ErrorReportSuspend(this.callback, (Continuation) continuation);
        errorReportSuspend.error = (Throwable) it;
        return errorReportSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows a failed Result given as the resume value. Given Unit, as from invoke, it
        // continues to the callback.
        ResultKt.throwOnFailure(result);
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
