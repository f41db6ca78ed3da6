/*
 * Defers a refresh of the local history list. invoke calls the static
 * fetchAllHistoryFromCloudMediaM$updateLocalList with the captured request and returns Unit, so
 * the refresh can be passed around as a no-argument function.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UpdateLocalListAction2 extends Lambda implements Function0 {
    public final PMediaMCloudPlaylistRequest request;

    @Override
    public final Object invoke() {
        PMediaMCloudPlaylistRequest.fetchAllHistoryFromCloudMediaM$updateLocalList(this.request);
        return Unit.INSTANCE;
    }

    public UpdateLocalListAction2(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest) {
        super(0);
        this.request = pMediaMCloudPlaylistRequest;
    }
}
