/*
 * Turns a fetch failure into a PSError for the fetch request's error listener. A null throwable
 * throws at the check. Otherwise it is passed as the cause with code 1 through ErrorDispatcher,
 * and nothing happens when no listener is set.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchErrorHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public FetchErrorHandler(PSFetchDataRequest request) {
        super(1);
        this.request = request;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "it");
        Function1<PSError, Unit> errorListener = this.request.getHErrorListener();
        if (errorListener != null) {
            ErrorDispatcher.reportError(error, 1, errorListener);
        }
        return Unit.INSTANCE;
    }
}
