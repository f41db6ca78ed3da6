/*
 * Handles the numeric result of a login step. Code 1 counts as success: it records a login event
 * tagged with the login type name and then sends success code 4. Every other code goes to the
 * error listener through ErrorDispatcher. Both listeners are read from the login request when the
 * result arrives.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PSLoginCountlyResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke(Object o) {
        int resultCode = ((Number) o).intValue();
        if (resultCode == 1) {
            // A null loginType is tracked as a null name rather than failing on name().
            loginRequest.getPsCountlyEvent().trackLogin(loginData.loginType != null ? loginData.loginType.name() : null);
            Function1<Integer, Unit> successListener = loginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(4);
            }
        } else {
            Function1 errorListener = loginRequest.hErrorListener;
            if (errorListener != null) {
                // The incoming code is passed on unchanged; a result of 7, for example, reports
                // error 7.
                ErrorDispatcher.reportError(null, resultCode, errorListener);
            }
        }
        return Unit.INSTANCE;
    }

    public PSLoginCountlyResultHandler(PSLoginRequest loginRequest, PSConfigurations loginData) {
        super(1);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
    }
}
