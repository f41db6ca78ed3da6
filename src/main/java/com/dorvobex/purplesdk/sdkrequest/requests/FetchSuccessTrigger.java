/*
 * No-argument callback that sends SUCCESS_FETCH to the fetch request's success listener. The
 * listener is read at call time, so one set after construction still fires. When no listener is
 * set, it just returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class FetchSuccessTrigger extends Lambda implements Function0 {
    public final PSFetchDataRequest request;

    public FetchSuccessTrigger(PSFetchDataRequest request) {
        super(0);
        this.request = request;
    }

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> successListener = this.request.getHSuccessListener();
        if (successListener != null) {
            successListener.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }
}
