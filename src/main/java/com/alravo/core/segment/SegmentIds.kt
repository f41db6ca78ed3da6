package com.alravo.core.segment

/** The key the HLS scheduler files its synthesizers and builders under: "level-sn". */
object SegmentIds {
    /**
     * Level comes first: keyOf(42, 1) gives "1-42".
     */
    @JvmStatic
    fun keyOf(sn: Long, level: Int): String = "$level-$sn"
}
