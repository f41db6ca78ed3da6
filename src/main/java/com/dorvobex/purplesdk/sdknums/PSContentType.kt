/*
 * Ties each content kind to a fixed lowercase string identifier.
 */
package com.dorvobex.purplesdk.sdknums

//region Content Type
enum class PSContentType(val type: String) {
    MOVIE("movie"),
    LIVE_TV("livetv"),
    SERIES("series")
}
