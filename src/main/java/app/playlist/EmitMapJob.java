/*
 * Delivers a captured HashMap to a one-argument callback from inside a coroutine and completes
 * with Unit. invoke copies the job through create, keeping the same map and callback but binding
 * the builder's continuation, and runs invokeSuspend at once.
 */
package app.playlist;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.Unit;

public final class EmitMapJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 function;
    public final HashMap map;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public EmitMapJob(Function1<?, ?> function1, HashMap hashMap) {
        this((Function1) function1, hashMap, null);
    }

    public EmitMapJob(Function1 function1, HashMap hashMap, Continuation continuation) {
        super(2, continuation);
        this.function = function1;
        this.map = hashMap;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new EmitMapJob(this.function, this.map, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((EmitMapJob) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        // The callback receives the very map held by the job, so changes it makes are visible to
        // anyone else holding that map.
        this.function.invoke(this.map);
        return Unit.INSTANCE;
    }
}
