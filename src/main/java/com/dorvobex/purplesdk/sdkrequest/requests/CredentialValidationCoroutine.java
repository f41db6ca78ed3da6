/*
 * Coroutine body that reports a refused login code to the login request's error listener. create
 * copies the request and code into a fresh instance and stores the coroutine scope in scope.
 * invoke then runs that copy straight through invokeSuspend, which has no suspension point. The
 * listener is read only when the body runs, so a listener set after launch is still used; if none
 * is set, nothing is reported.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;


import com.dorvobex.purplesdk.sdkexception.CustomException;
import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class CredentialValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the CoroutineScope passed to create. It is assigned after construction, so it stays
     * null on an instance that never went through create.
     */
    public Object scope;
    public final String code;
    public final PSLoginRequest loginRequest;

    // Started by launchOnMain / withContext, which hand over the continuation.
    public CredentialValidationCoroutine(PSLoginRequest request, String code) {
        this(request, code, null);
    }


    public CredentialValidationCoroutine(PSLoginRequest loginRequest, String code, Continuation continuation) {
        super(2, continuation);
        this.code = code;
        this.loginRequest = loginRequest;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each start gets a new instance, so one run's scope is never stored on another.
        CredentialValidationCoroutine coroutine = new CredentialValidationCoroutine(this.loginRequest, this.code, continuation);
        coroutine.scope = obj;
        return coroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CredentialValidationCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Function1<PSError, Unit> errorListener;
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // If the coroutine is resumed with a failure, it is rethrown here, before any listener is
        // touched.
        ResultKt.throwOnFailure(obj);
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        String validationResult = null; // no local message is known for a refused code
        if (validationResult != null) {
            errorListener = this.loginRequest.hErrorListener;
            if (errorListener != null) {
                errorListener.invoke(new PSError(new CustomException(validationResult), 7));
                return Unit.INSTANCE;
            }
        }
        // The report goes through ErrorDispatcher with a null cause and code 7, the same code the
        // message branch above uses.
        errorListener = this.loginRequest.hErrorListener;
        if (errorListener != null) {
            ErrorDispatcher.reportError(null, 7, errorListener);
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
