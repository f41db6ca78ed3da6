package com.dorvobex.purplesdk.sdkrequest.requests;

import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * A continuation for applyModuleDnsFromModel on the switch-profile request. It keeps the request
 * and a ConnectionInfoModel across a suspension. When resumed, it stores the result and calls back
 * into that suspend function with itself as the continuation.
 */
public final class PSSwitchProfileDnsContinuation extends ContinuationImpl {

    public PSSwitchProfileDnsContinuation(PSSwitchProfileRequest switchRequest, Continuation continuation) {
        super(continuation);
        this.switchRequest = switchRequest;
    }

    public PSSwitchProfileRequest savedRequest;
    public ConnectionInfoModel connectionInfo;
    /**
     * Holds the value the awaited call resumed with, set before the function is re-entered.
     */
    public Object result;
    public int label;
    public final PSSwitchProfileRequest switchRequest;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark the suspended call as resumed through this continuation
        label |= 0x80000000;
        // Passing this object back lets the suspend function carry on from its saved fields.
        return switchRequest.applyModuleDnsFromModel(null, null, this);
    }
}
