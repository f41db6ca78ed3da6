package com.dorvobex.purplesdk.sdknums

//region Playlist Type
enum class PSPlaylistType {
    /**
     * These names parallel the AddPlaylistType entries without carrying their numeric codes.
     */
    DEFAULT,
    XSTREAM,
    M3U,
    ONESTREAM
}
