package app.playlist;

import java.util.HashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that gives the callback a new empty HashMap.
 */
public final class EmptyMapNotifier extends p_2 implements Function2 {
    public final Function1 $callback;

    public EmptyMapNotifier(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance keeps the same callback and takes the new completion.
        return new EmptyMapNotifier(this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((EmptyMapNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.l();
        l1_2.n(result);
        // Each run allocates its own map, so the receiver may fill it without affecting other
        // callers.
        this.$callback.invoke(new HashMap());
        return y2_2.a;
    }
}
