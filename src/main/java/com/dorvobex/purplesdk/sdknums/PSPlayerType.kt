package com.dorvobex.purplesdk.sdknums

//region Player Type
enum class PSPlayerType {
    /**
     * Appending new players keeps the existing ordinals stable.
     */
    DEFAULT,
    EXO,
    VLC,
    PURPLE
}
