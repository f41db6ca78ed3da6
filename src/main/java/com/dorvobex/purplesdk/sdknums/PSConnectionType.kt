package com.dorvobex.purplesdk.sdknums

//region Other Connection Types
enum class PSConnectionType {
    /**
     * The declaration order fixes the ordinals, so reordering changes any stored ordinal value.
     */
    DEFAULT,
    PORTAL,
    PLAYLIST,
    ONESTREAM
}
