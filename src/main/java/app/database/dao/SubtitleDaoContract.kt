package app.database.dao

import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel

/**
 * The downloaded subtitles of a connection's streams (SubtitleDao implements it through DaoMarker2).
 */
interface SubtitleDaoContract {
    suspend fun insertSubtitle(model: SubtitleModel)
    /**
     * existsSubtitle and getSubtitle are not suspending, so they run on the caller's thread.
     */
    fun existsSubtitle(connectionId: Long, contentId: String?, imdbId: String?, subtitleId: String?, languageName: String?, subFileName: String?): Boolean
    fun getSubtitle(connectionId: Long, contentId: String?, imdbId: String?, subtitleId: String?, languageName: String?, subFileName: String?): List<SubtitleModel>
    suspend fun getSubtitleByStreamID(connectionId: Long, streamId: String): List<SubtitleModel>
}
