/*
 * Routes the numeric outcome of a profile switch to one of three listeners on the switch-profile
 * request. Code 3 is success. A success where some stream types changed goes to the side-response
 * listener with those types, and one with no changes sends SUCCESS_SWITCH_PROFILE to the success
 * listener. Every other code goes to the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.CollectionsKt;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class PSSwitchProfileStreamHandler extends Lambda implements Function1 {
    public final PSSwitchProfileRequest switchRequest;

    /**
     * Every listener is read from the request at call time, and a null listener means that outcome
     * is not reported.
     */
    public final void handleStreamResult(int resultCode) {
        switch (resultCode) {
            case 3:
                if (!switchRequest.hChangedStreamTypes.isEmpty()) {
                    // Some stream types changed: report a copy of them
                    Objects.toString(switchRequest.hChangedStreamTypes);
                    Function1 sideResponseListener = switchRequest.hSideResponseListener;
                    if (sideResponseListener != null) {
                        // toList hands the listener its own list, so later changes to
                        // hChangedStreamTypes do not reach it.
                        sideResponseListener.invoke(CollectionsKt.toList(switchRequest.hChangedStreamTypes));
                    }
                } else {
                    // Nothing changed: report plain success
                    Function1<Integer, Unit> successListener = switchRequest.hSuccessListener;
                    if (successListener != null) {
                        successListener.invoke(PSSuccessCode.SUCCESS_SWITCH_PROFILE);
                    }
                }
                break;
            // For example, a code of 2 or -1 reports error 2 or error -1, and the changed-types
            // collection is not consulted.
            default:
                Function1 errorListener = switchRequest.hErrorListener;
                if (errorListener != null) {
                    ErrorDispatcher.reportError(null, resultCode, errorListener);
                }
                break;
        }
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a Number; its int value decides the branch.
        handleStreamResult(((Number) o).intValue());
        return Unit.INSTANCE;
    }

    public PSSwitchProfileStreamHandler(PSSwitchProfileRequest switchProfileRequest) {
        super(1);
        this.switchRequest = switchProfileRequest;
    }
}
