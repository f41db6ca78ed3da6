/*
 * Continues a MAC key login after a public IP lookup. A non-empty IP leads to mackeyLogin with the
 * stored login data, MAC key and app name. An empty IP reports error 0 to the error listener, and
 * no login request is made.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import app.convert.StringUtils;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PSLoginIpCheckHandler extends Lambda implements Function1 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;
    public final String macKey;
    public final String appName;

    @Override
    public final Object invoke(Object o) {
        String ip = (String) o;
        // A null ip fails here before the emptiness test runs.
        Intrinsics.checkNotNullParameter(ip, "ip");
        if (!StringUtils.isEmptyOrNullText(ip)) {
            // The MAC key and app name come from the earlier step that built this handler, not
            // from the IP response.
            loginRequest.mackeyLogin(loginData, ip, macKey, appName);
        } else {
            Function1 errorListener = loginRequest.hErrorListener;
            if (errorListener != null) {
                // Error code 0 is reported whenever the IP text is empty.
                ErrorDispatcher.reportError(null, 0, errorListener);
            }
        }
        return Unit.INSTANCE;
    }

    public PSLoginIpCheckHandler(PSLoginRequest loginRequest, PSConfigurations loginData, String macKey, String appName) {
        super(1);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
        this.macKey = macKey;
        this.appName = appName;
    }
}
