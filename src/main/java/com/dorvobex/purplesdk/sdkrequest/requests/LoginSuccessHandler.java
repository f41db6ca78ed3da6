/*
 * Handles the numeric outcome of a login, where -1 means success and any other code goes to the
 * error listener unchanged. On success, an XSTREAM login with cloud sync on is not completed here:
 * its connection details are packed into a map and passed to addCloudSyncUserPlaylist together
 * with the configuration. Every other success tracks the login type in analytics and calls the
 * success listener with 2.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.LoginAnalytics;
import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;
import com.dorvobex.purplesdk.sdknums.PSLoginType;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.TuplesKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import kotlin.collections.MapsKt;

public final class LoginSuccessHandler extends Lambda implements Function1 {
    public final PSLoginRequest request;
    public final PSConfigurations loginData;

    public LoginSuccessHandler(PSLoginRequest pSLoginRequest, PSConfigurations ps) {
        super(1);
        this.loginData = ps;
        this.request = pSLoginRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        int code = ((Number) obj).intValue();
        // A code of 0 or 1 also counts as an error here, since only -1 is treated as success.
        if (code != -1) {
            Function1 function1 = request.hErrorListener;
            if (function1 != null) {
                ErrorDispatcher.reportError(null, code, function1);
            }
        } else if (PurpleSDK.Companion.isCloudSyncOn() && loginData.loginType == PSLoginType.XSTREAM) {
            Map mutableMapOf = MapsKt.mutableMapOf(TuplesKt.to("type", AddPlaylistType.XSTREAM.getType()));
            // String.valueOf turns a null field into the text "null" instead of failing, so each
            // key gets a value.
            mutableMapOf.put("username", String.valueOf(request.getPsData().connectionInfo.getUsername()));
            mutableMapOf.put("playlist_name", String.valueOf(request.getPsData().connectionInfo.getPlaylistName()));
            mutableMapOf.put("password", String.valueOf(request.getPsData().connectionInfo.getPassword()));
            mutableMapOf.put("dns", String.valueOf(request.getPsData().connectionInfo.getDomainUrl()));
            // In this branch neither analytics nor the success listener is called from this
            // handler.
            request.addCloudSyncUserPlaylist(mutableMapOf, loginData);
        } else {
            PSLoginRequest rrq = request;
            PSConfigurations configurationData = loginData;

            String name;
            LoginAnalytics analytics = rrq.getPsCountlyEvent();
            PSLoginType loginType = configurationData.loginType;
            if (loginType != null) {
                name = loginType.name();
            } else {
                name = null;
            }
            analytics.trackLogin(name);
            Function1 function12 = rrq.hSuccessListener;
            if (function12 != null) {
                function12.invoke(2);
            }
        }
        return Unit.INSTANCE;
    }
}
