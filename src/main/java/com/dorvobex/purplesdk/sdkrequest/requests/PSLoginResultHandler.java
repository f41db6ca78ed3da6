/*
 * Turns the numeric outcome of a login step into a listener call. Result -1 counts as success: it
 * records a login event tagged with the login type name and sends success code 2. Any other result
 * goes to the error listener through ErrorDispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PSLoginResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke(Object o) {
        int resultCode = ((Number) o).intValue();
        if (resultCode == -1) {
            // A null loginType is tracked as a null name rather than throwing.
            loginRequest.getPsCountlyEvent().trackLogin(loginData.loginType != null ? loginData.loginType.name() : null);
            Function1<Integer, Unit> successListener = loginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(2);
            }
        } else {
            Function1 errorListener = loginRequest.hErrorListener;
            if (errorListener != null) {
                // The code is passed through unchanged; for example, 0 reports error 0. When no
                // error listener is set, the failure goes unreported.
                ErrorDispatcher.reportError(null, resultCode, errorListener);
            }
        }
        return Unit.INSTANCE;
    }

    public PSLoginResultHandler(PSLoginRequest loginRequest, PSConfigurations loginData) {
        super(1);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
    }
}
