/*
 * Builds a favourite request for one content item once a profile id is known, then runs
 * setFavouriteWithTimeout on the playlist request's database scope. The caller gets the launched
 * Job and can join or cancel it.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdknums.PSContentType
import app.config.MediaCloudConfig
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class ContentParamsRequest(
    private val contentType: PSContentType,
    private val contentId: String,
    private val contentUrl: String,
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val profile: MediaCloudConfig,
    private val extraId: String,
) : Function1<String, Job> {
    override operator fun invoke(profileId: String): Job {
        // The profile id comes from the invocation; the other three keys come from the
        // constructor.
        val params = mapOf(
            "profile_id" to profileId,
            "content_type" to contentType.type,
            "content_id" to contentId,
            "content_url" to contentUrl
        )
        return playlistRequest.dbScope.launch {
            playlistRequest.setFavouriteWithTimeout(profile, extraId, params)
        }
    }
}
