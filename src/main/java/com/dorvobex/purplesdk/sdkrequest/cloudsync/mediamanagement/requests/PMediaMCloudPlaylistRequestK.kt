/*
 * Passes a local episode list, which may be null, unchanged to the success listener with status
 * 200 on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel

suspend fun PMediaMCloudPlaylistRequest.notifySeriesEpisodeLocalListUpdated(seriesEpisodeFavourites: List<ContentHistoryModel>?) {
    launchOnMain {
        hSuccessListener?.invoke(200, seriesEpisodeFavourites)
    }

}
