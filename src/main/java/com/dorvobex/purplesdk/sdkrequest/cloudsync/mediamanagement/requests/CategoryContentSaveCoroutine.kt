/*
 * Converts fetched category-content requests into response rows, stores them under the current
 * playlist, category and profile, then reports the same list to the callbacks on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import app.config.PendingSyncEntry

suspend fun CategoryContentSaveCoroutine(
    request: PMediaMCloudPlaylistRequest,
    categoryParams: PendingSyncEntry,
    requests: List<CategoryContentRequest>
) {
    val contentResponseList = arrayListOf<CategoryContentResponse>()
    // Each row copies the request's fields except the first, which is left null, and the profile
    // key, which comes from categoryParams; an empty input gives an empty insert.
    requests.forEach { res ->
        contentResponseList.add(
            CategoryContentResponse(
                null,
                res.category_id,
                res.content_id,
                res.content_type,
                res.content_url,
                res.episode,
                res.season,
                res.profile_id,
                categoryParams.profileKey,
                res.imdb,
                res.tmdb,
                res.category_uid
            )
        )
    }
    // Throws if profileKey or categoryUid is null, before anything is stored or reported.
    request.psDatabase.categoryContentDao().insertContentsAsync(
        contentResponseList, request.psData.playlistModel.uid,
        categoryParams.playlistId, categoryParams.profileKey!!, categoryParams.categoryUid!!
    )

    launchOnMain {
        request.callBacks?.notifyShowListSuccess(contentResponseList)
    }
}
