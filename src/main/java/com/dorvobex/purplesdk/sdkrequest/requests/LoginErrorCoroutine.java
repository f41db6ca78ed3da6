/*
 * Coroutine body that reports a login error with code 7 to the request's error listener and
 * finishes without suspending. invoke gets a fresh copy bound to the given continuation through
 * create and runs invokeSuspend on that copy, so each launch uses its own instance, with the
 * request carried over.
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

public final class LoginErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSLoginRequest request;

    // Started by launchOnMain / withContext, which hand over the continuation.
    public LoginErrorCoroutine(PSLoginRequest request) {
        this(request, null);
    }


    public LoginErrorCoroutine(PSLoginRequest pSLoginRequest, Continuation continuation) {
        super(2, continuation);
        request = pSLoginRequest;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // The scope argument is not kept; only the continuation reaches the new copy.
        return ((LoginErrorCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoginErrorCoroutine(request, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed incoming result is rethrown here, so the listener is not called in that case.
        ResultKt.throwOnFailure($result);
        Function1 function1 = request.hErrorListener;
        if (function1 != null) {
            ErrorDispatcher.reportError(null, 7, function1);
        }
        return Unit.INSTANCE;
    }
}
