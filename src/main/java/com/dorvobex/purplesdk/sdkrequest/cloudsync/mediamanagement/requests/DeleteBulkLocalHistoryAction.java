/*
 * Wraps a call to the static helper deleteBulkHistoryFromCloudMediaM$localHistoryDeleteBulk as a
 * no-argument function. It captures the history data and the request, so whoever invokes it can
 * run the local bulk delete later; invoke returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteBulkLocalHistoryAction extends Lambda implements Function0 {
    public final MediaCloudConfig historyData;
    public final PMediaMCloudPlaylistRequest request;

    @Override
    public final Object invoke() {
        PMediaMCloudPlaylistRequest.deleteBulkHistoryFromCloudMediaM$localHistoryDeleteBulk(this.historyData, this.request);
        return Unit.INSTANCE;
    }

    public DeleteBulkLocalHistoryAction(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, MediaCloudConfig mediaCloudConfig) {
        super(0);
        this.historyData = mediaCloudConfig;
        this.request = pMediaMCloudPlaylistRequest;
    }
}
