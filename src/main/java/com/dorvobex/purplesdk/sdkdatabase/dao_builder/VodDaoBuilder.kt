package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.UserProfileModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Every operation runs on the given scope and is limited to rows of the single connection
 * identified by connectionModel.uid.
 */
class VodDaoBuilder internal constructor(private val scope: CoroutineScope, private val psDatabase: PSDatabase, private val connectionModel: ConnectionInfoModel) {


    fun deleteAllVodByConnectionId() {
        scope.launch {
            psDatabase.vodDao().deleteVodsForConnection(connectionModel.uid)
        }
    }

    private suspend fun getActivatedUserProfile(): UserProfileModel? {
        return psDatabase.userProfileDao().getActiveProfile()
    }

    /**
     * Count the movies matching the search query and genre for the active profile
     * @param onDbOperation callback that receives the count
     */
    fun getAllVodContentCount(searchQuery: String, genreName: String, isExcludeHidden: Boolean = false, onDbOperation: (Long) -> Unit) {
        scope.launch {
            val userProfile = getActivatedUserProfile()
            // A profile with no certificates, or with no active profile, yields an empty list;
            // "UNKNOWN" entries are dropped in any letter case.
            val selectedCertificate =
                userProfile?.selected_certificate?.split(",")?.map { it.trim() }?.filterNot {
                    it.equals(
                        "UNKNOWN",
                        true
                    )
                } ?: emptyList()
            // The raw comma-separated string is passed as well, so the query gets both forms.
            val certi = userProfile?.selected_certificate ?: ""
            val count =
                psDatabase.vodDao().countVodsByGenreNoCategory(
                    connectionModel.uid,
                    certi,
                    "%${genreName}%", "%$searchQuery%",
                    selectedCertificate,
                    userProfile?.is_kids_profile == true,
                    isExcludeHidden
                )
            // The callback always runs on the main thread after the query completes.
            launchOnMain { onDbOperation(count) }
        }
    }

}
