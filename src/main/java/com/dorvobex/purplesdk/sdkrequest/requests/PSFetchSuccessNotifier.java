/*
 * A zero-argument action that reports SUCCESS_FETCH to the fetch request's success listener. The
 * listener is read when the action runs.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class PSFetchSuccessNotifier extends Lambda implements Function0 {
    public final PSFetchDataRequest fetchRequest;

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> successListener = fetchRequest.getHSuccessListener();
        // With no success listener set, running this action has no effect beyond returning Unit.
        if (successListener != null) {
            successListener.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }

    public PSFetchSuccessNotifier(PSFetchDataRequest fetchDataRequest) {
        super(0);
        this.fetchRequest = fetchDataRequest;
    }
}
