package com.dorvobex.purplesdk.sdknums

//region Load Content Preference
enum class PSLoadPreference {
    /**
     * Only two choices exist, so code that handles both covers every case.
     */
    PREFER_TIME,
    PREFER_PERFORMANCE
}
