package download

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.RequiresApi
import androidx.documentfile.provider.DocumentFile
import app.dialogs.CommonDialog
import app.player.DateFormatter
import app.player.PreferenceStore
import prefs.PrefKeys
import com.example.purpleiptv.R
import com.alletec.player.utils.AppConfig
import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/**
 * Downloads one file from a URL in the background, reports progress and outcome through the three
 * callbacks, and offers helpers for cancelling, restarting, storage permission results and an
 * update prompt.
 */
class AutoDownloadFileFromServer(
    activity: Activity?,
    downloadUrl: String,
    recoding_file_name: String,
    requestId: Int,
    downloadingInProgress: (Int, Boolean)->Unit,
    positiveButtonClicked: (File) -> Unit,
    onCancelUpdateListener: () -> Unit,
    showDialog: Boolean
) {
    var activity: Activity? = activity
    var fileList: List<String>? = null
    var downloadingInProgress:(Int, Boolean)->Unit=downloadingInProgress
    var positiveButtonClicked:(File) -> Unit=positiveButtonClicked
    var onCancelUpdateListener:() -> Unit=onCancelUpdateListener
    var downloadUrl: String? = downloadUrl
    var showDialog: Boolean = showDialog
    var downloadTask: DownloadFileFromUrl? = null
    var dialog: Dialog? = null
    var recodingFileName: String =recoding_file_name
    var requestId: Int =requestId

    init {
        // Construction starts the download at once. The fields above are initialized before this
        // block runs, so the task sees the URL, file name and callbacks.
        validateAndDownload()
    }

    fun executeDownloadTask(progressBar2: ProgressBar?, progressText2: TextView?) {
        // Each call builds a new task, because an AsyncTask instance can be executed only once.
        // The field keeps only the latest task, and cancelDownload acts on that one.
        downloadTask=DownloadFileFromUrl(activity, progressBar2, progressText2)
        downloadTask?.execute(downloadUrl)
    }

    fun validateAndDownload() {
        if (activity != null && downloadUrl != null && !downloadUrl.equals("") && downloadUrl!!.contains("http")) {
            executeDownloadTask(null, null)
        }
    }

    fun cancelDownload() {
        // Only a running task is cancelled. cancel(true) may interrupt the worker thread. After
        // that, AsyncTask calls onCancelled instead of onPostExecute, so neither the completion
        // callback nor the failure callback runs.
        if (downloadTask?.getStatus() == AsyncTask.Status.RUNNING) {
            downloadTask?.cancel(true)
        }
    }

    fun restartDownload() {
        startDownload()
    }

    fun showDownloadedFileDialog(file: File?) {
        if (this.activity != null) {
            // The message and the second button depend on version_force_update. In a forced update
            // the second button gets an empty label. The first button passes the file on only when
            // it is non-null.
            CommonDialog.CommonDialogBuilder().withMessage(
                activity!!.resources.getString(
                    if (AppConfig.getConfig().version_force_update) R.string.force_update else R.string.update
                )
            ).withTitle(AppConfig.getConfig().version_message)
                .withDismissOnClick(true).withButton1(
                activity!!.resources.getString(R.string.update)
            ) { if (file != null) positiveButtonClicked(file) }.withButton2(
                    if (AppConfig.getConfig().version_force_update) "" else activity!!.resources.getString(
                        R.string.later
                    )
                ) { }.create(
                    activity!!
                )
        }
    }

    fun startDownload() {
        executeDownloadTask(null, null)
    }

    fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>?, grantResults: IntArray) {
        // Only results for request code 1001 are handled here. Any other code is ignored.
        if (requestCode == storagePermissionRequestCode) {
            for (i in grantResults.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    continue
                } else {
                    // The first result that is not granted shows a retry/cancel dialog and
                    // returns. Retry runs a fresh download task, and cancel reports through
                    // onCancelUpdateListener.
                    CommonDialog.CommonDialogBuilder()
                        .withMessage(activity!!.resources.getString(R.string.storage_permission_denial_msg))
                        .withTitle(activity!!.resources.getString(R.string.permission_required))
                        .withButton1(activity!!.resources.getString(R.string.retry)) {
                            restartDownload()
                        }.withButton2(activity!!.resources.getString(R.string.cancel)) {
                            onCancelUpdateListener()
                        }.create(activity!!)
                    return
                }
            }
            // The loop reaches this point only when every result was granted. An empty result
            // array ends the method without starting anything.
            if (grantResults.isNotEmpty()) {
                startDownload()
            }
        }
    }

    @SuppressLint("StaticFieldLeak")
    inner class DownloadFileFromUrl(
        var context: Context?,
        var progressBar: ProgressBar?,
        var progressText: TextView?,
    ) : AsyncTask<String, String, String>() {
        /**
         * Status is 0 for failure and 1 for success. It is set on the worker thread and read in
         * onPostExecute to choose the callback.
         */
        var downloadStatus = 0

        var bytesRead = 0
        var outputFile: File? = null
        var fileName: String? = null

        /**
         * The storage path is built when the task is constructed, so context must be non-null at
         * that point or the !! throws.
         */
        var storagePath: String =
            "/" + context!!.getString(R.string.download_folder)

        var outputStream: OutputStream? = null


        override fun onPreExecute() {
            super.onPreExecute()
            // Runs on the UI thread before any work and reports progress 0 with the in-progress
            // flag true.
            downloadingInProgress(0, true)
        }

        @RequiresApi(Build.VERSION_CODES.N)
        override fun doInBackground(vararg strings: String): String? {
            if (!isCancelled && context != null && strings[0] != null) {
                try {
                    val url = URL(strings[0])
                    val urlConnection = url.openConnection() as HttpURLConnection
                    urlConnection.connect()
                    val responseCode: Int = urlConnection.responseCode
                    ("doInBackground: ...2" + responseCode)
                    // Only 200 and 301 count as success. Every other code leaves status 0 and ends
                    // the task as a failure.
                    if (responseCode != 200 && responseCode != 301) {
                        downloadStatus=0
                        return null
                    } else {
                        // contentLength is -1 when the server sends no length. It is an Int, so
                        // large bodies can also report -1.
                        val lenghtOfFile = urlConnection.contentLength

                        // The body is read through a second connection opened by url.openStream().
                        // The length comes from the first connection.
                        val output = BufferedInputStream(url.openStream(), 8192)

                        val storageDirPath = DateFormatter.getStoragePath(context!!, storagePath)
                        ("doInBackground: ...4" + storageDirPath)
                        val dir =
                            File(
                                storageDirPath
                            )
                        if (dir.exists() == false) {
                            // mkdir creates only the last path segment. If that fails, writing
                            // later throws and the catch block marks the download as failed.
                            dir.mkdir()
                        }

                        fileName = recodingFileName
                        // Paths on emulated storage are written directly as a File. Any existing
                        // plain file with the same name is deleted first, so exists() is then
                        // false and the stream overwrites instead of appending.
                        if (dir.getAbsolutePath().contains("emulated")) {
                            outputFile = File(dir.toString() + "/" + fileName)
                            if (outputFile!!.exists()) {
                                if (!outputFile!!.isDirectory) {
                                    outputFile!!.delete()
                                }
                            }
                            outputFile = File(dir.toString() + "/" + fileName)
                            outputStream =
                                FileOutputStream(outputFile!!.absolutePath, outputFile!!.exists())
                        } else {
                            // Outside the emulated storage the file is written through the saved document tree
                            val storageUrl =
                                PreferenceStore.getString(PrefKeys.KEY_EXTERNAL_STORAGE_URL)

                            // On this branch outputFile stays null. A download written through the
                            // document tree therefore never reaches positiveButtonClicked in
                            // onPostExecute.
                            val root =
                                DocumentFile.fromTreeUri(context!!, Uri.parse(storageUrl))
                            try {
                                if (root != null && fileName != null) {
                                    // The new document is created with MIME type video/MP2T. Any
                                    // exception here is swallowed and leaves outputStream null,
                                    // which the next check reports as a failure.
                                    val file = root.createFile("video/MP2T", fileName!!)
                                    if (file != null) {
                                        outputStream =
                                            context!!.contentResolver.openOutputStream(file.uri)
                                    }
                                }
                            } catch (ex: Exception) {
                            }
                        }
                        if (outputStream == null) {
                            downloadStatus=0
                            return null
                        }

                        val data = ByteArray(8192)
                        var total: Long = 0L
                        // Copies the body in 8192-byte chunks. The loop stops when read returns
                        // -1.
                        while (output.read(data).also {
                                bytesRead = it
                            } != -1) {
                            total = (total + bytesRead)
                            if (lenghtOfFile != -1) {
                                // The percentage is computed in Long, so total*100 cannot
                                // overflow. For example, 4096 bytes read out of 16384 gives
                                // 409600/16384 = 25.
                                publishProgress("" + (total * 100 / lenghtOfFile).toInt())
                            } else {
                                // With no known length, an empty string is published.
                                // onProgressUpdate ignores it, so the UI gets no percentage.
                                publishProgress("")
                            }
                            outputStream!!.write(data, 0, bytesRead)
                        }
                        outputStream!!.flush()
                        outputStream!!.close()
                        output.close()
                        downloadStatus=1
                        return null
                    }
                } catch (e: Exception) {
                    ("doInBackground: ...13 " + e.getLocalizedMessage())
                    // This callback runs on the worker thread, not the UI thread.
                    downloadingInProgress(0, false)
                    try {
                        // Removes a partly written file. This applies only on the emulated branch,
                        // where outputFile is set.
                        outputFile?.delete()
                    } catch (ex: Exception) {
                        ("doInBackground: ...14 " + e.getLocalizedMessage())
                        ex.getLocalizedMessage()
                    }
                    downloadStatus=0
                }
            }

            return null
        }

        override fun onProgressUpdate(vararg values: String?) {
            // Empty values come from downloads of unknown length and are skipped. Any other value
            // is parsed as an integer percent.
            if (context != null && values[0].toString() != "") {
                downloadingInProgress(values[0].toString().toInt(), true)
                ("onProgressUpdate: " + values[0]!!.toInt())
            }
        }

        override fun onPostExecute(fileName: String?) {
            ("onPostExecute: " + (context != null) + " " + downloadStatus)
            // Reports 100 with the in-progress flag false on both success and failure, before the
            // outcome is handled.
            downloadingInProgress(100, false)
           if (context != null) {
                if (downloadStatus == 1) {
                    if (outputFile != null) {
                        positiveButtonClicked(outputFile!!);
                    }
                } else {
                    // Any status other than 1 shows a failure toast and then calls
                    // onCancelUpdateListener.
                    Toast.makeText(context, context!!.getString(R.string.download_failed), Toast.LENGTH_LONG)
                        .show()
                    onCancelUpdateListener()
                }
            }
        }

        override fun onCancelled(s: String?) {
        }
    }

    companion object {
        const val tagPrefix: String = "AutoDownloadFileFrom"
        /**
         * The request code matched in onRequestPermissionsResult.
         */
        const val storagePermissionRequestCode = 1001
    }
}
