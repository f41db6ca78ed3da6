/*
 * Deferred no-argument action that removes the captured history item from local storage through a
 * static helper on the playlist request, then returns Unit. Nothing runs until invoke is called,
 * and each call repeats the delete.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DeleteHistoryLocalAction extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;
    public final MediaCloudConfig historyItem;

    public DeleteHistoryLocalAction(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, MediaCloudConfig mediaCloudConfig) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
        this.historyItem = mediaCloudConfig;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        PMediaMCloudPlaylistRequest.deleteHistoryMM$deleteDataFromLocal(this.request, this.historyItem);
        return Unit.INSTANCE;
    }
}
