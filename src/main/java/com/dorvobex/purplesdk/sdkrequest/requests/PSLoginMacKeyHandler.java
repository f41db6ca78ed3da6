/*
 * Called with a MAC key and an app name. It checks that both are non-null, then starts an HTTP GET
 * through the login request's API repository. The GET is given a PSLoginIpCallback that carries
 * the login data, key and app name onward. The method returns at once, and the rest of the login
 * runs from that callback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSLoginMacKeyHandler extends Lambda implements Function2 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke(Object o, Object o1) {
        String macKey = (String) o;
        String appName = (String) o1;
        // Either value being null throws here, so no request is launched.
        Intrinsics.checkNotNullParameter(macKey, "macKey");
        Intrinsics.checkNotNullParameter(appName, "appName");
        // Look up the public IP first, then continue with the MAC key login
        loginRequest.getPsApiRepository().launchGet(6, "https://checkip.justwatch.com/", new PSLoginIpCallback(loginRequest, loginData, macKey, appName));
        return Unit.INSTANCE;
    }

    public PSLoginMacKeyHandler(PSLoginRequest loginRequest, PSConfigurations loginData) {
        super(2);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
    }
}
