package com.dorvobex.purplesdk.sdkdatabase.dao_builder

import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkdatabase.PSDatabase
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.ConnectionInfoModel
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * SubtitleDaoBuilder is a class that provides methods to interact with the database for subtitle-related operations.
 *
 * @param scope           The coroutine scope for running database operations
 * @param psDatabase      The PSDatabase instance used to interact with the database
 * @param connectionModel The connection model containing connection information
 */
class SubtitleDaoBuilder(
    private val scope: CoroutineScope,
    private val psDatabase: PSDatabase,
    private val connectionModel: ConnectionInfoModel
) {

    /**
     * Retrieves subtitles based on the provided stream ID and subtitle item.
     *
     * @param streamId          The stream ID for filtering subtitles
     * @param openSubtitleItem  The subtitle item whose IMDb id, subtitle id, language and file name are matched
     *
     * @return A list of SubtitleModel objects
     */
    fun getSubtitle(streamId: String, openSubtitleItem: OpenSubtitleItem): List<SubtitleModel>? {
        // Runs synchronously on the caller's thread, so the caller must not be on the main thread
        // if the database forbids main-thread queries. The stored-row lookup is scoped to the
        // current connection's uid.
        return psDatabase.subtitleDao()
            .getSubtitle(
                connectionModel.uid,
                streamId,
                openSubtitleItem.IDMovieImdb,
                openSubtitleItem.IDSubtitle,
                openSubtitleItem.languageName,
                openSubtitleItem.subFileName
            )
    }

    /**
     * Retrieves subtitles based on the provided stream ID.
     *
     * @param streamId      The stream ID for filtering subtitles
     * @param onDbOperation A callback function that takes a list of SubtitleModel objects as a parameter
     */
    fun getSubtitleByStreamId(
        streamId: String,
        onDbOperation: (List<SubtitleModel>) -> Unit
    ) {
        // The query runs inside the supplied scope rather than on the caller, so this returns
        // before any result exists. If the scope is cancelled first, the callback never fires.
        scope.launch {
            val result = psDatabase.subtitleDao()
                .getSubtitleByStreamID(connectionModel.uid, streamId)
            // Only the callback is moved to the main thread; the query has already finished in the
            // scope's context, so UI code in onDbOperation can touch views.
            launchOnMain {
                onDbOperation(result)
            }
        }
    }

    /**
     * Checks if a subtitle exists for the given parameters.
     *
     * @param streamId         The stream ID for checking the existence of a subtitle
     * @param openSubtitleItem The subtitle item whose IMDb id, subtitle id, language and file name are matched
     *
     * @return true if the subtitle exists, false otherwise
     */
    fun isSubtitleExist(streamId: String, openSubtitleItem: OpenSubtitleItem): Boolean {
        // Matches on the same six keys as getSubtitle, connection uid, stream id, IMDb id,
        // subtitle id, language and file name, so a true result means getSubtitle with the same
        // arguments can find that row. It also blocks the calling thread.
        return psDatabase.subtitleDao()
            .existsSubtitle(
                connectionModel.uid,
                streamId,
                openSubtitleItem.IDMovieImdb,
                openSubtitleItem.IDSubtitle,
                openSubtitleItem.languageName,
                openSubtitleItem.subFileName
            )
    }

}
