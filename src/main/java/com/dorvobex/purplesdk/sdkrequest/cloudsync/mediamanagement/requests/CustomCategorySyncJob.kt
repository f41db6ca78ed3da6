/*
 * Saves a custom category for the current profile and playlist in the local database, then sends a
 * created notice through launchOnMain. A server model is preferred when it converts, otherwise the
 * category is built from the name, type and query given here.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import androidx.room.CoroutinesRoom
import app.config.PendingSyncEntry
import dao.CustomCategoryDaoImpl
import app.database.dao.InsertCustomCategoryTask
import mapper.toCustomCategory
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.cloudsync.mediamanagement.CustomCategoryResponseModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.CustomCategoryModel
import kotlinx.coroutines.CoroutineScope

/**
 * The model may be null, and then categoryName and categoryType are the only source of the name
 * and type.
 */
class CustomCategorySyncJob(
    private val model: CustomCategoryResponseModel?,
    private val request: PMediaMCloudPlaylistRequest,
    private val playlistQuery: PendingSyncEntry,
    private val categoryName: String,
    private val categoryType: String
) : suspend (CoroutineScope) -> Unit {
    /**
     * playlistId!! runs in whichever branch is taken, so a null playlist id throws before anything
     * is written.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // Use the server's category when it maps, otherwise build a new local one
        val customModel = model?.toCustomCategory()?.copy(
            profile_id = request.psData.profile.uid,
            playlist_id = playlistQuery.playlistId!!
        ) ?: CustomCategoryModel(
            profile_id = request.psData.profile.uid,
            category_id = null,
            created_at = null,
            category_name = categoryName,
            category_type = categoryType,
            position = 0,
            query = playlistQuery.query,
            playlist_id = playlistQuery.playlistId!!
        )
        // The cast throws ClassCastException if the DAO is a different implementation.
        val categoryDao = request.psDatabase.customCategoryDao() as CustomCategoryDaoImpl
        // Passing true makes Room run the insert inside a transaction. Because execute suspends,
        // the row is written before the notice goes out.
        CoroutinesRoom.execute(
            categoryDao.db,
            true,
            InsertCustomCategoryTask(categoryDao, customModel)
        )
        // This is reached only after the insert has returned without throwing.
        launchOnMain(NotifyCategoryCreated(request))
    }
}
