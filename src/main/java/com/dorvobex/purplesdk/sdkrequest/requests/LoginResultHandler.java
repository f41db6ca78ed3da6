/*
 * Handles a numeric login result: code 1 records the login type in analytics and calls the success
 * listener with 1, and any other code is passed unchanged as the error code to the error listener.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final PSConfigurations loginData;

    public LoginResultHandler(PSLoginRequest pSLoginRequest, PSConfigurations ps) {
        super(1);
        this.request = pSLoginRequest;
        this.loginData = ps;
    }

    @Override
    public final Object invoke(Object obj) {

        String name;

        int code = ((Number) obj).intValue();
        if (code == 1) {

            LoginAnalytics analytics = request.getPsCountlyEvent();
            PSLoginType loginType = loginData.loginType;
            // Without a login type, trackLogin still runs, with a null name.
            if (loginType != null) {
                name = loginType.name();
            } else {
                name = null;
            }
            analytics.trackLogin(name);
            Function1 function1 = request.hSuccessListener;
            if (function1 != null) {
                function1.invoke(1);
            }
        } else {
            Function1 function12 = request.hErrorListener;
            if (function12 != null) {
                // Unlike the failure handler, the received code is forwarded, so a result of 4
                // reaches the listener as code 4.
                ErrorDispatcher.reportError(null, code, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
