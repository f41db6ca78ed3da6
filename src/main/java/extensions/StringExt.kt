package extensions

import app.extensions.StringExtKt

// The string helpers of app.extensions (StringExtKt) as Kotlin
// extension calls; StringCalls.kt holds the same helpers called with the value as argument.

fun String?.emptyIfNull(): String = StringExtKt.emptyIfNull(this)
/**
 * The receivers are nullable, so these can be called on a String? without a safe call; null goes
 * through to StringExtKt.
 */
fun String?.isEmptyOrNull(): Boolean = StringExtKt.isEmptyOrNull(this)
fun String?.isNullString(): Boolean = StringExtKt.isNullString(this)
fun String?.uncategorizedIfNull(): String = StringExtKt.uncategorizedIfNull(this)
