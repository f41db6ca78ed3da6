/*
 * Coroutine body that delivers a stored login failure to the login request's error listener with
 * code 1. create builds a fresh copy with the same request and error and ignores the scope
 * argument. invoke runs that copy's body at once, and the body has no suspension point.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class LoginErrorNotifier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PSLoginRequest request;
    public final Throwable error;

    public LoginErrorNotifier(PSLoginRequest request, Throwable error, Continuation continuation) {
        super(2, continuation);
        this.request = request;
        this.error = error;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoginErrorNotifier(request, error, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LoginErrorNotifier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine was resumed with a failure, it is rethrown here and the listener is not
        // called.
        ResultKt.throwOnFailure(obj);

        Function1<PSError, Unit> errorListener = this.request.hErrorListener;
        // The stored throwable becomes the PSError cause unchanged. With no listener set, the
        // failure is dropped.
        if (errorListener != null) errorListener.invoke(new PSError(this.error, 1));
        return Unit.INSTANCE;
    }
}
