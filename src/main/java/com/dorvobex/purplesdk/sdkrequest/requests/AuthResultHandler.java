package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

/**
 * Handles the result of a PSAuthRequest.
 *
 * <p>
 *   A result code of 3 calls the hSuccessListener with 0.
 *   Any other code is passed to the hErrorListener as the error code.
 * </p>
 */
public final class AuthResultHandler extends Lambda implements Function1 {
    public final PSAuthRequest request;

    public AuthResultHandler(PSAuthRequest pSAuthRequest) {
        super(1);
        this.request = pSAuthRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int code = ((Number) obj).intValue();
        // Only 3 means success here, and it is reported to the listener as 0.
        if (code == 3) {
            Function1 function1 = request.hSuccessListener;
            if (function1 != null) {
                function1.invoke(PSSuccessCode.SUCCESS_AUTH);
            }
        } else {
            Function1 function12 = request.hErrorListener;
            if (function12 != null) {
                // The code is passed through without a throwable.
                ErrorDispatcher.reportError(null, code, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
