/*
 * Turns a numeric auth result into the request's success or error callback. A value of 3 sends
 * SUCCESS_AUTH to the success listener, and any other value goes to the error listener through
 * ErrorDispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class AuthResultHandler2 extends Lambda
        implements Function1 {
    public final PSAuthRequest request;

    public AuthResultHandler2(PSAuthRequest pSAuthRequest) {
        super(1);
        this.request = pSAuthRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        if (intValue == 3) {
            Function1 successListener = this.request.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(PSSuccessCode.SUCCESS_AUTH);
            }
        } else {
            Function1 errorListener = this.request.hErrorListener;
            if (errorListener != null) {
                // The code is passed on unchanged with no throwable, so a result of 5 is reported
                // as error code 5. If the listener is missing, the result is dropped.
                ErrorDispatcher.reportError(null, intValue, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
