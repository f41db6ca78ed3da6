package app.player

import android.content.Context
import android.content.pm.PackageManager
import app.extensions.DateTimeUtilsKt
import prefs.PrefKeys
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

/** Date text for the catch-up days (the format parseDayMonthYear reads back) and the installed-app check. */
object DateFormatter {
    @JvmStatic
    fun formatDate(millis: Long): String {
        val format = SimpleDateFormat("dd-MM-yyyy", DateTimeUtilsKt.currentLocale())
        format.timeZone = TimeZone.getTimeZone(PreferenceStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.defaultTimeZone))
        return format.format(Date(millis))
    }

    /** The same in another [pattern] (the settings' account expiry date). */
    @JvmStatic
    fun formatDate(millis: Long, pattern: String): String {
        val format = SimpleDateFormat(pattern, DateTimeUtilsKt.currentLocale())
        format.timeZone = TimeZone.getTimeZone(PreferenceStore.getString(PrefKeys.KEY_SETTINGS_TIME_ZONE, AppConfig.defaultTimeZone))
        return format.format(Date(millis))
    }

    /** The app's folder [name] for downloaded files (app update, recordings), on external storage when there is one. */
    @JvmStatic
    fun getStoragePath(context: Context, name: String): String =
        java.io.File(context.getExternalFilesDir(null) ?: context.filesDir, name).absolutePath

    @JvmStatic
    fun getDirectoryPath(context: Context, name: String): String = getStoragePath(context, name)

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
