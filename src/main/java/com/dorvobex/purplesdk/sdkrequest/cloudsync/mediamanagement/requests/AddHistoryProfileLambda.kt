/*
 * Turns one watch-history entry into request parameters for a given profile id and posts them to
 * the history URL built from baseUrl, with AddHistoryCallback handling the reply. The local insert
 * call runs before the network call, and it receives only the request and config, not these
 * parameters.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.historyUrl
import com.dorvobex.purplesdk.sdkmodels.UpdateHistory
import app.config.MediaCloudConfig

internal class AddHistoryProfileLambda(
    private val history: UpdateHistory,
    private val request: PMediaMCloudPlaylistRequest,
    private val baseUrl: String,
    private val config: MediaCloudConfig,
) : (String) -> Unit {
    override operator fun invoke(profileId: String) {
        // Null optional fields become an empty string, progress becomes 0, and a missing
        // last-watch time becomes the current epoch milliseconds. content_url is the only value
        // put in unchanged, so it may stay null.
        val params = HashMap<String, Any?>()
        params["profile_id"] = profileId
        params["content_type"] = history.contentType.type
        params["content_id"] = history.contentId ?: ""
        params["skiptime"] = history.skipTime ?: ""
        params["content_url"] = history.contentUrl
        params["progress"] = history.progress ?: 0
        params["season"] = history.season ?: ""
        params["episode"] = history.episode ?: ""
        params["lastwatch_time"] = history.lastWatchTime ?: System.currentTimeMillis()
        params["content_image_url"] = history.contentImageUrl ?: ""

        // Stores the entry locally before it is sent to the cloud
        PMediaMCloudPlaylistRequest.addHistoryToCloudMediaMInsertLocal(
            request, config, null,false)

        request.psMediaManagementCloudApiRepository.addHistoryFetch(
            url = historyUrl(baseUrl),
            params = params,
            callback = AddHistoryCallback(
                request,
                config
            )
        )
    }
}
