/*
 * Builds the X-Type header value by prefixing the device type's value with android-.
 */
@file:JvmName("ProxyClientKt")

package com.talnevex.sdk.proxy

import com.talnevex.sdk.system.DeviceType

internal fun makeClientType(t: DeviceType): String {
    return "android-${t.value}"
}
