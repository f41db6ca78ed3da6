/*
 * A zero-argument action that reports SUCCESS_SWITCH_PROFILE to the switch-profile request's
 * success listener. The listener is read when the action runs, and with none set the action does
 * nothing.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import com.dorvobex.purplesdk.sdknums.PSSuccessCode;

public final class PSSwitchProfileSuccessNotifier extends Lambda implements Function0 {
    public final PSSwitchProfileRequest switchRequest;

    @Override
    public final Object invoke() {
        Function1<Integer, Unit> successListener = switchRequest.hSuccessListener;
        if (successListener != null) {
            successListener.invoke(PSSuccessCode.SUCCESS_SWITCH_PROFILE);
        }
        return Unit.INSTANCE;
    }

    public PSSwitchProfileSuccessNotifier(PSSwitchProfileRequest switchProfileRequest) {
        super(0);
        this.switchRequest = switchProfileRequest;
    }
}
