package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Handles errors that occur while fetching data.
 *
 * <p>
 * Reports the Throwable with error code 1 to the request's error listener, if one is set.
 */
public final class FetchDataErrorHandler extends Lambda implements Function1 {
    public final PSFetchDataRequest request;

    public FetchDataErrorHandler(PSFetchDataRequest pSFetchDataRequest) {
        super(1);
        this.request = pSFetchDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        // Throws at once if given null, before any listener is reached.
        Intrinsics.checkNotNullParameter(it, "it");
        PSFetchDataRequest pSFetchDataRequest = this.request;
        Function1<PSError, Unit> function1 = pSFetchDataRequest.getHErrorListener();
        if (function1 != null) {
            // Every fetch failure is reported with code 1, whatever the throwable is. If no
            // listener is set, the error is dropped silently.
            ErrorDispatcher.reportError(it, 1, function1);
        }
        return Unit.INSTANCE;
    }
}
