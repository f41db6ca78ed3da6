/*
 * Wraps a no-argument callback as a coroutine body: invoke makes a new instance through create
 * tied to the supplied continuation and runs invokeSuspend, which calls the callback exactly once
 * and returns Unit without suspending.
 */
package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeRunnableJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 callback;

    public InvokeRunnableJob(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.callback = function0;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeRunnableJob(this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((InvokeRunnableJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Whatever the callback returns is ignored.
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
