/*
 * Handles an integer result code for a login. A code of -1 counts as success: the login is
 * recorded with the request's LoginAnalytics and the success listener is notified. Any other code
 * goes to the error listener through ErrorDispatcher.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;
import app.config.LoginAnalytics;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ForwardCallback extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public ForwardCallback(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        int result = ((Number) obj).intValue();
        // Only -1 takes the success branch. For example, 0 or 1 go to the error branch and are
        // passed on unchanged as the error code.
        if (result == -1) {
            PSLoginRequest pSLoginRequest = this.this$0;
            PSConfigurations pSConfigurations = this.$loginInfo;
            LoginAnalytics loginAnalytics = pSLoginRequest.getPsCountlyEvent();
            PSLoginType pSLoginType = pSConfigurations.loginType;
            // The enum name of the login type is tracked. If the configuration has no login type,
            // null is tracked.
            loginAnalytics.trackLogin(pSLoginType != null ? pSLoginType.name() : null);
            Function1 successListener = pSLoginRequest.hSuccessListener;
            if (successListener != null) {
                // The success listener always receives the fixed value 2, whatever the result was.
                successListener.invoke(2);
            }
        } else {
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                // If no error listener is set, a failure code is dropped without being reported.
                ErrorDispatcher.reportError(null, result, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
