/*
 * Coroutine body that calls a one-argument function with a fixed string and completes without
 * suspending. It follows the usual two-step pattern: create binds a copy to a continuation, and
 * invoke runs that copy's invokeSuspend with Unit at once.
 */
package app.remote;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Coroutine block that passes the string to the callback.
public final class StringCallbackInvoker2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 callback;
    public final String message;
    /**
     * Template constructor with no continuation. Copies made by create carry the same callback and
     * message.
     */
    public StringCallbackInvoker2(Function1 function1, String message) {
        this(function1, message, null);
    }

    public StringCallbackInvoker2(Function1 function1, String message, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The coroutine argument is ignored; only the callback and message are carried into the
        // copy bound to this continuation.
        return new StringCallbackInvoker2(this.callback, this.message, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates and immediately runs a bound copy. The result is always Unit because the body
        // never suspends.
        return ((StringCallbackInvoker2) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failed Result. Given Unit, the callback then receives the
        // message once.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.message);
        return Unit.INSTANCE;
    }
}
