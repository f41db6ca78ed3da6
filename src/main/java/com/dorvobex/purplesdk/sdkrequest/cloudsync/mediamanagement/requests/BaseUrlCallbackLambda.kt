/*
 * Given a base URL, applies one pending sync entry to the cloud, or falls back to a playlist sync.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry

import util.invokeIfAllNonNull

import kotlinx.coroutines.launch

internal class BaseUrlCallbackLambda(
    private val request: PMediaMCloudPlaylistRequest,
    private val entry: PendingSyncEntry
) : Function1<String, Unit> {
    override operator fun invoke(baseUrl: String) {
        val webArrayField = entry.first
        // The playlist sync on dbScope is launched whenever invokeIfAllNonNull yields null.
        invokeIfAllNonNull(webArrayField, entry.second) { field, action ->
            if (field == "recentHistory") {
                executeHistoryUpsert(baseUrl, request, entry)
            } else {
                executeMediaDelete(baseUrl, field, action, request)
            }
        } ?: request.dbScope.launch {
            SyncPlaylistSuspend(
                request, entry, null
            ).invoke()
        }
    }
}
