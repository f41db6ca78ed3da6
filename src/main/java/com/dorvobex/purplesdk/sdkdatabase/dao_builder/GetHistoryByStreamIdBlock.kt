/*
 * Looks up one content history row for the current connection and profile by id, then posts the
 * result to the callback through launchOnMain.
 */
package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.entity_models.ContentHistoryModel
import com.dorvobex.purplesdk.sdknums.PSContentType

internal suspend inline fun ContentHistoryDaoBuilder.getHistoryByStreamIdBlock(
    psContentType: PSContentType,
    profileId: String?,
    profileUId: Long,
    sid: String?,
    crossinline onDbOperation: (ContentHistoryModel?) -> Unit,
) {
    // MOVIE and SERIES use their own queries; every other type uses getHistoryByContentId, all
    // keyed first by connectionModel.uid.
    val contentHistoryModel: ContentHistoryModel? = when (psContentType) {
        PSContentType.MOVIE -> psDatabase.contentHistoryDao()
            .getHistoryByMovieContentId(connectionModel.uid, profileId, profileUId, sid)

        PSContentType.SERIES -> psDatabase.contentHistoryDao()
            .getHistoryByEpisodeContentId(connectionModel.uid, profileId, profileUId, sid)

        else -> psDatabase.contentHistoryDao()
            .getHistoryByContentId(connectionModel.uid, profileId, profileUId, sid)
    }
    // The callback runs only after the suspend lookup returns; a null result is passed through as
    // is.
    launchOnMain {
        onDbOperation(contentHistoryModel)
    }
}
