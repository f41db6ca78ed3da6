/*
 * Fixed set of four network connection kinds, including UNKNOWN.
 */
package com.talnevex.sdk.system

internal enum class NetworkType {
  WIFI,
  CELLULAR,
  ETHERNET,
  UNKNOWN,
}
