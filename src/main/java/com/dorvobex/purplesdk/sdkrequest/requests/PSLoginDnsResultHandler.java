/*
 * Finishes a login that depends on DNS settings. Result -1 is success: it applies DNS from the
 * captured model, records a login event tagged with the login type name, and sends success code 2.
 * Any other result is reported to the error listener with that same code.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkmodels.DnsModel;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PSLoginDnsResultHandler extends Lambda implements Function1 {
    public final PSLoginRequest loginRequest;
    public final DnsModel dnsModel;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke(Object o) {
        int resultCode = ((Number) o).intValue();
        if (resultCode == -1) {
            // DNS is applied before the event is tracked and before the success code is sent, so
            // the new settings are already in place when the listener runs.
            loginRequest.applyModuleDnsFromModel(dnsModel);
            // A null loginType is tracked as a null name.
            loginRequest.getPsCountlyEvent().trackLogin(loginData.loginType != null ? loginData.loginType.name() : null);
            Function1<Integer, Unit> successListener = loginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(2);
            }
        } else {
            Function1 errorListener = loginRequest.hErrorListener;
            if (errorListener != null) {
                // For example, a result of 4 reports error 4, and no DNS change is made on this
                // path.
                ErrorDispatcher.reportError(null, resultCode, errorListener);
            }
        }
        return Unit.INSTANCE;
    }

    public PSLoginDnsResultHandler(PSLoginRequest loginRequest, PSConfigurations loginData, DnsModel dnsModel) {
        super(1);
        this.loginRequest = loginRequest;
        this.dnsModel = dnsModel;
        this.loginData = loginData;
    }
}
