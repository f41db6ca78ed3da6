/*
 * Clears the current profile's history record tied to a favourite, if there is one, then sends an
 * empty success notice through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import app.config.MediaCloudConfig
import dao.ContentHistoryDaoImpl
import app.database.dao.DeleteByTwoIdsCallable
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import kotlinx.coroutines.CoroutineScope

class FavouriteUpdateJob(
    private val request: PMediaMCloudPlaylistRequest,
    private val favourite: MediaCloudConfig
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When historyUid is null, nothing is deleted, but the notice below is still sent.
        favourite.historyUid?.let { id ->
            val historyDao = request.psDatabase.contentHistoryDao() as ContentHistoryDaoImpl
            val uid = request.psData.profile.uid
            // The delete is matched on both the profile uid and the history id, inside a Room
            // transaction.
            CoroutinesRoom.execute(
                historyDao.db,
                true,
                DeleteByTwoIdsCallable(historyDao, uid, id.toLong())
            )
        }
        // Reached whether or not a delete was made.
        launchOnMain(NotifyEmptySuccess(request))
    }
}
