/*
 * A coroutine body that builds a new PMediaMCloudPlaylistRequest, copies the builder's history
 * listeners onto it, and then calls addHistoryToCloudMediaM.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkutils.PMediaMCloudConfiguration

import kotlinx.coroutines.CoroutineScope

class UpdateHistoryToCloudMediaBuilderAction(
    private val configuration: PMediaMCloudConfiguration,
    private val builder: PMediaMCloudPlaylistRequest.UpdateHistoryToCloudMediaBuilder
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        PMediaMCloudPlaylistRequest().apply {
            // apply sets both listeners before addHistoryToCloudMediaM runs.
            hSuccessListener = builder.hSuccessListener
            hErrorListener = builder.hErrorListener
        }.addHistoryToCloudMediaM(configuration)
    }

}
