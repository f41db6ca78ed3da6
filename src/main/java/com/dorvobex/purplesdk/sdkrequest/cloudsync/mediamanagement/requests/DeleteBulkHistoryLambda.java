/*
 * Two-argument callback that deletes several history entries, given a base URL and a list of
 * history ids. If the captured config has a profile id, the ids, request, base URL and config go
 * to DeleteBulkHistoryProfileLambda; otherwise the local bulk delete runs. Unlike the add path, it
 * makes no cloud-sync check first.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DeleteBulkHistoryLambda extends Lambda implements Function2 {
    public final MediaCloudConfig historyItem;
    public final PMediaMCloudPlaylistRequest request;

    public DeleteBulkHistoryLambda(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, MediaCloudConfig mediaCloudConfig) {
        super(2);
        this.historyItem = mediaCloudConfig;
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        String baseUrl = (String) obj;
        List historyIdList = (List) obj1;
        Unit unit;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(historyIdList, "historyIdList");
        String str = this.historyItem.profileId;
        // The local delete below runs when the profile id is null or when the profile step returns
        // null, because both cases leave unit null.
        unit = str != null ? (Unit) new DeleteBulkHistoryProfileLambda(historyIdList, this.request, baseUrl, this.historyItem).invoke(str) : null;
        // Without a profile the history is only removed locally.
        if (unit == null) {
            PMediaMCloudPlaylistRequest.deleteBulkHistoryFromCloudMediaM$localHistoryDeleteBulk(this.historyItem, this.request);
        }
        return Unit.INSTANCE;
    }
}
