/*
 * Deferred no-argument action that runs the static helper
 * fetchHistorySeriesEpisodeFromCloudMediaM$updateLocalList$15 on the playlist request, passing the
 * request and the captured config, then returns Unit. Nothing happens until invoke is called, and
 * each call repeats the helper.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class UpdateLocalListAction extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;
    public final MediaCloudConfig historyItem;

    public UpdateLocalListAction(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, MediaCloudConfig mediaCloudConfig) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
        this.historyItem = mediaCloudConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PMediaMCloudPlaylistRequest.fetchHistorySeriesEpisodeFromCloudMediaM$updateLocalList$15(this.request, this.historyItem);
        return Unit.INSTANCE;
    }
}
