package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.PSError;

import kotlin.jvm.functions.Function1;

/**
 * Wraps an error and its code in a PSError and passes it to the given listener.
 */
public abstract class ErrorDispatcher {

    /**
     * error may be null when only a code is reported. The caller must pass a non-null listener,
     * because it is invoked directly.
     */
    public static void reportError(Throwable error, int errorCode, Function1 hErrorListener) {
        PSError psError = new PSError(error, errorCode);
        hErrorListener.invoke(psError);
    }

}
