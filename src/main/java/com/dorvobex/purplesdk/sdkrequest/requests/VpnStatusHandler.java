/*
 * Handles a numeric status for a login. A value of -1 reports error code 3 to the error listener
 * through ErrorDispatcher. Any other value starts a credential check with the login configuration,
 * and its result goes to an InitLoginSdkCallback.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;
import app.remote.ApiRepository;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class VpnStatusHandler extends Lambda implements Function1 {
    public final PSLoginRequest this$0;
    public final PSConfigurations $loginInfo;

    public VpnStatusHandler(PSLoginRequest pSLoginRequest, PSConfigurations pSConfigurations) {
        super(1);
        this.this$0 = pSLoginRequest;
        this.$loginInfo = pSConfigurations;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument is read as a long through Number, so an Integer works too. For example, 0
        // or 42 both go on to the credential check.
        long value = ((Number) obj).longValue();
        if (value == -1L) {
            Function1 errorListener = this.this$0.hErrorListener;
            if (errorListener != null) {
                // The error code is fixed at 3 and does not come from the value. If no error
                // listener is set, the failure goes unreported.
                ErrorDispatcher.reportError(null, 3, errorListener);
            }
        } else {
            PSLoginRequest pSLoginRequest = this.this$0;
            ApiRepository psApiRepository = pSLoginRequest.getPsApiRepository();
            PSConfigurations loginInfo = this.$loginInfo;
            InitLoginSdkCallback callback = new InitLoginSdkCallback(pSLoginRequest, loginInfo);
            // The callback is bound to the same request and configuration, so the outcome of the
            // credential check reaches that request's listeners.
            psApiRepository.checkCredentials(loginInfo, callback);
        }
        return Unit.INSTANCE;
    }
}
