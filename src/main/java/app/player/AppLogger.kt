package app.player

import android.util.Log

/** The app's log calls, written to android.util.Log under the given tag (or "AppLogger"). */
class AppLogger {
    companion object {
        private const val DEFAULT_TAG = "AppLogger"

        @JvmStatic fun d(tag: String, message: String) { Log.d(tag, message) }
        @JvmStatic fun debug(tag: String, message: String) { Log.d(tag, message) }
        @JvmStatic fun debugWithTag(tag: String, message: String) { Log.d(tag, message) }
        @JvmStatic fun error(message: String) { Log.e(DEFAULT_TAG, message) }
        @JvmStatic fun error(tag: String, message: String) { Log.e(tag, message) }
        @JvmStatic fun errorWithTag(tag: String, message: String) { Log.e(tag, message) }
    }
}
