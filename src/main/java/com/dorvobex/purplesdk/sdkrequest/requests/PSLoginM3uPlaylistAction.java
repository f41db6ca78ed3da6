/*
 * Completes an M3U playlist login. When cloud sync is on, it builds the query parameters for
 * adding a user playlist and hands them to addCloudSyncUserPlaylist, and nothing is reported to
 * the listener here on that branch. When cloud sync is off, it records a login event tagged with
 * the login type name and sends success code 1.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdknums.AddPlaylistType;

import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;


public final class PSLoginM3uPlaylistAction extends Lambda implements Function0 {
    public final PSLoginRequest loginRequest;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke() {
        if (PurpleSDK.Companion.isCloudSyncOn()) {
            // The map is created mutable because the two following puts add to it.
            Map queryParams = kotlin.collections.MapsKt.mutableMapOf(kotlin.TuplesKt.to("type", AddPlaylistType.M3U.getType()));
            // String.valueOf turns a null playlist name or URL into the text null rather than
            // failing.
            queryParams.put("playlist_name", String.valueOf(loginRequest.getPsData().connectionInfo.getPlaylistName()));
            queryParams.put("m3u_url", String.valueOf(loginRequest.getPsData().connectionInfo.getDomainUrl()));
            loginRequest.addCloudSyncUserPlaylist(queryParams, loginData);
        } else {
            // A null loginType is tracked as a null name.
            loginRequest.getPsCountlyEvent().trackLogin(loginData.loginType != null ? loginData.loginType.name() : null);
            Function1<Integer, Unit> successListener = loginRequest.hSuccessListener;
            if (successListener != null) {
                successListener.invoke(1);
            }
        }
        return Unit.INSTANCE;
    }

    public PSLoginM3uPlaylistAction(PSLoginRequest loginRequest, PSConfigurations loginData) {
        super(0);
        this.loginRequest = loginRequest;
        this.loginData = loginData;
    }
}
