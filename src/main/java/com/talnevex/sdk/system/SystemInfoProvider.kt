/*
 * Collects device, OS, package and network details for the SDK and makes sure the data store holds
 * an anonymous id. The anon id, system info and package info are computed once, in declaration
 * order, while the provider is built. networkType and networkAvailable ask NetworkInfo again on
 * every read.
 */
package com.talnevex.sdk.system

import android.content.Context
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.os.Build
import java.util.UUID

internal class SystemInfoProvider (
    context: Context,
    dataStore: IDataStore,
) {
    private val networkInfo = NetworkInfo(context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager)
    val anonId = ensureAnonId(dataStore)
    val systemInfo = getSystemInfo(context)
    val packageInfo = getPackageInfo(context)

    val networkType: NetworkType
        get() = networkInfo.getNetworkType()

    val networkAvailable: Boolean
        get() = networkInfo.isNetworkAvailable()

    /**
     * Reuses the stored id unless it is null or empty; otherwise it generates a random UUID,
     * stores it and returns it, so later reads of the same store see this id.
     */
    private fun ensureAnonId(dataStore: IDataStore) =
        synchronized(this) {
            dataStore.anonId.let { anonId ->
                if (anonId.isNullOrEmpty()) {
                    UUID.randomUUID().toString().also {
                        dataStore.storeAnonId(it)
                    }
                } else {
                    anonId
                }
            }
        }

    private fun getSystemInfo(
        context: Context
    ): SystemInfo {
        val packageManager = context.packageManager
        // A null package manager counts as not a TV; leanback support marks the device as a TV.
        val isTV = packageManager
            ?.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
            ?: false

        val osInfo = OSInfo(
            Build.VERSION.RELEASE,
            Build.VERSION.SDK_INT
        )

        val deviceInfo = DeviceInfo(
            Build.MODEL,
            Build.BRAND,
            Build.DEVICE,
            Build.SUPPORTED_ABIS.joinToString(),
            if (isTV) DeviceType.TV else DeviceType.Mobile
        )

        return SystemInfo(osInfo, deviceInfo)
    }

    private fun getPackageInfo(context: Context): PackageInfo {
        // With no package manager both name and version come back empty.
        val packageManager = context.packageManager
            ?: return PackageInfo("", "")

        val packageName = context.packageName ?: ""
        // Any lookup failure, or a null versionName, gives an empty version instead of an
        // exception.
        val packageVersion = try {
            packageManager.getPackageInfo(packageName, 0).versionName ?: ""
        } catch (_: Exception) {
            ""
        }

        return PackageInfo(packageName, packageVersion)
    }
}
