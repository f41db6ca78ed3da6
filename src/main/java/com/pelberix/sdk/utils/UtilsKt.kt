/*
 * Android helpers: a connectivity check, and an enum lookup that returns null instead of throwing.
 */
package com.pelberix.sdk.utils

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Reading the active network needs ACCESS_NETWORK_STATE declared in the app manifest.
 */
@SuppressLint("MissingPermission")
fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val network = connectivityManager?.activeNetwork ?: return false
    val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false

    // Only Wi-Fi, cellular or Ethernet count, so a network that offers only other transports
    // returns false.
    return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
}

/**
 * The match is exact and case-sensitive, and a null or unknown name gives null.
 */
inline fun <reified T : Enum<T>> enumValueOfOrNull(name: String?): T? =
    enumValues<T>().find { it.name == name }
