/*
 * Downloads a subtitle file and records it: transfer streams the gzip-compressed download,
 * decompressed, into the given content Uri, then insertSubtitle stores a SubtitleModel for the
 * current profile and media. invoke runs the two in that order, so a database row is written only
 * after the file is fully copied. Success reports the Uri's last path segment on the main thread,
 * and any exception from either step goes to onError on the main thread.
 */
package com.dorvobex.purplesdk.sdkrequest.cloudsync.mediamanagement.requests

import android.content.Context
import android.net.Uri
import com.dorvobex.purplesdk.sdkcore.launchOnMain
import com.dorvobex.purplesdk.sdkmodels.OpenSubtitleItem
import com.dorvobex.purplesdk.sdkmodels.entity_models.SubtitleModel
import java.net.HttpURLConnection
import java.net.URL
import java.util.zip.GZIPInputStream

class SubtitleDownloader(
    private val subtitleItem: OpenSubtitleItem,
    private val context: Context?,
    private val uri: Uri,
    private val request: PMediaMCloudPlaylistRequest,
    private val mediaId: String,
    private val onSuccess: (Any?) -> Unit,
    private val onError: (Any?) -> Unit
) {
    suspend operator fun invoke() {
        try {
            transfer()
            insertSubtitle()
            launchOnMain {
                onSuccess.invoke(uri.lastPathSegment)
            }
        } catch (e: Exception) {
            e.localizedMessage
            launchOnMain { onError.invoke(e) }
        }
    }

    private suspend fun transfer() {
        val url = URL(subtitleItem.subDownloadLink)
        val connection = url.openConnection() as HttpURLConnection

        val inputStream = GZIPInputStream(connection.inputStream)
        // Needs a non-null context and a Uri the content resolver can open for writing; otherwise
        // the download ends in onError.
        val outputStream = context?.contentResolver?.openOutputStream(uri)
            ?: throw RuntimeException("Failed to open output stream for Uri: $uri")
        outputStream.use { out ->
            inputStream.use { input ->
                val buffer = ByteArray(8192)
                // read returns -1 at end of stream; only count bytes are written, since the last
                // read may fill only part of the buffer.
                while (true) {
                    val count = input.read(buffer)
                    if (count == -1) break
                    out.write(buffer, 0, count)
                }
            }
        }
    }

    private suspend fun insertSubtitle() {
        val subtitle = SubtitleModel(
            profileId = request.psData.currentProfile().uid,
            mediaId = mediaId,
            iDMovieImdb = subtitleItem.IDMovieImdb,
            iDSubtitle = subtitleItem.IDSubtitle,
            languageName = subtitleItem.languageName,
            subFileName = subtitleItem.subFileName,
            subPath = uri.lastPathSegment
        )
        request.psDatabase.subtitleDao().insertSubtitle(subtitle)
    }
}
