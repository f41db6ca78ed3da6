package app.convert

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The SDK's date conversions: XMLTV programme times, the day keys of the guide and catch-up lists,
 * and the start-time text of the panel's timeshift URLs (yyyy-MM-dd:HH-mm).
 */
object DateUtils {
    /** The day key of a catch-up show (same text as the guide's programme_date; the catch-up screen reads it as dd-MM-yyyy). */
    @JvmField
    val displayFormat = SimpleDateFormat("dd-MM-yyyy", Locale.US)

    /**
     * SimpleDateFormat is not thread-safe, so every use below locks its own formatter.
     */
    private val xmltvFormat = SimpleDateFormat("yyyyMMddHHmmss Z", Locale.US)
    private val panelFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
    private val timeshiftFormat = SimpleDateFormat("yyyy-MM-dd:HH-mm", Locale.US)

    /** An XMLTV time ("20240101120000 +0000") in milliseconds; 0 when absent or unreadable. */
    @JvmStatic
    fun parseXmltvTime(value: String?): Long = synchronized(xmltvFormat) {
        // A null value returns 0 from inside the lock. Parse errors also give 0.
        try { xmltvFormat.parse(value?.trim() ?: return 0)?.time ?: 0 } catch (_: Exception) { 0 }
    }

    /** The day key (dd-MM-yyyy) of a time in milliseconds. */
    @JvmStatic
    fun formatDate(millis: Long): String = synchronized(displayFormat) { displayFormat.format(Date(millis)) }

    /** A panel time ("yyyy-MM-dd HH:mm:ss") as a timeshift start, or null when unreadable. */
    @JvmStatic
    fun toTimeshiftStart(start: String?): String? = try {
        // The lock covers only the parse, and formatTimeshiftStart takes its own lock. A time of
        // 10:05:00 becomes "10-05" after the date part.
        synchronized(panelFormat) { panelFormat.parse(start ?: return null) }?.let { formatTimeshiftStart(it.time) }
    } catch (_: Exception) {
        null
    }

    /** A time in milliseconds as a timeshift start. */
    @JvmStatic
    fun formatTimeshiftStart(millis: Long): String? = synchronized(timeshiftFormat) { timeshiftFormat.format(Date(millis)) }

    /** A panel date (epoch seconds, "yyyy-MM-dd HH:mm:ss" or ISO "yyyy-MM-ddTHH:mm:ss") in milliseconds; 0 when unreadable. */
    @JvmStatic
    fun toMillis(value: String): Long {
        // An all-digit value is read as epoch seconds: "1700" gives 1700000 ms.
        value.toLongOrNull()?.let { return it * 1000 }
        for (pattern in arrayOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss")) {
            // A fresh formatter for each pattern needs no lock. Both patterns read the time in the
            // device's default time zone.
            try { return SimpleDateFormat(pattern, Locale.US).parse(value)!!.time } catch (_: Exception) { }
        }
        return 0
    }
}
