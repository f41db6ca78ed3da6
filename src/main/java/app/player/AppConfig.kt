package app.player

import prefs.PrefKeys
import java.util.TimeZone

/** Defaults of the time and language settings. A stored time format containing "24" means the 24-hour clock. */
object AppConfig {
    val defaultTimeZone: String get() = TimeZone.getDefault().id

    val defaultTimeFormat: String get() = get24HourFormat()

    @JvmStatic
    fun get24HourFormat(): String = "24"

    @JvmStatic
    fun get12HourFormat(): String = "12"

    @JvmStatic
    fun getLanguageCode(): String = PreferenceStore.getString(PrefKeys.KEY_CURRENT_LANGUAGE_CODE, "en")
}
