/*
 * Tells the fetch request's success listener that a fetch succeeded by sending SUCCESS_FETCH. The
 * value it is called with must be a Number, since it is cast, but the code sent is SUCCESS_FETCH
 * whatever that number is.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class PSFetchIntSuccessNotifier extends Lambda implements Function1 {
    public final PSFetchDataRequest fetchRequest;

    @Override
    public final Object invoke(Object o) {
        ((Number) o).intValue();
        // The listener is looked up at call time; when none is set nothing is reported.
        Function1<Integer, Unit> successListener = fetchRequest.getHSuccessListener();
        if (successListener != null) {
            successListener.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }

    public PSFetchIntSuccessNotifier(PSFetchDataRequest fetchDataRequest) {
        super(1);
        this.fetchRequest = fetchDataRequest;
    }
}
