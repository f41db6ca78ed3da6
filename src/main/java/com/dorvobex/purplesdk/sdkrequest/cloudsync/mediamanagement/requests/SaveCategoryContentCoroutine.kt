/*
 * Stores category content returned by the cloud in the local database, then reports success on the
 * main thread. Only a non-empty list whose first element is a CategoryContentResponse is saved.
 * Each such item is stamped with the entry's cutoff and local timestamps before insertion.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import app.config.PendingSyncEntry

internal suspend fun <T> PMediaMCloudPlaylistRequest.saveCategoryContentCoroutine(
    data: T,
    categoryInfo: PendingSyncEntry
) {
    if (data is List<*>) {
        if (data.isNotEmpty() && data.first() is CategoryContentResponse) {
            (data.filterIsInstance<CategoryContentResponse>()).map {
                it.copy(
                    cloudCutoffTimestamp = categoryInfo.cutoffTime,
                    localUpdatedTimestamp = categoryInfo.timestamp
                )
            }.let { favContentList ->
                psDatabase.categoryContentDao().insertContentsAsync(
                    favContentList,
                    psData.profile.uid,
                    categoryInfo.profileKey,
                    categoryInfo.cutoffTime!!,
                    categoryInfo.timestamp!!
                )
            }
        }
    }

    // Success is reported for any data, including empty or non-list results that were not saved.
    launchOnMain {
        playlistShowSuccessCoroutine(data)
    }
}
