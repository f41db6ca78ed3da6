/*
 * Deletes several history entries in the cloud in one call. The ids are wrapped under a
 * history_ids key, serialised to JSON, and posted with uploadBodyAction in the repository scope,
 * with a callback bound to the profile.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.google.gson.Gson
import com.dorvobex.purplesdk.sdkexts.deleteBulkHistoryUrl
import app.config.MediaCloudConfig
import kotlin.jvm.functions.Function1
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class DeleteBulkHistoryRequest(
    private val historyIds: List<*>,
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val baseUrl: String,
    private val profile: MediaCloudConfig
) : Function1<String, Unit> {
    override operator fun invoke(profileId: String) {
        val payload = mapOf("history_ids" to historyIds)
        // The body is raw JSON built with Gson, not a parameter map, so ids ["a","b"] are sent as
        // {"history_ids":["a","b"]}.
        val body = Gson().toJson(payload).toRequestBody("application/json".toMediaType())
        val endpoint = baseUrl.deleteBulkHistoryUrl
        val resultCallback = playlistRequest.deleteBulkHistoryFromCloudMediaMCallback(
            profile
        )
        with(playlistRequest.pSMediaManagementCloudApiRepository) {
            scope.launch {
                uploadBodyAction(
                    endpoint,
                    body,
                    resultCallback
                )
            }
        }
    }
}
