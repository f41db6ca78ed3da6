/*
 * Suspending block run in a coroutine scope that reports one captured throwable to an SdkCallback
 * through onSdkError. create copies the handler and error into a new instance bound to the given
 * continuation. invoke runs that copy's invokeSuspend at once with Unit, so the block completes
 * without suspending and returns Unit.
 */
package app.remote;

import callback.SdkCallback;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class ErrorMessageLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SdkCallback handler;
    public final Throwable error;
    public ErrorMessageLambda(SdkCallback handler, Throwable error) {
        this(handler, error, null);
    }

    public ErrorMessageLambda(SdkCallback handler, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.error = error;
        this.handler = handler;
    }

    @Override
    public final Continuation create(Object scope, Continuation continuation) {
        Throwable error = this.error;
        // Handler and error are final, so each coroutine start gets its own instance that carries
        // the same pair.
        return new ErrorMessageLambda(handler, error, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ErrorMessageLambda) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed start result is rethrown here, and the handler is then never called.
        ResultKt.throwOnFailure(result);
        error.getLocalizedMessage();
        SdkCallback handler = this.handler;
        handler.onSdkError(error);
        return Unit.INSTANCE;
    }
}
