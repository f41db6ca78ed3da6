/*
 * Coroutine body that hands a callback a newly built, empty HashMap and completes with Unit, never
 * suspending. create pairs the callback with the given completion in a new instance; invoke casts
 * its arguments, calls create and runs invokeSuspend on the result straight away.
 */
package app.playlist;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class EmptyMapNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public EmptyMapNotifier(Function1<?, ?> callback) {
        // The null continuation does not reach the running body, because a launch goes through
        // create, which supplies the real completion.
        this((Function1) callback, null);
    }

    public EmptyMapNotifier(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new EmptyMapNotifier(this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyMapNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // A fresh map each run, so callers cannot see one another's changes.
        this.$callback.invoke(new HashMap());
        return Unit.INSTANCE;
    }
}
