/*
 * Gathers, once at construction, an anonymous identifier persisted in preferences, OS and device
 * details from Build, and the app's package name and version.
 */
package com.pelberix.sdk.system

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import java.util.UUID

class SystemInfoProvider(context: Context, prefs: IPreferences) {
    companion object {
        private const val USER_ID_KEY = "anonId"
    }

    /**
     * Reuses the stored id; on the first run generates a random UUID and saves it, so later
     * instances return the same value.
     */
    val anonId: String =
        prefs.getString(USER_ID_KEY) ?: generateAndSaveAnonId(prefs)

    val systemInfo = SystemInfo(
        OSInfo(
            version = Build.VERSION.RELEASE,
            sdk = Build.VERSION.SDK_INT
        ),
        DeviceInfo(
            model = Build.MODEL,
            brand = Build.BRAND,
            device = Build.DEVICE,
            abis = Build.SUPPORTED_ABIS.joinToString()
        )
    )

    /**
     * Falls back to empty strings when the package manager is null or the lookup throws.
     */
    val packageInfo: PackageInfo = run {
        val pm: PackageManager = context.packageManager ?: return@run PackageInfo("", "")

        val packageName = context.packageName ?: ""

        var versionName = ""
        try {
            versionName = pm.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (ignored: Exception) {
        }

        PackageInfo(packageName, versionName)
    }

    private fun generateAndSaveAnonId(preferences: IPreferences): String {
        val uuid = UUID.randomUUID().toString()

        preferences.putString(USER_ID_KEY, uuid)

        return uuid
    }
}
