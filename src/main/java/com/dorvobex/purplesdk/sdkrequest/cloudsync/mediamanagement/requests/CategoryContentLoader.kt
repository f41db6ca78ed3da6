/*
 * Loads the stored contents of one category for the current profile and hands them on for display.
 * The pending sync entry supplies the playlist, category, type and query filters, and the request
 * supplies the database and the profile uid. Each database row is turned into a response object,
 * and the finished list goes to a display step through launchOnMain once the query has returned.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import app.config.PendingSyncEntry
import dao.CategoryContentDaoImpl
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import kotlinx.coroutines.CoroutineScope

class CategoryContentLoader(
    private val request: PMediaMCloudPlaylistRequest,
    private val playlistQuery: PendingSyncEntry
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The cast throws ClassCastException if the database returns any other DAO implementation.
        val contentDao = request.psDatabase.categoryContentDao() as CategoryContentDaoImpl
        // playlistId and categoryId must be non-null, because !! throws before the query runs. An
        // empty result still yields an empty list that is passed on.
        val items = contentDao.getCategoryContents(
            playlistQuery.playlistId!!,
            request.psData.profile.uid,
            playlistQuery.categoryId!!,
            playlistQuery.categoryType,
            playlistQuery.query
        ).map { model ->
            CategoryContentResponse(
                model._id,
                model.category_id,
                model.content_id,
                model.content_type,
                model.content_url,
                model.episode,
                model.season,
                model.profile_id,
                playlistQuery.playlistId!!,
                model.imdb,
                model.tmdb,
                playlistQuery.categoryId!!
            )
        }
        // This runs only after the list is fully built.
        launchOnMain(PlaylistListShowCoroutine(request, items))
    }
}
