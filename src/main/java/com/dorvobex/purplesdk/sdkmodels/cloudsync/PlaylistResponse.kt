/*
 * Wraps a status, a message and an optional list of Playlist records.
 */
package com.dorvobex.purplesdk.sdkmodels.cloudsync

data class PlaylistResponse(
    val status: String?=null,
    val message: String?=null,
    val data: List<Playlist>?=null
)
