/*
 * Downloads a gzip-compressed subtitle, unpacks it into a content Uri, and records it in the
 * subtitle table. execute does this in order: fetch and decompress, write, insert a SubtitleModel,
 * then call resultSuccess on the main thread. Any Exception along the way goes to resultFailed on
 * the main thread instead.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.content.Context
import android.net.Uri
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream
import kotlin.io.use

internal class SubtitleDownloadTask(
    private val subtitleItem: OpenSubtitleItem,
    private val context: Context?,
    private val destinationUri: Uri,
    private val request: PMediaMCloudPlaylistRequest,
    private val streamId: String,
    private val resultSuccess: ((String) -> Unit)?,
    private val resultFailed: ((Throwable) -> Unit)?,
) {

    suspend fun execute() {
        try {
            val url = URL(subtitleItem.subDownloadLink)
            val connection = (url.openConnection() as HttpURLConnection)
            // GZIPInputStream reads the gzip header here, so a body that is not gzip fails before
            // anything is written.
            val inputStream = GZIPInputStream(connection.inputStream)
            // A null context or a null stream from the resolver both end in the RuntimeException,
            // which the catch below routes to resultFailed.
            val outputStream: OutputStream = context?.contentResolver?.openOutputStream(destinationUri)
                ?: throw RuntimeException("Failed to open output stream for Uri: $destinationUri")
            val buffer = ByteArray(8192)
            var bytesRead: Int
            outputStream.use { output ->
                inputStream.use { input ->
                    while (input.read(buffer).also { bytesRead = it } != -1) {
                        output.write(buffer, 0, bytesRead)
                    }
                }
            }
            val subtitleModel =
                SubtitleModel(
                    connectionId = request.psData.getUser().uid,
                    contentId = streamId,
                    imdbId = subtitleItem.IDMovieImdb,
                    subtitleId = subtitleItem.IDSubtitle,
                    languageName = subtitleItem.languageName,
                    subFileName = subtitleItem.subFileName,
                    downloadedPath = destinationUri.lastPathSegment
                )
            request.psDatabase.subtitleDao().insertSubtitle(subtitleModel)
            // The success callback gets the full Uri string, and only after the database insert
            // has returned.
            launchOnMain { resultSuccess?.invoke(destinationUri.toString()) }
        } catch (e: Exception) {
            e.localizedMessage
            // This covers a malformed link, a non-HTTP connection, network, gzip and write errors,
            // and a failed insert.
            launchOnMain { resultFailed?.invoke(e) }
        }
    }
}
