/*
 * Maps a numeric login outcome to a listener call: code 1 tracks the login type in analytics and
 * calls the success listener with 1, while every other code reports error code 7 and discards the
 * incoming value.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginFailureHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final PSConfigurations loginData;
    public LoginFailureHandler(PSLoginRequest pSLoginRequest, PSConfigurations ps) {
        super(1);
        this.request = pSLoginRequest;
        this.loginData = ps;
    }

    @Override
    public final Object invoke(Object obj) {

        String name = null;
        int code = ((Number) obj).intValue();
        // For example, 1 leads to success, while 0 or 5 both reach the error listener as code 7.
        if (code == 1) {
            PSLoginRequest rrq = request;
            PSConfigurations ps = loginData;

            LoginAnalytics analytics = rrq.getPsCountlyEvent();
            PSLoginType loginType = ps.loginType;
            // A missing login type is tracked as a null name rather than skipped.
            if (loginType != null) {
                name = loginType.name();
            }
            analytics.trackLogin(name);
            Function1 function1 = rrq.hSuccessListener;
            if (function1 != null) {
                function1.invoke(1);
            }
        } else {
            Function1 function12 = request.hErrorListener;
            if (function12 != null) {
                ErrorDispatcher.reportError(null, 7, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
