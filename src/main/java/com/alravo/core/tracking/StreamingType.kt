package com.alravo.core.tracking

/** The stream format a tracker and its scheduler serve. */
enum class StreamingType {
    /**
     * Kotlin's lowercase() is locale-independent, so the names sent never vary with the device
     * locale.
     */
    HLS, DASH;

    /** The name the tracker sends for it ("hls", "dash"). */
    fun value(): String = name.lowercase()
}
