/*
 * Coroutine body that delivers a captured long, boxed as a Long, to a callback and completes with
 * Unit, never suspending. create carries both the callback and the long into a copy bound to the
 * given completion; invoke runs that copy directly.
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

public final class LongValueNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function1 $callback;
    /**
     * Fixed at construction and carried unchanged into every copy made by create.
     */
    public final long $expirySeconds;

    public LongValueNotifier(Function1 callback, long expirySeconds, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
        this.$expirySeconds = expirySeconds;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LongValueNotifier(this.$callback, this.$expirySeconds, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LongValueNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        // Boxed with boxLong, so the callback sees a java.lang.Long rather than an Integer; a cast
        // to Integer on the receiving side would fail.
        this.$callback.invoke(Boxing.boxLong(this.$expirySeconds));
        return Unit.INSTANCE;
    }
}
