/*
 * A coroutine body that runs a zero-argument action once and returns Unit. invoke calls create to
 * get an instance bound to the given continuation, then runs invokeSuspend on that instance. The
 * action is shared by reference between the original instance and every instance create makes.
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

public final class PSLoginSuspendRunner extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 action;

    // Started by launchOnMain / withContext, which hand over the continuation.
    public PSLoginSuspendRunner(Function0 action) {
        // Leaves the completion null; create supplies the completion the running instance uses.
        this(action, null);
    }


    public PSLoginSuspendRunner(Function0 action, Continuation continuation) {
        super(2, continuation);
        this.action = action;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown here, so the action never runs after a failure.
        ResultKt.throwOnFailure(result);
        // The action runs on whatever thread the coroutine is dispatched to.
        action.invoke();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PSLoginSuspendRunner(action, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((PSLoginSuspendRunner) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
