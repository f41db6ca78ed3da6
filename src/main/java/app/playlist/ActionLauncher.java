package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kp.b_2;

import lp.p_2;

import xo.l1_2;
import xo.y2_2;

import xp.a_2;

/**
 * Coroutine body that runs the stored action once and finishes without suspending.
 */
public final class ActionLauncher extends p_2 implements Function2 {
    public final a_2 $action;

    public ActionLauncher(a_2 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance that shares the same action, so a reused block never
        // carries state over from an earlier run.
        return new ActionLauncher(this.$action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // The scope argument is cast but not otherwise used by the body.
        return ((ActionLauncher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(y2_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        b_2.l();
        l1_2.n(result);
        // Whatever the action returns is dropped.
        this.$action.invoke();
        return y2_2.a;
    }
}
