package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

/**
 * Same pattern as the provisioning callback: result 1 is success, reported as success code 4.
 */
public final class ProfileCallback extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public ProfileCallback(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        int result = ((Number) obj).intValue();
        // Every non-1 result goes to the error listener with its own value.
        if (result == 1) {
            PSLoginRequest pSLoginRequest = this.this$0;
            PSConfigurations pSConfigurations = this.$loginInfo;
            LoginAnalytics loginAnalytics = pSLoginRequest.getPsCountlyEvent();
            PSLoginType pSLoginType = pSConfigurations.loginType;
            // A null login type is passed to tracking as null.
            loginAnalytics.trackLogin(pSLoginType != null ? pSLoginType.name() : null);
            Function1 successListener = pSLoginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(4);
            }
        } else {
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                ErrorDispatcher.reportError(null, result, errorListener);
            }
        }
        return Unit.INSTANCE;
    }
}
