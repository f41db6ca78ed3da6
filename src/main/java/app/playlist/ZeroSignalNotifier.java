/*
 * Coroutine body that invokes a callback with the boxed Integer 0 and ends with Unit, never
 * suspending. create produces an instance tied to the supplied completion and invoke runs it
 * straight away, so no state is shared between launches.
 */
package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ZeroSignalNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receives an Integer; its return value is dropped.
     */
    public final Function1 $callback;

    /** Without a continuation, for Kotlin callers (PlaylistManager's jobs launch it on the main thread). */
    public ZeroSignalNotifier(Function1<?, ?> callback) {
        // Chains with a null continuation; create supplies the completion at launch.
        this((Function1) callback, null);
    }

    public ZeroSignalNotifier(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ZeroSignalNotifier(this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ZeroSignalNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // The fetched suspension marker is unused because this body never suspends.
        ResultKt.throwOnFailure(result);
        this.$callback.invoke(Boxing.boxInt(0));
        return Unit.INSTANCE;
    }
}
