/*
 * Two-argument callback that records a history entry, given a base URL and an UpdateHistory. With
 * cloud sync off, it only reports an error through the request and stores nothing. With sync on, a
 * profile id taken from the captured config's own UpdateHistory hands the work to
 * AddHistoryProfileLambda. With no profile id, the entry goes to the local insert instead. It
 * returns Unit on every path.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests;

import app.config.MediaCloudConfig;

import com.dorvobex.purplesdk.sdkcore.PurpleSDK;
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AddHistoryLambda extends Lambda implements Function2 {
    public final MediaCloudConfig historyItem;
    public final PMediaMCloudPlaylistRequest request;

    public AddHistoryLambda(PMediaMCloudPlaylistRequest pMediaMCloudPlaylistRequest, MediaCloudConfig mediaCloudConfig) {
        super(2);
        this.historyItem = mediaCloudConfig;
        this.request = pMediaMCloudPlaylistRequest;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj1) {
        String baseUrl = (String) obj;
        UpdateHistory updateHistory = (UpdateHistory) obj1;
        Unit unit;
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        Intrinsics.checkNotNullParameter(updateHistory, "updateHistory");
        if (!PurpleSDK.Companion.isCloudSyncOn()) {
            this.request.showErrorCloudSyncNotEnable();
        } else {
            UpdateHistory updateHistory2 = this.historyItem.updateHistory;
            // The id is read from the config captured at construction, not from the updateHistory
            // argument, which is only forwarded to the profile step.
            String profileId = updateHistory2 != null ? updateHistory2.getProfileId() : null;
            unit = null;
            if (profileId != null) {
                new AddHistoryProfileLambda(updateHistory, this.request, baseUrl, this.historyItem).invoke(profileId);
                unit = Unit.INSTANCE;
            }
            // Without a profile the history is only stored locally.
            if (unit == null) {
                PMediaMCloudPlaylistRequest.addHistoryToCloudMediaM$insertLocal(this.request, this.historyItem, null, true);
            }
        }
        return Unit.INSTANCE;
    }
}
