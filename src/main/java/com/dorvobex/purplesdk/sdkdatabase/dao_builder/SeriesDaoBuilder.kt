package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import androidx.room.CoroutinesRoom
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import app.database.dao.SeriesDaoImpl
import app.database.dao.UpdateLastWatchCallable
import dao.UserProfileDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SeriesDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    private suspend fun getActivatedUserProfile(): UserProfileModel? {
        val userProfileDao = psDatabase.t0() as UserProfileDao
        return userProfileDao.getActiveProfile()
    }

    fun deleteAllSeriesByConnectionId() {
        scope.launch {
            (psDatabase.q0() as SeriesDaoImpl).also {
                it.clearSeriesForConnection(connectionModel.uid)
            }
            (psDatabase.q0() as SeriesDaoImpl).also {
                // The last-watch update runs in a transaction, after the series rows for this
                // connection are cleared.
                CoroutinesRoom.execute(it.__db, true, UpdateLastWatchCallable(it, connectionModel.uid))
            }
        }
    }

    fun getAllSeriesContentCount(
        searchQuery: String,
        genreName: String,
        isExcludeHidden: Boolean = false,
        onDbOperation: (Long) -> Unit
    ) {
        scope.launch {
            val profileDetail = getActivatedUserProfile()
            // Certificates of the active profile, without the UNKNOWN entry
            val removeList = profileDetail?.selected_certificate?.split(",")?.map {
                it.trim()
            }?.filterNot { it.equals("UNKNOWN", ignoreCase = true) }

            val selectedCertificates = profileDetail?.selected_certificate.orEmpty()

            // The active profile's certificate list goes in twice: raw as one string and split
            // into trimmed entries; with no active profile both are empty and the kids flag is
            // false.
            val totalVodList = (psDatabase.q0() as SeriesDaoImpl).countSeriesMatching(
                connectionInfoId = connectionModel.uid,
                selectedCertificates = selectedCertificates,
                genreId = "%$genreName%",
                searchKey = "%${searchQuery}%",
                separatedEntryElements = removeList.orEmpty(),
                isKidsProfileActive = profileDetail?.is_kids_profile == true,
                includeHiddenCategories = isExcludeHidden
            )
            // The count is handed to the callback on the main thread, not on the scope's thread.
            launchOnMain {
                onDbOperation(totalVodList)
            }
        }
    }

}
