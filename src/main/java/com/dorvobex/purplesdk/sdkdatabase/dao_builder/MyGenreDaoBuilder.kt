/*
 * Stores and reads per-profile genre assignments of content for one connection, wrapping the genre
 * DAO in callback-style methods. Each method launches a coroutine on the supplied scope, reads the
 * active profile, then calls the DAO keyed by the connection's uid, the stream type's nm value and
 * that profile's id. The DAO result, or completion, is handed to the caller's callback through
 * launchOnMain only after the DAO call has returned.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.MyGenreModel
import com.dorvobex.purplesdk.sdknums.PSStreamType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Cancelling scope cancels pending operations, so their callbacks may never run.
 */
class MyGenreDaoBuilder(
    private val scope: CoroutineScope,
    val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {


    /**
     * Fetched once at construction and reused by every method.
     */
    private val myGenreDao = psDatabase.myGenreDao()



    fun insertMyGenre(
        genreName: String,
        streamType: PSStreamType,
        contentId: String?,
        onDbOperation: () -> Unit
    ) {
        scope.launch {
            // Read on every call, so a profile switch takes effect on the next operation; with no
            // active profile, null is passed as the profile id.
            val userProfile = psDatabase.profileDaoProvider().getActiveProfile()
            myGenreDao.saveInTransaction(
                streamId = connectionModel.uid,
                profileId = userProfile?.profile_id,
                genreName = genreName,
                streamType = streamType.nm,
                contentId = contentId
            )
            // Reached only if the save returns normally; a thrown exception skips the callback.
            launchOnMain {
                onDbOperation()
            }
        }
    }

    fun getGenreContentIdsByStreamType(
        streamType: PSStreamType,
        genreName: String,
        onDbOperation: (List<String>) -> Unit
    ) {

        scope.launch {
            val userProfile = psDatabase.profileDaoProvider().getActiveProfile()
            // Filtered by connection uid, stream type, genre name and profile id together.
            val list: List<String> =
                myGenreDao.getContentIdsByStreamTypeByGenreName(
                    uid = connectionModel.uid,
                    streamType = streamType.nm,
                    genreName = genreName,
                    profileId = userProfile?.profile_id
                )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getAllGenreContentList(
        streamType: PSStreamType,
        onDbOperation: (List<MyGenreModel>) -> Unit
    ) {
        scope.launch {
            val userProfile = psDatabase.profileDaoProvider().getActiveProfile()
            val list: List<MyGenreModel> =
                myGenreDao.getGenreListByStreamType(connectionModel.uid, streamType.nm, userProfile?.profile_id)
            launchOnMain {
                onDbOperation(list)
            }
        }
    }

    fun getGenreContentListByGenre(
        streamType: PSStreamType,
        genreName: String,
        onDbOperation: (List<MyGenreModel>) -> Unit
    ) {

        scope.launch {
            val userProfile = psDatabase.profileDaoProvider().getActiveProfile()
            val list: List<MyGenreModel> =
                myGenreDao.getGenreListByStreamTypeByGenreName(
                    uid = connectionModel.uid,
                    streamType = streamType.nm,
                    genreName = genreName,
                    profileId = userProfile?.profile_id
                )

            launchOnMain {
                onDbOperation(list)
            }
        }
    }


    fun deleteGenre(streamType: PSStreamType, genreName: String, onDbOperation: () -> Unit) {
        scope.launch {
            val userProfile = psDatabase.profileDaoProvider().getActiveProfile()
            // Deletes by genre name within this connection, stream type and profile; the callback
            // runs after the delete returns.
            myGenreDao.deleteGenre(connectionModel.uid, streamType.nm, genreName, userProfile?.profile_id)
            launchOnMain {
                onDbOperation()
            }
        }
    }
}
