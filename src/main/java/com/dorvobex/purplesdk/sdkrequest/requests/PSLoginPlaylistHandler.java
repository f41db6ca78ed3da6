/*
 * Reacts to a numeric status from the previous login step. A status of -1 reports error 3 to the
 * error listener. Any other value fetches the playlist URL through launchCommonGet, and the
 * response is handled by an M3uPlaylistSdkCallback built from the same request and login data.
 */
package com.dorvobex.purplesdk.sdkrequest.requests;

import app.config.PSConfigurations;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class PSLoginPlaylistHandler extends Lambda implements Function1 {
    public final PSLoginRequest loginRequest;
    public final String playlistUrl;
    public final PSConfigurations loginData;

    @Override
    public final Object invoke(Object o) {
        // The status is read as a long, so the -1 test compares against -1L.
        long statusCode = ((Number) o).longValue();
        if (statusCode == -1L) {
            Function1 errorListener = loginRequest.hErrorListener;
            if (errorListener != null) {
                ErrorDispatcher.reportError(null, 3, errorListener);
            }
        } else {
            // For example, a status of 0 or 200 both lead here and start the playlist download.
            loginRequest.getPsApiRepository().launchCommonGet(new M3uPlaylistSdkCallback(loginRequest, loginData), playlistUrl);
        }
        return Unit.INSTANCE;
    }

    /**
     * The constructor takes loginData before loginRequest, unlike the other login handlers, so
     * check the argument order when building one.
     */
    public PSLoginPlaylistHandler(PSConfigurations loginData, PSLoginRequest loginRequest, String playlistUrl) {
        super(1);
        this.loginRequest = loginRequest;
        this.playlistUrl = playlistUrl;
        this.loginData = loginData;
    }
}
