/*
 * Loads category content for a playlist request either through a base URL or from stored rows in
 * request.psDatabase. Invoking the handler with a URL picks one path. The stored-row path runs in
 * request.dbScope, maps each row to a CategoryContentResponse and passes the list to
 * updateCategoryContentOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import com.dorvobex.purplesdk.sdkutils.f_2

import kotlinx.coroutines.launch

import rd.g_2

class CategoryContentBaseUrlHandler(
    private val builder: f_2,
    private val request: PMediaMCloudPlaylistRequest
) : (String) -> Unit {

    companion object {
        fun startFetchCategoryContent(
            request: PMediaMCloudPlaylistRequest,
            builder: f_2
        ) {
            // Only delegates, so both entry points behave the same.
            launchFetchCategoryContent(request, builder)
        }

        fun launchFetchCategoryContent(
            request: PMediaMCloudPlaylistRequest,
            builder: f_2
        ) {
            request.dbScope.also {
                it.launch {
                    val dao = request.psDatabase.Q0()
                    // Query arguments come from the builder and the uid in request.psData. The !!
                    // on v() and r() throws inside the coroutine when either is null, and then no
                    // update is posted. A null query result leaves records null. Each response
                    // takes v() and r() from the builder, not from the row.
                    val records = dao.c(
                        builder.p(),
                        builder.u(),
                        builder.v()!!,
                        request.psData.b().uid,
                        builder.r()!!
                    )?.map { model ->
                        CategoryContentResponse(
                            model._id,
                            model.category_id,
                            model.content_id,
                            model.content_type,
                            model.content_url,
                            model.episode,
                            model.season,
                            model.profile_id,
                            builder.v()!!,
                            model.imdb,
                            model.tmdb,
                            builder.r()!!
                        )
                    }
                    // Records, possibly null, are handed over only after the query has finished.
                    launchOnMain {
                        updateCategoryContentOnMain(request, records)
                    }
                }
            }
        }
    }

    /**
     * The elvis branch starts the stored-row fetch only when g_2.r returns null.
     */
    override operator fun invoke(baseUrl: String) {
        // Falls back to the local database when the builder lacks the ids
        g_2.r(
            builder.u(),
            builder.p()
        ) { _, _ ->
            fetchCategoryContentFromBaseUrl(baseUrl, request, builder)
        } ?: launchFetchCategoryContent(request, builder)
    }
}
