/*
 * Saves a fetched list of category contents for one series and then shows it. run checks the shape
 * of the result and updates the profile record through the DAO. It then stores each item stamped
 * with the sync entry's ids and posts ShowSuccessList on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import app.config.PendingSyncEntry

class SaveCategoryContentCoroutine2(
    private val result: Any,
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val profileId: String,
    private val seriesId: String,
    private val callback: PendingSyncEntry
) {

    suspend fun run() {
        // A result that is not a list ends run silently, with no database work and no message.
        if (result !is List<*>) return
        // Only the first element is type-checked, and filterIsInstance drops any later elements of
        // other types.
        if (result.isEmpty() || result.first() !is CategoryContentResponse) {
            launchOnMain {
                ShowSuccessMessage(playlistRequest).run()
            }
            return
        }
        val mediaList = result.filterIsInstance<CategoryContentResponse>()
        val contentDao = playlistRequest.psDatabase.categoryContentDao()
        // callback.id, and later callback.userId, must be set, because each !! throws before
        // anything is shown.
        contentDao.updateProfileAsync(profileId, seriesId, callback.id!!)
        // Stamp every item with the entry's id and user id before storing
        val cloudContentMedia = mediaList.map {
            it.copy(profileId = callback.id, userId = callback.userId)
        }
        contentDao.insertContentsAsync(
            cloudContentMedia,
            playlistRequest.psData.connection.uid,
            callback.name,
            callback.id!!,
            callback.userId!!
        )
        contentDao.getCategoryContents(
            callback.id!!,
            playlistRequest.psData.connection.uid,
            callback.userId!!,
            profileId,
            seriesId
        )
        launchOnMain {
            ShowSuccessList(playlistRequest, cloudContentMedia).run()
        }
    }
}
