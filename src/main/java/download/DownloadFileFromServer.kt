/*
 * Downloads a file over HTTP into local or user-picked storage. It handles either an APK-style
 * file behind a progress dialog or, in HLS mode, an .m3u8 stream reached through its playlists.
 * Building the object starts the work: init checks the URL, startDownload picks the dialog path or
 * the playlist path, and both end in downloadApkInCoroutine. That method streams bytes on
 * Dispatchers.IO and reports the written File, or null, to onCompleteListener. For HLS,
 * FetchPlaylist reads lines into the shared playlistLines, follows the highest-BANDWIDTH variant,
 * then points url at each segment in turn, so url and fileName change as the steps run.
 */
package download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.Uri
import android.os.AsyncTask
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.documentfile.provider.DocumentFile
import com.example.purpleiptv.R
import prefs.PrefKeys
import app.extensions.DialogFactory
import listeners.ProgressDialogListener
import app.player.AppLogger
import app.player.DateFormatter
import app.player.PreferenceStore
import java.io.BufferedInputStream
import java.io.BufferedReader
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Constructing an instance starts the download at once through init, so every field must be passed
 * in ready to use.
 */
class DownloadFileFromServer(var activity: Activity?, var url: String?, var hls: Boolean, var fileName: String?, var length: Int, var apk: Boolean, var onCancelUpdateListener: () -> Unit, var onCompleteListener: (File?) -> Unit) {
    /**
     * Shared by every FetchPlaylist run, which appends to it; it is reset or cleared before each
     * fetch so lines from one playlist never mix with another.
     */
    private var playlistLines: MutableList<String>? = null
    /**
     * Only set on the non-HLS path, and dismissed when the download reports back.
     */
    private var progressDialog: Dialog? = null

    companion object {
        const val TAG = "DownloadFileFromServer_"
        const val BANDWIDTH_KEY = "BANDWIDTH"
    }

    init {
        checkUrlAndStart()
    }

    fun isConnected(): Boolean {
        return false
    }

    fun onConnected() {
    }

    /**
     * Appends ".mp4" to fileName, adding a timestamp when the name is taken. For example, "show"
     * becomes "show.mp4", or "show_<millis>.mp4" if show.mp4 already exists in the recording
     * folder.
     */
    fun prepareAndFetchPlaylist() {
        // Prepare filename and playlist before fetching
        val folder: File = File(PreferenceStore.getString(PrefKeys.KEY_RECORDING_STORAGE_URL))
        val path: String = folder.toString() + "/" + fileName + ".mp4"
        fileName = if (File(path).exists()) {
            "$fileName" + "_" + System.currentTimeMillis() + ".mp4"
        } else {
            "$fileName.mp4"
        }
        // Must be a fresh list before FetchPlaylist runs, because doInBackground adds to it with a
        // non-null assertion.
        playlistLines = ArrayList()
        FetchPlaylist().execute()
    }

    fun checkUrlAndStart() {
        AppLogger.errorWithTag("app1234_status", url.toString())

        if (activity == null || url.isNullOrEmpty()) return
        if (url!!.contains("http://") || url!!.contains("https://")) {
            startDownload()
        } else return
    }

    /**
     * Holds only the most recent download coroutine; each call to downloadApkInCoroutine replaces
     * it.
     */
    private var downloadJob: Job? = null
    fun cancelDownload() {
        // Cancelling makes the next withContext call throw CancellationException, which the catch
        // at the end of the coroutine turns into onResponse(null).
        downloadJob?.cancel()
    }

    fun startDownload() {
        if (isConnected()) {
            onConnected()
        } else {
            AppLogger.errorWithTag("Else", "Else")
            showDownloadDialogOrFetch()
        }
    }

