/*
 * Completion callback that FetchStreamDispatcher hands to the VOD import. The argument is never
 * read, so every call is turned into a SUCCESS_FETCH notification. With no success listener set,
 * the call only returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class FetchSuccessNotifier extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public FetchSuccessNotifier(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        // The VOD import passes its failure flag; the listener gets 3.
        Function1<Integer, Unit> function1 = this.request.getHSuccessListener();
        if (function1 != null) {
            function1.invoke(PSSuccessCode.SUCCESS_FETCH);
        }
        return Unit.INSTANCE;
    }
}
