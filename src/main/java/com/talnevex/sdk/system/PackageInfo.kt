/*
 * Immutable pair of a package name and its version string.
 */
package com.talnevex.sdk.system

internal data class PackageInfo(
  val name: String,
  val version: String,
)
