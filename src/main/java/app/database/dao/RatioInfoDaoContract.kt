package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.RatioInfoModel

/**
 * The aspect ratio chosen per stream and player (RatioInfoDaoImpl implements it through EmptyMarker2).
 */
interface RatioInfoDaoContract {
    /**
     * Not suspending, so it runs on the caller's thread, unlike the three below.
     */
    fun hasRatioInfo(connectionId: Long, streamType: String, streamId: String, playerType: String): Boolean
    suspend fun getRatioBy(connectionId: Long, streamType: String, streamId: String, playerType: String): String
    suspend fun insertRatio(ratioInfoModel: RatioInfoModel)
    /**
     * Matches on the same four keys as getRatioBy.
     */
    suspend fun updateRatio(ratio: String, connectionId: Long, streamType: String, streamId: String, playerType: String): Int
}
