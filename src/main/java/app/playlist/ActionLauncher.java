/*
 * Coroutine body that runs a stored no-argument action once and completes with Unit without ever
 * suspending. A launch calls create to get a fresh copy tied to the caller's completion, then
 * invokeSuspend runs the action on whatever thread executes the coroutine.
 */
package app.playlist;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionLauncher extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Called exactly once per run; any exception it throws propagates out of invokeSuspend to the
     * coroutine.
     */
    public final Function0 $action;

    public ActionLauncher(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ActionLauncher(this.$action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ActionLauncher) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(result);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
