package com.dorvobex.purplesdk.sdknums

//region Status
enum class PSStatus {
    /**
     * These short names are used exactly as they stand.
     */
    BENSH, BENRE, BENFL, BENLO
}
