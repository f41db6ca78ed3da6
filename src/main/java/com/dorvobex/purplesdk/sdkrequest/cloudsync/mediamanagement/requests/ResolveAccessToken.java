/*
 * Coroutine body that turns a captured token into a value for the login request's success listener
 * under code 18. The token is passed through a_2.b, and a non-null result goes to
 * hSuccessListener. A null token or a null result falls through to sending an empty string
 * instead. Any Exception thrown in those steps is reported to hErrorListener as a PSCloudError
 * with code 26.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import a.a_2;

import com.dorvobex.purplesdk.sdkmodels.PSCloudError;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.ResultKt;
import kotlin.Unit;

public final class ResolveAccessToken extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final PMediaMCloudLoginRequest this$0;
    public final String $token;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ResolveAccessToken($token, this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ResolveAccessToken) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public ResolveAccessToken(String str, PMediaMCloudLoginRequest pMediaMCloudLoginRequest, Continuation continuation) {
        super(2, continuation);
        this.$token = str;
        this.this$0 = pMediaMCloudLoginRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        IntrinsicsKt.getCOROUTINE_SUSPENDED();
        ResultKt.throwOnFailure(obj);
        try {
            String str = this.$token;
            // A null token skips a_2.b and goes straight to the empty-string fallback.
            if (str != null) {
                PMediaMCloudLoginRequest pMediaMCloudLoginRequest = this.this$0;
                String decoded = a_2.b(str);
                // A null result from a_2.b also falls through to the empty-string fallback.
                if (decoded != null) {
                    Function2 function2 = pMediaMCloudLoginRequest.hSuccessListener;
                    // If hSuccessListener is null here, the fallback reads the same null field, so
                    // nothing is sent.
                    if (function2 != null) {
                        function2.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(18), decoded);
                        // The early return keeps the fallback from also sending an empty string.
                        return Unit.INSTANCE;
                    }
                }
            }
            // Fall back to an empty token
            Function2 function2 = this.this$0.hSuccessListener;
            // With no listener set, the body ends silently, without reporting an error.
            if (function2 != null) {
                function2.invoke(kotlin.coroutines.jvm.internal.Boxing.boxInt(18), "");
            }
        } catch (Exception e) {
            Function1 function1 = this.this$0.hErrorListener;
            if (function1 != null) {
                // The new Throwable keeps only the message; the original exception's type and
                // stack trace are not passed on.
                Throwable th = new Throwable(e.getLocalizedMessage());
                String localizedMessage = e.getLocalizedMessage();
                function1.invoke(new PSCloudError(th, 26, localizedMessage));
            }
        }
        return Unit.INSTANCE;
    }
}
