package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.a_2;
import lp.p_2;

import xo.l1_2;
import xo.y2_2;

/**
 * Coroutine body that passes the fixed value 0 to the callback once.
 */
public final class ZeroValueNotifier extends p_2 implements Function2 {
    public final Function1 $callback;

    public ZeroValueNotifier(Function1 callback, Continuation continuation) {
        super(2, continuation);
        this.$callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // A new instance keeps the same callback and takes the new completion.
        return new ZeroValueNotifier(this.$callback, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ZeroValueNotifier) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.l();
        l1_2.n(result);
        // The callback always gets 0 here, whatever the scope or the result argument.
        this.$callback.invoke(a_2.f(0));
        return y2_2.a;
    }
}
