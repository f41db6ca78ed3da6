package com.dorvobex.purplesdk.sdknums

//region Event Name
enum class PSEventName {
    /**
     * Entry order sets the ordinals, so new names belong at the end.
     */
    DASHBOARD, SETTING, PLAYLIST, REFRESH_DATA, PLAYER
}
