/*
 * Maps each playlist kind to a fixed numeric string code.
 */
package com.dorvobex.purplesdk.sdknums

enum class AddPlaylistType(val type: String) {
    DEFAULT("0"), XSTREAM("1"), M3U("2"), ONE_STREAM("4"), DNS_LOGIN("5")
}
