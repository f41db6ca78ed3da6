/*
 * Three-argument suspend block that forwards a caught flow error to an SdkCallback. invoke copies
 * the callback into a new instance bound to the given continuation, stores the throwable and runs
 * the body immediately. The body does not suspend; it reads the error's localized message and then
 * passes the same throwable to onSdkError.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Flow catch handler that hands the caught error to the callback.
public final class LoggedErrorForwardSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback callback;

    /**
     * Template instance without a continuation. Each caught error lives only in the copy that
     * invoke creates.
     */
    public LoggedErrorForwardSuspend(SdkCallback sdkCallback) {
        this(sdkCallback, null);
    }

    public LoggedErrorForwardSuspend(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = sdkCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // A copy per call keeps concurrent or repeated errors from sharing the mutable error
        // field.
        LoggedErrorForwardSuspend loggedErrorForwardSuspend = new LoggedErrorForwardSuspend(this.callback, (Continuation) continuation);
        loggedErrorForwardSuspend.error = (Throwable) th;
        return loggedErrorForwardSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failed Result. invoke passes Unit, so execution continues to
        // the callback.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        th.getLocalizedMessage();
        // The throwable is passed on unchanged, not wrapped, so the caller sees the original type
        // and stack trace.
        this.callback.onSdkError(th);
        return Unit.INSTANCE;
    }
}
