/*
 * Passes a caller-chosen int code, boxed, to a one-argument callback from inside a coroutine and
 * completes with Unit. The code is fixed at construction; invoke clones the job through create
 * with the same callback and code but the builder's continuation, then runs invokeSuspend once.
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

public final class EmitFieldCodeJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int code;
    public final Function1 function;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public EmitFieldCodeJob(Function1<?, ?> function1, int i) {
        this((Function1) function1, i, null);
    }

    public EmitFieldCodeJob(Function1 function1, int i, Continuation continuation) {
        super(2, continuation);
        this.function = function1;
        this.code = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitFieldCodeJob(this.function, this.code, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmitFieldCodeJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Boxing happens when the body runs, so a job built with 21 hands the callback an Integer
        // of 21.
        this.function.invoke(Boxing.boxInt(this.code));
        return Unit.INSTANCE;
    }
}
