/*
 * Takes a device code and an app name and starts a GET through the login request's ApiRepository.
 * The response goes to a PSLoginDeviceCallback that carries the request, its login configuration
 * and both strings.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IpCheckRequester extends Lambda implements Function2 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public IpCheckRequester(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(2);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        String deviceCode = (String) obj;
        String appName = (String) obj2;
        // Both arguments must be non-null Strings. A null throws here, before any request is
        // started.
        Intrinsics.checkNotNullParameter(deviceCode, "deviceCode");
        Intrinsics.checkNotNullParameter(appName, "appName");
        PSLoginRequest pSLoginRequest = this.this$0;
        // The strings are not sent with the GET. They are kept in the callback for use once the
        // response arrives.
        pSLoginRequest.getPsApiRepository().launchGet(7, "https://checkip.justwatch.com/", new PSLoginDeviceCallback(pSLoginRequest, this.$loginInfo, deviceCode, appName));
        return Unit.INSTANCE;
    }
}
