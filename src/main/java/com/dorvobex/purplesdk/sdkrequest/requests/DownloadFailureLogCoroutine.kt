/*
 * Writes a download failure entry for the active connection to the log table. Any exception while
 * building or inserting the entry is printed and swallowed.
 */
package com.dorvobex.purplesdk.sdkrequest.requests

import com.dorvobex.purplesdk.sdkmodels.entity_models.DownloadingFailureLogModel
import com.dorvobex.purplesdk.sdknums.PSStreamType

internal suspend fun downloadFailureLogCoroutine(
    request: PSFetchDataRequest,
    streamType: PSStreamType?,
    errorMessage: String?,
    e: Throwable?,
    urlInfo: String?,
    rawBody: String?
) {
    try {
        val activePlaylist =
            request.psData.connectionInfo
        // The message falls back from errorMessage to the throwable's message and then to "Parsing
        // Error", and passes through sanitizeError before it is stored. extraData prefers the raw
        // body over the stack trace.
        val failureLogModel = DownloadingFailureLogModel(
            connectionId = activePlaylist.uid,
            streamType = streamType?.name,
            errorMessage = request.sanitizeError(errorMessage ?: e?.message ?: "Parsing Error"),
            url = urlInfo,
            extraData = rawBody ?: e?.stackTraceToString()
        )
        request.psDatabase.dao()
            .insertLog(failureLogModel)
    } catch (jsonHandlingError: Exception) {
        jsonHandlingError.printStackTrace()
    }
}
