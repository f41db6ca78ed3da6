/*
 * When invoked, reports PSSuccessCode.SUCCESS_FETCH to the success listener of the
 * PSFetchDataRequest it holds.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class FetchSuccessNotifier2 extends Lambda implements Function0 {
    public final PSFetchDataRequest this$0;

    public FetchSuccessNotifier2(PSFetchDataRequest pSFetchDataRequest) {
        super(0);
        this.this$0 = pSFetchDataRequest;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> hSuccessListener = this.this$0.getHSuccessListener();
        // If no listener is set, the call does nothing and still returns Unit.
        if (hSuccessListener != null) {
            hSuccessListener.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }
}
