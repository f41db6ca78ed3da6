/*
 * Tells the fetch request's success listener that a fetch completed, passing SUCCESS_FETCH, as a
 * zero-argument Kotlin function.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class SuccessListenerInvoker extends Lambda
        implements Function0 {
    public final PSFetchDataRequest request;

    public SuccessListenerInvoker(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.request = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> hSuccessListener = this.request.getHSuccessListener();
        // When no success listener is set, it only returns Unit.
        if (hSuccessListener != null) {
            hSuccessListener.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }
}
