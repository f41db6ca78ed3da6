/*
 * Reads the content history rows for the configured series, current user and profile, then hands
 * the list to the success notifier on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.MediaCloudConfig
import dao.ContentHistoryDao

import com.dorvobex.purplesdk.sdkcore.launchOnMain

internal class LoadPlaylistCoroutine(
    private val request: PMediaMCloudPlaylistRequest,
    private val config: MediaCloudConfig
) {
    suspend operator fun invoke() {
        val contentHistoryDao: ContentHistoryDao = request.psDatabase.contentHistoryDao()
        val list = contentHistoryDao.findByContentId(
            request.psData.user.uid,
            config.profileId,
            config.seriesId.toString(),
            config.profilePrimaryKey
        )
        // The DAO read completes before the switch to the main thread, so the notifier receives
        // the finished list.
        launchOnMain {
            NotifyListSuccessCoroutine(
                request,
                list
            ).invoke()
        }
    }
}
