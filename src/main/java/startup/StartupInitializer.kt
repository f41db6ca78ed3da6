package startup

import android.content.Context
import config.TvDetector

/** What the application sets up first in MyApplication.onCreate: the device kind (TV or not). */
object StartupInitializer {
    @JvmStatic
    fun initialize(context: Context) {
        // Uses the application context so the detector does not hold the passed context.
        TvDetector.init(context.applicationContext)
    }
}
