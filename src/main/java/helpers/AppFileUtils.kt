package helpers

import android.content.Context
import java.io.File

/** Where the app keeps its downloaded files (app updates): a folder under the app's files. */
object AppFileUtils {
    @JvmStatic
    fun getDirectoryPath(context: Context, directory: String): String {
        val folder = File(context.filesDir, directory.trimStart('/'))
        folder.mkdirs()
        return folder.absolutePath
    }

    @JvmStatic
    fun getAppFolderPath(context: Context, directory: String): String = getDirectoryPath(context, directory)
}
