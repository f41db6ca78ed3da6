/*
 * Holds the host application's package name and version name.
 */
package com.pelberix.sdk.system

data class PackageInfo(
    val name: String,
    val version: String
)
