/*
 * Coroutine body that reports error code 2 to the login request's error listener. It runs as a
 * two-argument suspend lambda over a CoroutineScope.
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

public final class ErrorListenerCoroutine extends SuspendLambda
        implements Function2<Object, Object, Object> {
    public final PSLoginRequest request;

    // Started by launchOnMain / withContext, which hand over the continuation.
    public ErrorListenerCoroutine(PSLoginRequest request) {
        this(request, null);
    }


    /**
     * Arity 2 covers the scope and the continuation, and the continuation links this body to its
     * caller.
     */
    public ErrorListenerCoroutine(PSLoginRequest pSLoginRequest, Continuation continuation) {
        super(2, continuation);
        this.request = pSLoginRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorListenerCoroutine(this.request, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorListenerCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // Rethrows if resumed with a failure. The body has no suspension point, so it finishes in
        // one call, and nothing is reported when the listener is missing.
        ResultKt.throwOnFailure(obj);
        Function1 function1 = this.request.hErrorListener;
        if (function1 != null) {
            ErrorDispatcher.reportError(null, 2, function1);
        }
        return Unit.INSTANCE;
    }
}
