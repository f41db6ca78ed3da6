/*
 * Three-argument suspend lambda that forwards a caught throwable to a Function1. invoke builds a
 * fresh instance bound to the given continuation, stores the second argument as error, and runs
 * invokeSuspend at once, which passes that error to callback.
 */
package app.remote;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class ErrorCallbackForwarder extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
    public Throwable error;
    public final Function1 callback;
    public ErrorCallbackForwarder(Function1 function1) {
        this(function1, null);
    }

    public ErrorCallbackForwarder(Function1 function1, Continuation continuation) {
        super(3, continuation);
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ErrorCallbackForwarder errorCallbackForwarder = new ErrorCallbackForwarder(this.callback, (Continuation) obj3);
        errorCallbackForwarder.error = (Throwable) obj2;
        // The first argument is ignored. Nothing here suspends, so the call returns Unit directly.
        return errorCallbackForwarder.invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
        kotlin.ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.error);
        return kotlin.Unit.INSTANCE;
    }
}
