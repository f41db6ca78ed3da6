package extensions

import android.content.Context
import app.extensions.DateTimeUtilsKt
import java.util.Date

// The date and time helpers of app.extensions.DateTimeUtilsKt as Kotlin callers use them.

fun String.parseDayMonthYear(): Date? = DateTimeUtilsKt.parseDayMonthYear(this)
/**
 * Plain forwards, so units, formats and null results are exactly those of DateTimeUtilsKt.
 */
fun Long.formatDurationHm(): String = DateTimeUtilsKt.formatDurationHm(this)
fun formatRelativeDay(timeMillis: Long, context: Context): String = DateTimeUtilsKt.formatRelativeDay(timeMillis, context)
fun formatDateShort(timeMillis: Long): String = DateTimeUtilsKt.formatDateShort(timeMillis)
fun formatDurationHms(millis: Long): String = DateTimeUtilsKt.formatDurationHms(millis)
