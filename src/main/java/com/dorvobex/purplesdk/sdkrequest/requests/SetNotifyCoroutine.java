/*
 * Coroutine body that passes a stored set to a stored callback and finishes without suspending.
 * invoke calls create to get a new instance holding the same callback and set plus the given
 * continuation, then runs invokeSuspend on it; the scope argument is not used.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.Set;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class SetNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public final Function1 $function;

        /**
         * The set is handed over as the same reference, so the callback sees any changes made to
         * it before the coroutine runs.
         */
        public final Set $items;

        public SetNotifyCoroutine(Function1 function1, Set set, Continuation continuation) {
                super(2, continuation);
                $function = function1;
                $items = set;
        }

        @Override
        public final Object invoke(Object coroutineScope, Object continuation) {
                return ((SetNotifyCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Continuation create(Object value, Continuation continuation) {
                return new SetNotifyCoroutine($function, $items, continuation);
        }

        @Override
        public final Object invokeSuspend(Object $result) {
                IntrinsicsKt.getCOROUTINE_SUSPENDED();
                ResultKt.throwOnFailure($result);
                $function.invoke($items);
                return Unit.INSTANCE;
        }
}
