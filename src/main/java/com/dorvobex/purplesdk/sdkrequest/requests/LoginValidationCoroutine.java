/*
 * Coroutine body that reports a refused login to the request's error listener with code 7 and
 * finishes without suspending. create builds a new instance for each run, carrying over the
 * request and the stored string and recording the scope value it is given, and invoke then runs
 * invokeSuspend on that copy. Because message is set to null, the report goes through
 * ErrorDispatcher with no throwable attached.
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

public final class LoginValidationCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;

    public final String $latestMac;

    public final PSLoginRequest request;

    // Started by launchOnMain / withContext, which hand over the continuation.
    public LoginValidationCoroutine(PSLoginRequest request, String code) {
        this(request, code, null);
    }


    public LoginValidationCoroutine(PSLoginRequest pSLoginRequest, String str, Continuation continuation) {
        super(2, continuation);
        $latestMac = str;
        request = pSLoginRequest;
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((LoginValidationCoroutine) create((CoroutineScope) coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        LoginValidationCoroutine loginValidationCoroutine = new LoginValidationCoroutine(request, $latestMac, continuation);
        // The scope is stored on the new copy, not on this instance.
        loginValidationCoroutine.scope = value;
        return loginValidationCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        // A failed result is rethrown before any listener call.
        ResultKt.throwOnFailure($result);
        String message = null; // no local message is known for a refused code
        // A non-null message would instead be wrapped in a CustomException inside a PSError with
        // code 7, and the listener would be called directly.
        if (message != null) {
            Function1 function1 = this.request.hErrorListener;
            if (function1 != null) {
                function1.invoke(new PSError(new CustomException(message), 7));
            }
        } else {
            Function1 function12 = request.hErrorListener;
            if (function12 != null) {
                ErrorDispatcher.reportError(null, 7, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
