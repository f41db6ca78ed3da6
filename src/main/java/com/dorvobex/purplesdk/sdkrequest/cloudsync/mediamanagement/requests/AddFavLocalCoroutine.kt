/*
 * Builds a favourite record from the builder's content fields, using fresh random UUIDs for both
 * id and addedBy. It inserts the record through the favourites DAO and then marks it with
 * setLocalFavourite. The function suspends, so callers must start it in a coroutine.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.CloudMediaFavouriteModel
import com.dorvobex.purplesdk.sdkutils.RequestBuilder
import java.util.UUID

internal suspend fun addFavLocal(request: PMediaMCloudPlaylistRequest, builder: RequestBuilder) {
    val cloudMediaHistoryModel = CloudMediaFavouriteModel(
        id = UUID.randomUUID().toString(),
        contentId = builder.contentId,
        type = builder.contentType?.type,
        contentUrl = builder.contentUrl,
        addedBy = UUID.randomUUID().toString(),
        profileId = builder.profileId,
        watchTime = builder.watchTime!!
    )
    // The insert finishes before setLocalFavourite runs, so the local favourite mark always
    // follows a stored row.
    request.psDatabase.cloudMediaFavouriteDao().insert(cloudMediaHistoryModel)
    request.setLocalFavourite(builder)
}
