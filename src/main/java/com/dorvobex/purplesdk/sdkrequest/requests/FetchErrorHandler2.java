/*
 * Reports a fetch failure to the request's error listener as a one-argument Kotlin function,
 * passing the Throwable and code 1 to ErrorDispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FetchErrorHandler2 extends Lambda
        implements Function1 {
    public final PSFetchDataRequest request;

    public FetchErrorHandler2(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.request = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // Throws if the throwable is null. When no listener is set, the failure is dropped.
        Intrinsics.checkNotNullParameter(th, "it");
        Function1<PSError, Unit> hErrorListener = this.request.getHErrorListener();
        if (hErrorListener != null) {
            ErrorDispatcher.reportError(th, 1, hErrorListener);
        }
        return Unit.INSTANCE;
    }
}
