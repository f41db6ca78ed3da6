package download

import android.content.Context
import android.net.ConnectivityManager

/** Device checks the login screens make before a network call. */
object DeviceUtils {
    @JvmStatic
    fun isOnline(context: Context?): Boolean {
        val manager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return manager.activeNetwork != null
    }
}
