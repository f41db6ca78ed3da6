/*
 * Writes one failure as a DownloadingFailureLogModel row through the owner's database, tagged with
 * the owner's account uid and the stream type name. Any exception while building or inserting the
 * row is printed and dropped.
 */
package app.playlist

import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

class FailureLogSaver(
    private val owner: PlaylistManager,
    private val streamType: PSStreamType?,
    private val message: String?,
    private val error: Throwable?,
    private val source: String?,
    private val stackTrace: String?
) {
    suspend fun save() {
        try {
            val accountID = owner.psData.account.getUid()
            val type = streamType?.name
            // The message falls back from the given text to the error's message, then to "Parsing
            // Error", before owner.cleanErrorMessage runs on it.
            val data = DownloadingFailureLogModel(
                account_id = accountID,
                stream_type = type,
                message = owner.cleanErrorMessage(message ?: error?.message ?: "Parsing Error"),
                type = source,
                stacktrace = stackTrace ?: error?.stackTraceToString()
            )
            owner.database.recordMarker().insertFailureLog(data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
