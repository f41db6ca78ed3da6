/*
 * Continues a device-activation login once a public IP lookup returns. A non-empty IP starts
 * activateDeviceLogin with the stored login data, user id and password. An empty IP instead
 * reports error 0 to the error listener and ends the flow there.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import app.convert.StringUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSLoginDeviceActivationHandler extends Lambda implements Function1 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;
    public final String userId;
    public final String password;

    @Override
    public final Object invoke(Object o) {
        String ip = (String) o;
        // A null ip fails this check, so only non-null strings reach the emptiness test.
        Intrinsics.checkNotNullParameter(ip, "ip");
        if (!StringUtils.isEmptyOrNullText(ip)) {
            // When the configuration carries no MAC key, a fixed fallback key is sent in its
            // place.
            loginRequest.activateDeviceLogin(loginData, ip, userId, password, loginData.macKey != null ? loginData.macKey : "1234");
        } else {
            Function1 errorListener = loginRequest.hErrorListener;
            if (errorListener != null) {
                // Error code 0 is always used here, whatever caused the empty IP.
                ErrorDispatcher.reportError(null, 0, errorListener);
            }
        }
        return Unit.INSTANCE;
    }

    public PSLoginDeviceActivationHandler(PSLoginRequest loginRequest, PSConfigurations loginData, String userId, String password) {
        super(1);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
        this.userId = userId;
        this.password = password;
    }
}
