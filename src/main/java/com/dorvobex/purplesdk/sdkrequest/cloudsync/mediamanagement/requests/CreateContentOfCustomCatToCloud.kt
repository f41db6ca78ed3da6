/*
 * Maps each CategoryContentRequest to a CategoryContentResponse stamped with builder.v(), hands
 * the list to psDatabase.Q0().b with psData.b().uid and builder values, then passes the same list
 * to createContentOfCustomCatToCloudResult through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.CategoryContentRequest
import com.dorvobex.purplesdk.sdkmodels.CategoryContentResponse
import com.dorvobex.purplesdk.sdkutils.f_2

suspend fun PMediaMCloudPlaylistRequest.createContentOfCustomCatToCloud(
    mList: List<CategoryContentRequest>, builder: f_2
) {
    // Output order and count match mList, and the first constructor argument is always null.
    val contentList = mList.map { content ->
        CategoryContentResponse(
            null,
            content.category_id,
            content.content_id,
            content.content_type,
            content.content_url,
            content.episode,
            content.season,
            content.profile_id,
            builder.v(),
            content.imdb,
            content.tmdb,
            content.category_uid
        )
    }
    // The !! on builder.v() and builder.r() throws here if either is null, before any result is
    // posted.
    psDatabase.Q0().b(
        contentList, psData.b().uid, builder.u(), builder.v()!!, builder.r()!!
    )

    launchOnMain(createContentOfCustomCatToCloudResult(this, contentList))


}
