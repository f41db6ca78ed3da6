package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Maps a numeric result to the login success code 1; any other result goes to the error listener
 * instead.
 */
public final class ProvisionCallback extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public ProvisionCallback(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        int result = ((Number) obj).intValue();
        // Only a result of exactly 1 counts as success, and analytics and the success listener run
        // only on that path.
        if (result == 1) {
            PSLoginRequest pSLoginRequest = this.this$0;
            PSConfigurations pSConfigurations = this.$loginInfo;
            LoginAnalytics loginAnalytics = pSLoginRequest.getPsCountlyEvent();
            PSLoginType pSLoginType = pSConfigurations.loginType;
            // A null login type is tracked as a null name rather than throwing.
            loginAnalytics.trackLogin(pSLoginType != null ? pSLoginType.name() : null);
            Function1 successListener = pSLoginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(1);
            }
        } else {
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                // The raw result is passed on as the error code, so callers see the same number
                // this callback received.
                ErrorDispatcher.reportError(null, result, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
