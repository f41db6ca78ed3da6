/*
 * Three-argument suspend block for an SdkCallback. invoke takes the flow collector, the caught
 * throwable and a continuation, builds a fresh instance bound to that continuation, stores the
 * throwable and runs the body immediately. The body completes without suspending and forwards the
 * error to onSdkError.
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
public final class ErrorForwardSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final SdkCallback callback;

    /**
     * Template instance with no continuation. Each caught error is held only by the copy that
     * invoke makes.
     */
    public ErrorForwardSuspend(SdkCallback sdkCallback) {
        this(sdkCallback, null);
    }

    public ErrorForwardSuspend(SdkCallback sdkCallback, Continuation continuation) {
        super(3, continuation);
        this.callback = sdkCallback;
    }

    @Override
    public final Object invoke(Object flowCollector, Object th, Object continuation) {
        // The copy isolates this error from any other call of the same handler, since error is a
        // mutable field.
        ErrorForwardSuspend errorForwardSuspend = new ErrorForwardSuspend(this.callback, (Continuation) continuation);
        errorForwardSuspend.error = (Throwable) th;
        return errorForwardSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if the resume value is a failed Result. Since invoke passes Unit, this normally
        // does nothing and the callback runs.
        ResultKt.throwOnFailure(obj);
        this.callback.onSdkError(this.error);
        return Unit.INSTANCE;
    }
}
