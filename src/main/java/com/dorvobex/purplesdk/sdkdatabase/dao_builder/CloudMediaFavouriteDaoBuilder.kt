/*
 * Wraps the favourites DAO of PSDatabase for cloud media favourites. Each write runs in the
 * injected coroutine scope and then hands the caller's callback to launchOnMain. Only the lookup
 * by content id runs directly on the caller's thread and returns its result.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CloudMediaFavouriteDaoBuilder internal constructor(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel,
) {
    fun insertFavourite(
        cloudPurpleUser: CloudMediaFavouriteModel,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            psDatabase.favouriteDao().insertCloudMediaFavourite(cloudPurpleUser)
            // The callback is queued only after the DAO call returns, so it sees the write already
            // done.
            launchOnMain { onDbOperation() }
        }
    }

    fun deleteCloudMediaFavourite(favouriteId: String, profileId: String?, profileUId: Long, onDbOperation: () -> Unit) {
        scope.launch {
            // Passes the profile uid, favourite id and profile id to the DAO's updateFavourite in
            // that order.
            psDatabase.favouriteDao().updateFavourite(profileUId, favouriteId, profileId)
            launchOnMain { onDbOperation() }
        }
    }


    /*
    * Insert if data is new, else ignore
    * */
    fun insertIfNotExistsFavourite(
        cloudPurpleUser: CloudMediaFavouriteModel,
        onDbOperation: () -> Unit,
    ) {
        scope.launch {
            psDatabase.favouriteDao().saveFavourite(cloudPurpleUser)
            launchOnMain { onDbOperation() }
        }
    }

    fun getFavouriteIdFromContentId(contentOrSeriesId: String, profileId: String?, profileUId: Long): String? {
        // This is not launched in the scope, so it runs on the caller's thread until the DAO
        // returns, and the result may be null.
        return psDatabase.favouriteDao().getFavouriteIdFromContentId(contentOrSeriesId, profileId, profileUId)
    }
}
