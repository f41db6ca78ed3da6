package extensions

import app.extensions.NumberFormatKt
import app.extensions.StringExtKt

// The helpers of app.extensions called with the value as argument (see StringExt.kt).

fun emptyIfNull(str: String?): String = StringExtKt.emptyIfNull(str)
/**
 * The same helpers as the receiver forms in StringExt.kt, for callers that pass the value in.
 */
fun isEmptyOrNull(str: String?): Boolean = StringExtKt.isEmptyOrNull(str)
fun formatRatingHalf(str: String?): String = StringExtKt.formatRatingHalf(str)
fun formatHoursMinutes(str: String?): String = StringExtKt.formatHoursMinutes(str)
fun formatRuntime(str: String?): String = StringExtKt.formatRuntime(str)
fun formatCount(count: Int): String = NumberFormatKt.formatCount(count)

/**
 * Static forms for Java callers. isEmpty is isEmptyOrNull, so null counts as empty.
 */
object StringUtils {
    @JvmStatic fun isEmpty(str: String?): Boolean = StringExtKt.isEmptyOrNull(str)
    @JvmStatic fun emptyIfNull(str: String?): String = StringExtKt.emptyIfNull(str)
}
