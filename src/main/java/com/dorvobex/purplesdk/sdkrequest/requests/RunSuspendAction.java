/*
 * Wraps a plain zero-argument action as a coroutine body. Invoking it with a CoroutineScope and a
 * Continuation creates a new instance bound to that continuation, runs the action once and returns
 * Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class RunSuspendAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 $action;

    public RunSuspendAction(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.$action = action;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // create copies only the action, so each start gets its own state object tied to the
        // continuation it was given.
        return new RunSuspendAction(this.$action, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RunSuspendAction) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result passed in is rethrown before the action runs. The action is called
        // directly and never suspends, so the body finishes in a single step.
        ResultKt.throwOnFailure(obj);
        this.$action.invoke();
        return Unit.INSTANCE;
    }
}
