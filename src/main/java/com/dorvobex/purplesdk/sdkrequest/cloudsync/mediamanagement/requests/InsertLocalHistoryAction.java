/*
 * Defers a local history insert as a no-argument function, so callers can pass the insert around.
 * invoke calls the static addHistoryToCloudMediaM$insertLocal with the captured request, the
 * history data, null for the third argument and true for the fourth, then returns Unit.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InsertLocalHistoryAction extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;
    public final MediaCloudConfig historyData;

    @Override
    public final Object invoke() {
        PMediaMCloudPlaylistRequest.addHistoryToCloudMediaM$insertLocal(this.request, this.historyData, null, true);
        return Unit.INSTANCE;
    }

    public InsertLocalHistoryAction(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, MediaCloudConfig mediaCloudConfig) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
        this.historyData = mediaCloudConfig;
    }
}
