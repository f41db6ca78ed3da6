package app.extensions

/** Kotlin callers' form of NumberFormatKt.pageToOffset (the view models page lists 50 rows at a time). */
fun Int.pageToOffset(): Int = NumberFormatKt.pageToOffset(this)
