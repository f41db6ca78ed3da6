/*
 * Handles a numeric login result. When the configuration is marked as a login, the login type is
 * logged to analytics first, whatever the result. A positive result then sends success code 1,
 * while zero or a negative result sends error code 8 with no cause.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginResultHandler2 extends Lambda implements Function1 {
    public final PSConfigurations session;
    public final PSLoginRequest loginRequest;

    public LoginResultHandler2(PSLoginRequest loginRequest, PSConfigurations session) {
        super(1);
        this.session = session;
        this.loginRequest = loginRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int intValue = ((Number) obj).intValue();
        if (this.session.isLogin) {
            LoginAnalytics analytics = this.loginRequest.getPsCountlyEvent();
            PSLoginType loginType = this.session.loginType;
            analytics.trackLogin(loginType != null ? loginType.name() : null);
        }
        Function1<Integer, Unit> successListener;
        // Only values above zero count as success. For example, 3 yields success 1, while 0 or -1
        // yields error 8.
        if (intValue > 0) {
            successListener = this.loginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(1);
            }
        } else {
            Function1<PSError, Unit> errorListener = this.loginRequest.hErrorListener;
            if (errorListener != null) {
                ErrorDispatcher.reportError(null, 8, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
