/*
 * Maps the numeric result of a parse onto the parse request's listeners. Both -1 and 0 are
 * failures, and each is translated into its own error code. Every other value counts as success
 * and sends success code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PSParseDataResultHandler extends Lambda implements Function1 {
    public final PSParseDataRequest parseRequest;

    @Override
    public final Object invoke(Object o) {
        int resultCode = ((Number) o).intValue();
        // The result code is not forwarded as is; it is translated into a different code before
        // any listener is called.
        switch (resultCode) {
            // A result of -1 becomes error 15.
            case -1: {
                Function1 errorListener = parseRequest.hErrorListener;
                if (errorListener != null) {
                    int i = 15;
                    ErrorDispatcher.reportError(null, i, errorListener);
                }
                break;
            }
            // A result of 0 becomes error 8.
            case 0: {
                Function1 errorListener = parseRequest.hErrorListener;
                if (errorListener != null) {
                    int i = 8;
                    ErrorDispatcher.reportError(null, i, errorListener);
                }
                break;
            }
            // Any other value, such as 1 or 42, is treated as success.
            default: {
                // With no success listener set, a successful parse goes unreported.
                Function1<Integer, Unit> successListener = parseRequest.hSuccessListener;
                if (successListener != null) {
                    successListener.invoke(1);
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public PSParseDataResultHandler(PSParseDataRequest parseRequest) {
        super(1);
        this.parseRequest = parseRequest;
    }
}
