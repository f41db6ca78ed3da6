package helpers

import android.content.Context
import android.content.pm.PackageManager

object PackageUtils {
    /** True when a package of that name is installed on the device. */
    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        // Flags 0 is enough, since only existence matters. A missing package throws
        // NameNotFoundException, which becomes false.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}
