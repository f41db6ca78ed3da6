/*
 * Uploads a custom category's content list, or stores it locally when the items carry no profile
 * id. The first item decides the route. With a profile id, the list is copied, items without a
 * category id are dropped, and the rest are posted through fetchListJob. Without one,
 * categoryContentSaveCoroutine runs on the database scope.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkexts.categoryContentListUrl
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import app.config.PendingSyncEntry
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.launch

class CustomCategoryContentInvoker(
    private val playlistRequest: PMediaMCloudPlaylistRequest,
    private val callback: PendingSyncEntry,
) : Function2<String, List<CategoryContentRequest>, Unit> {
    override operator fun invoke(baseUrl: String, contentList: List<CategoryContentRequest>) {
        if (contentList.isNotEmpty()) {
            val additionalParams = contentList.first()
            if (additionalParams.profile_id != null) {
                val url = baseUrl.categoryContentListUrl
                // Only the first item's profile_id is checked. The callback receives the
                // unfiltered contentList, so three items with one null category_id send two but
                // report all three.
                val body = contentList.map {
                    CategoryContentRequest(
                        category_id = it.category_id,
                        profile_id = it.profile_id,
                        content_type = it.content_type,
                        content_id = it.content_id,
                        content_url = it.content_url,
                        imdb = it.imdb,
                        tmdb = it.tmdb,
                        episode = it.episode,
                        season = it.season
                    )
                }.filter { data -> data.category_id != null }
                val resultCallback =
                    playlistRequest.createContentOfCustomCatToCloudCallback(callback, contentList)
                with(playlistRequest.pSMediaManagementCloudApiRepository) {
                    scope.launch {
                        fetchListJob(
                            url,
                            body,
                            resultCallback
                        )
                    }
                }
            } else {
                playlistRequest.dbScope.launch {
                    playlistRequest.categoryContentSaveCoroutine(callback, contentList)
                }
            }
        } else {
            // An empty list launches nothing and only reports the missing parameters.
            playlistRequest.showErrorDoNotForgetRequiredParams()
        }
    }
}
