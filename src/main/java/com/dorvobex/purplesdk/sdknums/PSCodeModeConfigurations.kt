/*
 * Mutable set of on/off switches; only username and password default to true, all others start
 * false.
 */
package com.dorvobex.purplesdk.sdknums

data class PSCodeModeConfigurations(
    var playlistName: Boolean = false,
    var dnsSelection :Boolean = false,
    var username: Boolean = true,
    var password: Boolean = true,
    var loginCode: Boolean = false,
    var activateDevice: Boolean = false,
    var macKey: Boolean = false,
    var universal: Boolean = false,
)
