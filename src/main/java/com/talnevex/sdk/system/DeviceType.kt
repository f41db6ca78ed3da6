/*
 * Device categories, each carrying a lowercase string value.
 */
package com.talnevex.sdk.system

internal enum class DeviceType(val value: String) {
  Mobile("mobile"),
  TV("tv"),
}
