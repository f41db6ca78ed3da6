/*
 * Runs a stored callback with an empty set inside a coroutine without suspending. The one-argument
 * constructor leaves the continuation null; invoke first calls create, which returns a new
 * instance holding the same callback and the given continuation, and then runs invokeSuspend on
 * that copy rather than on itself.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.collections.SetsKt;

/**
 * Coroutine body that calls $function once with the value from SetsKt.emptySet() and then finishes.
 */
public final class NotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Function1 $function;

        // Started by launchOnMain / withContext, which hand over the continuation.
        public NotifyCoroutine(Function1 function1) {
            this(function1, null);
        }


        public NotifyCoroutine(Function1 function1, Continuation continuation) {
                super(2, continuation);
                $function = function1;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
                return ((NotifyCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
                return new NotifyCoroutine($function, continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                // A failed result is rethrown here, before the callback runs.
                ResultKt.throwOnFailure($result);
                // The callback must be non-null, since a null one throws when invoked.
                $function.invoke(SetsKt.emptySet());
                return Unit.INSTANCE;
        }
}
