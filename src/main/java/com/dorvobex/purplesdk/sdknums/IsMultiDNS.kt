/*
 * Two-valued flag stored as the string code "1" or "2".
 */
package com.dorvobex.purplesdk.sdknums

enum class IsMultiDNS(val yesNo: String) {
    YES("1"), NO("2")
}
