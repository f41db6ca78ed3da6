package helpers

import android.content.Context
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.datasource.DefaultHttpDataSource
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Where the app keeps its downloaded files (app updates): a folder under the app's files. */
object AppFileUtils {
    @JvmStatic
    fun getDirectoryPath(context: Context, directory: String): String {
        // The name is taken relative to filesDir with leading slashes dropped, so "/updates" gives
        // <filesDir>/updates.
        val folder = File(context.filesDir, directory.trimStart('/'))
        // mkdirs returns false both when the folder exists and when it cannot be made. The result
        // is ignored, so the path is returned either way.
        folder.mkdirs()
        return folder.absolutePath
    }

    @JvmStatic
    fun getAppFolderPath(context: Context, directory: String): String = getDirectoryPath(context, directory)

    /** A date (epoch milliseconds) in the given pattern, e.g. an account's expiry. */
    @JvmStatic
    fun formatDate(timeMillis: Long, pattern: String): String? =
        SimpleDateFormat(pattern, Locale.getDefault()).format(Date(timeMillis))

    /** The player's data sources: HTTP with the stream's user agent, and local files. */
    @JvmStatic
    fun buildDataSourceFactory(context: Context, userAgent: String): DataSource.Factory =
        DefaultDataSource.Factory(context, DefaultHttpDataSource.Factory().setUserAgent(userAgent))
}
