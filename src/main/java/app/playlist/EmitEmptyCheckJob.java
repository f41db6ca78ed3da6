/*
 * Reports whether a captured ArrayList has elements by calling a one-argument callback with a
 * boxed code from inside a coroutine. invoke makes a fresh instance bound to the continuation
 * through create, keeping the same list and callback, and runs invokeSuspend at once.
 */
package app.playlist;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitEmptyCheckJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 function;
    public final ArrayList list;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public EmitEmptyCheckJob(ArrayList arrayList, Function1<?, ?> function1) {
        this(arrayList, null, (Function1) function1);
    }

    public EmitEmptyCheckJob(ArrayList arrayList, Continuation continuation, Function1 function1) {
        super(2, continuation);
        this.list = arrayList;
        this.function = function1;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same list reference is passed on, so its emptiness is judged when the body runs, not
        // when the job was built.
        return new EmitEmptyCheckJob(this.list, continuation, this.function);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmitEmptyCheckJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // Non-empty gives 1 and empty gives 8; for example a list holding three items yields 1. A
        // null list throws here before either call.
        if (!this.list.isEmpty()) {
            this.function.invoke(Boxing.boxInt(1));
        } else {
            this.function.invoke(Boxing.boxInt(8));
        }
        return Unit.INSTANCE;
    }
}
