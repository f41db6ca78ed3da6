/*
 * Decides the next step after a login check returns a status. Only status 1 can continue. An
 * expired config ends in error 7, a config in Universal app mode starts a DNS code-mode call, and
 * any other mode logs the login and sends success 1. Every other status ends in error 7 with no
 * cause.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.PSError;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.functions.Function1;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class LoginStepHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final PSConfigurations session;

    public LoginStepHandler(PSLoginRequest request, PSConfigurations session) {
        super(1);
        this.request = request;
        this.session = session;
    }

    public final void handleLoginStep(int i) {
        Function1<Integer, Unit> successListener;
        if (i == 1) {
            // Expiry is checked before app mode, so an expired Universal config never reaches the
            // DNS call.
            if (this.request.getPsData().getConfigModel().isExpired()) {
                Function1<PSError, Unit> errorListener = this.request.hErrorListener;
                if (errorListener != null) ErrorDispatcher.reportError(null, 7, errorListener);
                return;
            }
            String mode = "Universal";
            // The mode comparison ignores case, so "universal" or "UNIVERSAL" also match.
            if (StringsKt.equals(this.request.getPsData().getConfigModel().getApp_mode(), mode, true)) {
                PSLoginRequest psLoginRequest = this.request;
                // The code is the config's universal prefix followed by the session's login code.
                // For example, prefix "AB" and login code "123" give "AB123", and a null part
                // becomes "null" in the string.
                String code = psLoginRequest.getPsData().getConfigModel().getApp_mode_universal() + this.session.getLoginCode();
                psLoginRequest.callDNSCodeModeApi(code, this.session);
            } else {
                PSConfigurations config = this.session;
                PSLoginRequest loginRequest = this.request;
                LoginAnalytics analytics = loginRequest.getPsCountlyEvent();
                PSLoginType loginType = config.getLoginType();
                // Analytics receives the enum name, or null when the session has no login type.
                analytics.trackLogin(loginType != null ? loginType.name() : null);
                successListener = loginRequest.hSuccessListener;
                if (successListener != null) successListener.invoke(1);
            }
        } else {
            Function1<PSError, Unit> errorListener2 = this.request.hErrorListener;
            if (errorListener2 != null)
                ErrorDispatcher.reportError(null, 7, errorListener2);
        }
    }

    @Override
    public final Object invoke(Object obj) {
        handleLoginStep(((Number) obj).intValue());
        return Unit.INSTANCE;
    }
}
