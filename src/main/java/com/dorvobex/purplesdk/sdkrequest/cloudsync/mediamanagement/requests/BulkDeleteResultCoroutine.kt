/*
 * Applies a bulk-delete response locally by deleting the listed history ids for the current user
 * and profile, then showing the server message.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import dao.ContentHistoryDao

import com.dorvobex.purplesdk.sdkmodels.BulkDeleteAPIResponseModel

internal class BulkDeleteResultCoroutine(
    private val response: Any,
    private val request: PMediaMCloudPlaylistRequest,
    private val config: MediaCloudConfig
) {
    suspend operator fun invoke() {
        val deleteResponseModel = response as BulkDeleteAPIResponseModel

        // A null entry or history_id becomes an empty string, so the list keeps one slot per
        // deleted entry.
        val ids = deleteResponseModel.deleted_entries?.map { it?.history_id ?: "" }?.toMutableList()

        // When deleted_entries is null, nothing is deleted, but the success message is still
        // shown.
        ids?.let { historyIds ->
            val contentHistoryDao: ContentHistoryDao = request.psDatabase.contentHistoryDao()
            contentHistoryDao.deleteById(
                historyIds,
                request.psData.user.uid,
                config.profileId,
                config.profilePrimaryKey!!
            )
        }

        request.showSuccess(deleteResponseModel.message)
    }
}
