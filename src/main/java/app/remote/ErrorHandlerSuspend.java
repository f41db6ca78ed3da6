/*
 * A suspend lambda taking a receiver, a Throwable and a continuation. It passes the Throwable to a
 * one-argument handler and finishes without suspending.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function3;

public final class ErrorHandlerSuspend extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Set only on the per-call instance that invoke builds; the template instance never receives a
     * value.
     */
    public Throwable error;
    public final Function1 handler;
    public ErrorHandlerSuspend(Function1 function1) {
        this(function1, null);
    }

    public ErrorHandlerSuspend(Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.handler = function1;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Building a fresh instance for each call leaves the template's error field untouched, so
        // repeated or concurrent invocations do not see each other's errors.
        ErrorHandlerSuspend errorHandlerSuspend = new ErrorHandlerSuspend(this.handler, (Continuation) obj3);
        errorHandlerSuspend.error = (Throwable) obj2;
        return errorHandlerSuspend.invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed start result is rethrown here, before the handler runs.
        ResultKt.throwOnFailure(obj);
        Throwable th = this.error;
        this.handler.invoke(th);
        return Unit.INSTANCE;
    }
}
