/*
 * Entry point for adding watch history. When cloud sync is off, it only reports that sync is not
 * enabled. When sync is on and the config's updateHistory has a profile id,
 * AddHistoryProfileLambda sends the entry. Without a profile id, the entry goes straight to the
 * local insert.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import app.config.MediaCloudConfig

internal class AddHistoryLambda(
    private val builder: MediaCloudConfig,private val request: PMediaMCloudPlaylistRequest
) : (String, UpdateHistory) -> Unit {

    override fun invoke(baseUrl: String, updateHistory: UpdateHistory) {
        if (PurpleSDK.isCloudSyncOn()){
            // The profile id is read from the config's updateHistory, not from the updateHistory
            // parameter.
            builder.updateHistory?.profileId?.let {
                AddHistoryProfileLambda(updateHistory, request, baseUrl, builder).invoke(it)
            } ?: request.addHistoryToCloudMediaMInsertLocal(
                builder,
                null,true
            )
        }else{
            request.showErrorCloudSyncNotEnable()
        }


    }
}
