/*
 * Maps a parse count to the request's callbacks. A positive count sends 1 to the success listener,
 * and a count of zero or below reports error code 8.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ParseDataResultHandler extends Lambda
        implements Function1 {
    public final PSParseDataRequest request;

    public ParseDataResultHandler(PSParseDataRequest pSParseDataRequest) {
        super(1);
        this.request = pSParseDataRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        // For example, 12 parsed items notify success with 1, not 12, while 0 reports the error
        // with no throwable. A missing listener skips its call.
        if (intValue > 0) {
            Function1 successListener = this.request.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(1);
            }
        } else {
            Function1 errorListener = this.request.hErrorListener;
            if (errorListener != null) {
                ErrorDispatcher.reportError(null, 8, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
