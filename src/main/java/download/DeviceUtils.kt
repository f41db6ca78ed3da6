package download

import android.content.Context
import android.net.ConnectivityManager
import config.TvDetector

/** Device checks the login screens make before a network call, and the dialogs' size checks. */
class DeviceUtils {
    companion object {
        @JvmStatic
        fun isOnline(context: Context?): Boolean {
            // A null context or no ConnectivityManager counts as offline.
            val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
            // Only checks that some network is active, not that it reaches the internet.
            return manager.activeNetwork != null
        }

        /**
         * A smallest width of 600dp or more counts as a tablet, whatever the orientation.
         */
        @JvmStatic
        fun isTablet(context: Context): Boolean = context.resources.configuration.smallestScreenWidthDp >= 600

        /**
         * The answer is TvDetector's flag, which stays false until its init has run.
         */
        @JvmStatic
        fun isTvDevice(context: Context): Boolean = TvDetector.isTvDevice()
    }
}