    fun showDownloadDialogOrFetch() {
        // HLS is downloaded without a dialog;
        // if it is m3u8 need to parse the playlist and fetch it
        if (hls) {
            // A playlist URL must be parsed first; any other HLS URL is downloaded directly, with
            // no progress views.
            if (url?.contains("m3u8") == true) {
                prepareAndFetchPlaylist()
            } else {
                startDownloadWithViews(null, null)
            }
        } else {
            // The download begins only once the dialog reports it is shown, so the bar and text it
            // passes are never null on this path.
            progressDialog = DialogFactory.showProgressDialog(activity!!, object : ProgressDialogListener {
                override fun onDialogShown(dialog: Dialog, progressBar: ProgressBar, progressText: TextView) {
                    startDownloadWithViews(progressBar, progressText)
                }

                override fun onCancel(dialog: Dialog) {
                    onCancelUpdateListener.invoke()
                    cancelDownload()
                }
            })
        }
    }

    private fun startDownloadWithViews(progressBar: ProgressBar?, tvCount: TextView?) {
        AppLogger.errorWithTag("app1234_1111 from coroutine :: ", url.toString())
        activity?.let { ctx ->
            downloadApkInCoroutine(ctx, progressBar, tvCount, url ?: "") { file ->
                progressDialog?.dismiss()
                // Runs on the IO coroutine that called onResponse, not on the main thread.
                onCompleteListener.invoke(file)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun downloadApkInCoroutine(mContext: Context, progressBar: ProgressBar?, progressText: TextView?, downloadUrl: String, onResponse: (File?) -> Unit) {
        progressBar?.progress = 0
        progressText?.text = "0%"
        // Only the progress updates switch to the main thread; onResponse is always invoked from
        // this IO coroutine.
        downloadJob = CoroutineScope(Dispatchers.IO).launch {
            var apkFile: File? = null
            var file: File? = null
            var fileOutputStream: OutputStream? = null
            val dirName = "/" + mContext.getString(R.string.download_folder_name)
            try {
                val url = URL(downloadUrl)
                val connection = url.openConnection() as HttpURLConnection
                connection.connect()
                val responseCode = connection.responseCode
                AppLogger.errorWithTag("app1234_status", responseCode.toString())
                // Any status other than 200 or 301 ends the download with a null result.
                if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_MOVED_PERM) {
                    onResponse.invoke(null)
                    return@launch
                }
                // This is -1 when the server sends no length, which switches the progress display
                // to indeterminate below.
                val fileLength = connection.contentLength
                val input: InputStream = BufferedInputStream(url.openStream(), 8192)
                var rootPath: String = DateFormatter.getDirectoryPath(mContext, dirName)
                if (hls) {
                    // HLS output goes to the recording folder instead of the download folder.
                    rootPath = PreferenceStore.getString(PrefKeys.KEY_RECORDING_STORAGE_URL)
                }
                val dirFile = File(rootPath)
                AppLogger.errorWithTag("app1234_getPath", dirFile.absolutePath)
                AppLogger.errorWithTag("app1234_dirFile.exists()", dirFile.exists().toString())

                if (!dirFile.exists()) {
                    val dir = dirFile.mkdir()
                    AppLogger.errorWithTag("app1234_createFile", dir.toString())
                }

                // A non-HLS name comes from the URL's last path segment. When apk is false, ".apk"
                // is still added unless the name already contains it, so "update" becomes
                // "update.apk".
                var actualFileName = if (hls) fileName else Uri.parse(url.toString()).lastPathSegment + if (apk) ".apk" else ""
                if (!hls && !apk) {
                    if (!actualFileName!!.contains(".apk")) {
                        actualFileName += ".apk"
                    }
                }

                AppLogger.errorWithTag("app1234_file_name", actualFileName.toString())

                // Paths on emulated storage are written directly with File. Any other location
                // goes through the tree URI saved under KEY_EXTERNAL_STORAGE_URL.
                if (dirFile.absolutePath.contains("emulated")) {
                    apkFile = File(dirFile.toString() + "/" + actualFileName)

                    // Stops a name containing ".." or a separator from writing outside dirFile.
                    if (!isInsideFolder(dirFile, apkFile)) {
                        input.close()
                        onResponse.invoke(null)
                        return@launch
                    }

                    if (apkFile.exists() && !apkFile.isDirectory) {
                        apkFile.delete()
                    }

                    apkFile = File(dirFile.toString() + "/" + actualFileName)
                    // The old file was just deleted, so this usually opens in overwrite mode
                    // rather than append mode.
                    fileOutputStream = FileOutputStream(apkFile.absolutePath, apkFile.exists())

                    Log.e(TAG, "doInBackground: apkFile.exists()?:" + apkFile.exists())
                    file = apkFile
                } else {
                    val storageUrl = PreferenceStore.getString(PrefKeys.KEY_EXTERNAL_STORAGE_URL)
                    val directoryFile = DocumentFile.fromTreeUri(mContext, Uri.parse(storageUrl))
                    AppLogger.errorWithTag("app1234_document", directoryFile.toString())
                    if (directoryFile != null && actualFileName != null) {
                        try {
                            val apk1 = directoryFile.createFile("video/MP2T", actualFileName)
                            AppLogger.errorWithTag("app1234_apkFile", apk1.toString())
                            apk1?.let {
                                fileOutputStream = mContext.contentResolver.openOutputStream(it.uri)
                            }
                            // Files written through a DocumentFile have no java.io.File, so this
                            // branch reports null even when the write succeeds.
                            file = null
                        } catch (e: Exception) {
                            AppLogger.errorWithTag("app1234_ee1111", e.toString())
                        }
                    }
                }

                AppLogger.errorWithTag("app1234_outputStream", fileOutputStream.toString())
                // Reached when createFile returned null or the document path failed, so the input
                // is closed and the result is null.
                if (fileOutputStream == null) {
                    input.close()
                    onResponse.invoke(null)
                    return@launch
                }

                val data = ByteArray(8192)
                var total: Long = 0
                var count: Int
                while (input.read(data).also { count = it } != -1) {
                    total += count
                    // Switch to Main dispatcher to update UI
                    withContext(Dispatchers.Main) {
                        var progress = ""
                        // Uses Long math so large files do not overflow. For example, 4096 bytes
                        // read of 8192 gives 50.
                        if (fileLength != -1) progress = ((total * 100) / fileLength).toString()
                        if (!progress.equals("", ignoreCase = true)) {
                            progressBar?.progress = progress.toInt()
                            progressText?.text = "$progress%"
                        } else {
                            progressBar?.isIndeterminate = true
                            progressText?.visibility = View.GONE
                        }
                    }
                    fileOutputStream!!.write(data, 0, count)
                }
                fileOutputStream?.flush()
                fileOutputStream?.close()
                input.close()
                onResponse.invoke(file)
            } catch (e: Exception) {
                onResponse.invoke(null)
                AppLogger.errorWithTag("app1234_Error:", e.toString())
            }
        }
    }

    /**
     * Canonical paths resolve ".." and symlinks before the comparison. The separator is appended
     * so that a folder "/a/rec" does not accept "/a/records/x".
     */
    private fun isInsideFolder(folder: File, file: File): Boolean {
        val basePath = folder.canonicalPath
        val filePath = file.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return filePath.startsWith(prefix)
    }

    @SuppressLint("StaticFieldLeak")
    inner class FetchPlaylist : AsyncTask<String?, Void?, Boolean>() {
        /**
         * Rebuilt from the current url on every run, so a rerun after url changes reads the new
         * playlist.
         */
        private var playlistUrl: URL? = null
        var bandwidthFound = false
        var maxBandwidth: Long = 0
        /**
         * Index into playlistLines of the line just after the largest BANDWIDTH seen. On ties the
         * later line wins, because an equal value also matches maxBandwidth.
         */
        var bestIndex = 0
        /**
         * Set only for IOException, including a malformed URL; onPostExecute then reports null.
         */
        private var fetchFailed = false

        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the main thread before the fetch and needs a non-null activity.
            Toast.makeText(activity!!, activity!!.getString(R.string.playlist_loading_message), Toast.LENGTH_LONG).show()
        }

        override fun doInBackground(vararg params: String?): Boolean {
            try {
                playlistUrl = URL(url)
                var strLine: String?
                var counter = 0
                val reader = BufferedReader(InputStreamReader(playlistUrl!!.openStream()))
                while ((reader.readLine().also { strLine = it }) != null) {
                    playlistLines!!.add(strLine!!)
                    if (strLine!!.contains(BANDWIDTH_KEY)) {
                        bandwidthFound = true
                    }
                    if (bandwidthFound && strLine!!.contains(BANDWIDTH_KEY)) {
                        try {
                            // For "#EXT-X-STREAM-INF:BANDWIDTH=1280000,RESOLUTION=640x360", this
                            // points just past "BANDWIDTH=", and the comma search ends the value
                            // at 1280000.
                            val startIndex = strLine!!.indexOf("$BANDWIDTH_KEY=") + BANDWIDTH_KEY.length + 1
                            var endIndex = strLine!!.indexOf(",", startIndex)
                            // When no comma follows the value, the substring runs to the end of
                            // the line.
                            if (endIndex < 0 || endIndex < startIndex) {
                                endIndex = strLine!!.length
                            }
                            val bandwidth = strLine!!.substring(startIndex, endIndex).toLong()
                            maxBandwidth = Math.max(bandwidth, maxBandwidth)
                            if (bandwidth == maxBandwidth) {
                                // the variant URI is on the line after its BANDWIDTH line
                                bestIndex = counter + 1
                            }
                        } catch (ignored: NumberFormatException) {
                        }
                    }
                    counter++
                }
                reader.close()
            } catch (e: IOException) {
                e.printStackTrace()
                fetchFailed = true
            }
            // This value reaches onPostExecute as its parameter, which shadows the field of the
            // same name.
            return bandwidthFound
        }

        override fun onPostExecute(bandwidthFound: Boolean) {
            if (fetchFailed) {
                onCompleteListener.invoke(null)
                return
            }
            if (bandwidthFound) {
                // A master playlist is resolved against the current url, and the chosen variant is
                // fetched as a new playlist. The variant is then parsed the same way, so nesting
                // is followed until a playlist has no BANDWIDTH lines.
                val newUrl = resolveUrl(url, playlistLines!![bestIndex])
                if (newUrl != null) {
                    url = newUrl
                    playlistLines!!.clear()
                    FetchPlaylist().execute()
                } else {
                    resolveSegmentUrls()
                }
            } else {
                resolveSegmentUrls()
            }
        }

        /**
         * Each non-blank line that is not a "#" tag is taken as a segment. It becomes url and
         * starts its own download right away, so url ends as the last segment.
         */
        fun resolveSegmentUrls() {
            for (i in 0 until playlistLines!!.size) {
                val line = playlistLines!![i].trim { it <= ' ' }
                if (line.isNotEmpty() && !line.startsWith("#")) {
                    var segmentUrl = line
                    if (!segmentUrl.startsWith("http")) {
                        segmentUrl = getBaseUrl(url) + segmentUrl
                    }
                    url = segmentUrl
                    startDownloadWithViews(null, null)
                }
            }
        }

        fun getBaseUrl(urlStr: String?): String {
            return urlStr!!.substring(0, urlStr.lastIndexOf('/') + 1)
        }

        fun resolveUrl(baseUrl: String?, urlStr: String): String {
            // The "http" prefix check also matches https URLs, which are used as they stand.
            return if (urlStr.startsWith("http")) urlStr else getBaseUrl(baseUrl) + urlStr
        }
    }
}
