/*
 * Invokes a one-argument callback with the boxed code 0 as a coroutine step and finishes with
 * Unit. A builder's call to invoke goes through create, which rebuilds the job with the same
 * callback and the supplied continuation, then runs that instance's invokeSuspend; the body has no
 * suspension point.
 */
package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitStartCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 function;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public EmitStartCodeJob(Function1<?, ?> function1) {
        this((Function1) function1, null);
    }

    public EmitStartCodeJob(Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.function = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitStartCodeJob(this.function, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        // The scope argument is not used by the body.
        return ((EmitStartCodeJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before the callback is reached.
        ResultKt.throwOnFailure(obj);
        this.function.invoke(Boxing.boxInt(0));
        return Unit.INSTANCE;
    }
}
