package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdknums.PSLoginType;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

/**
 * This class represents a login count handler.
 *
 * If the configuration is marked as a login, it tracks the login event.
 * A positive count calls the success listener; otherwise the error listener
 * is called with error code 8.
 */
public final class LoginCountHandler extends Lambda implements Function1 {
    public final PSConfigurations loginData;
    public final PSLoginRequest request;

    /**
     * Constructor for the LoginCountHandler class.
     *
     * @param pSLoginRequest The PSLoginRequest object that is associated with this handler.
     * @param ps The PSConfigurations object that is associated with this handler.
     */
    public LoginCountHandler(PSLoginRequest pSLoginRequest, PSConfigurations ps) {
        super(1);
        this.loginData = ps;
        this.request = pSLoginRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int count = ((Number) obj).intValue();
        PSConfigurations ps = this.loginData;
        // The login is recorded whenever isLogin is set, before the count is checked, so a failed
        // count is still recorded.
        if (ps.isLogin) {
            PSLoginRequest request = this.request;
            LoginAnalytics analytics = request.getPsCountlyEvent();
            PSLoginType type = ps.loginType;
            analytics.trackLogin(type != null ? type.name() : null);
        }
        // A count of 0 or below, for example 0, becomes error code 8.
        if (count > 0) {
            Function1 function1 = this.request.hSuccessListener;
            if (function1 != null) {
                function1.invoke(1);
            }
        } else {
            Function1 function12 = this.request.hErrorListener;
            if (function12 != null) {
                ErrorDispatcher.reportError(null, 8, function12);
            }
        }
        return Unit.INSTANCE;
    }
}
