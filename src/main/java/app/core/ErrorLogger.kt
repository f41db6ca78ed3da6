package app.core

import android.util.Log

/**
 * Logs a request's failure (the requests call it before they report the error to their listener).
 */
object ErrorLogger {
    fun log(t: Throwable) {
        // Falls back to toString() when the throwable has no message. The stack trace is logged as
        // well.
        Log.e("ErrorLogger", t.localizedMessage ?: t.toString(), t)
    }
}
