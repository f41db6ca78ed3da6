/*
 * Streams the file at the URL into the SDK files directory under its last path segment, then
 * extracts it if a regular file with that name exists. The parser holds the shared state: the
 * continue-parsing flag, a service-running flag set before the download and cleared after it, and
 * file_name, which both the download and the extraction read. A failed download is logged and not
 * rethrown, and extraction still runs on whatever file then sits under file_name. invoke forwards
 * to download so the task can run as a coroutine block.
 */
package app.playlist

import kotlinx.coroutines.CoroutineScope
import android.net.Uri
import app.config.LogUtils
import com.dorvobex.purplesdk.sdkcore.PurpleSDK
import com.dorvobex.purplesdk.sdkparse.PSEpgDownloaderParser
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URL

/**
 * Downloads the EPG file into the app's files directory and, if the file
 * is present afterwards, extracts it.
 */
internal class EpgDownloadTask(
    private val parser: PSEpgDownloaderParser,
    private val url: String,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) = download()
    suspend fun download() {
        parser.setContinueParsingEpg(true)

        var partialFile: File? = null
        try {
            parser.setEpgServiceRunning(true)

            // The connection is opened only to read contentLength; the bytes come from a second
            // stream opened by openStream below.
            val getUrl = URL(url)
            val connection = getUrl.openConnection()
            connection.connect()

            val fileLength = connection.contentLength

            val input = BufferedInputStream(getUrl.openStream(), 8192)
            val root = PurpleSDK.sdkContext!!.filesDir.absolutePath
            var file = File(root)
            if (!file.exists()) {
                file.mkdir()
            }

            this.parser.file_name = Uri.parse(getUrl.toString()).lastPathSegment
            file = File("$root/${this.parser.file_name}")
            if (file.exists() && !file.isDirectory) {
                file.delete()
            }

            val output = FileOutputStream(
                File("$root/${this.parser.file_name}").absolutePath,
                false,
            )
            // Set only once the output stream is open, so the catch deletes a file this run
            // created and not one that was never opened.
            partialFile = file

            val data = ByteArray(8192)
            var total = 0L
            var count: Int
            while (input.read(data).also { count = it } != -1) {
                total += count.toLong()
                // contentLength is -1 when the server sends no length, so progress is logged only
                // for a positive length; 4096 of 16384 bytes logs 25%.
                if (fileLength > 0) {
                    LogUtils.log(this.parser.TAG, "downloadAndParse: ${(total * 100) / fileLength}%")
                }
                output.write(data, 0, count)
            }
            output.flush()
            output.close()
            input.close()
            // Cleared after both streams close, so a completed file survives and goes on to
            // extraction.
            partialFile = null
        } catch (e: Exception) {
            LogUtils.log(this.parser.TAG, "downloadAndParse error: ${e.message}")
            partialFile?.delete()
        }

        // Reached on success and on failure alike, so the running flag is always cleared.
        this.parser.setEpgServiceRunning(false)
        val root = PurpleSDK.sdkContext!!.filesDir.absolutePath

        var file = File(root)
        if (!file.exists()) {
            file.mkdir()
        }

        file = File("$root/${this.parser.file_name}")
        if (file.exists() && !file.isDirectory) {
            this.parser.extractZip(file, root, this.parser.file_name)
        }
    }
}
