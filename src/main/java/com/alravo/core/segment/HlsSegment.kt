/*
 * Describes an HLS segment that keeps its serial number and level. It derives its id from the
 * configured HLS generator when one is set, and otherwise from level and serial number.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.P2pConfig

/*
 * HLS
 */
open class HlsSegment(level: Int, sn: Long, urlString: String, val range: String?, config: P2pConfig) :
    SegmentBase(sn, segIdFor(level, sn, urlString, range, config), level, urlString) {

    companion object {
        @JvmStatic
        var defaultContentType = "video/mp2t"

        // Uses the configured generator, falling back to "<level>-<sn>"
        private fun segIdFor(
            level: Int,
            sn: Long,
            urlString: String,
            range: String?,
            config: P2pConfig
        ): String {
            // The level string is passed as the stream id. The fallback applies only when no
            // generator is configured; for example, level 2 with sn 15 gives "2-15".
            return config.hlsSegmentIdGenerator?.onSegmentId(level.toString(), sn, urlString, range)
                ?: (level.toString() + "-" + sn)
        }
    }

    override var contentType: String
        get() = super.contentType
        set(value) {
            super.contentType = value
        }

    /**
     * The no-argument form uses level 0, serial number -1, an empty URL and range, and a
     * default-built config.
     */
    constructor() : this(0, -1, "", "", P2pConfig.Builder().build())

    override fun toString(): String {
        return "HlsSegment{, SN=$SN, segId='$segId'}"
    }

}
