/*
 * Describes a DASH segment for the shared segment base: the serial number is fixed at -1 and the
 * id comes from the configured DASH id generator applied to URL and range.
 */
package com.alravo.core.segment

import com.alravo.core.p2p.P2pConfig

/*
 * DASH
 */
open class DashSegment(level: Int, urlString: String, val range: String?, config: P2pConfig) :
    SegmentBase(
        SN = -1,
        segId = config.dashSegmentIdGenerator.onSegmentId(urlString, range),
        level = level,
        url = urlString
    ) {

    companion object {
        @JvmStatic
        var defaultContentType = "video/mp4"
    }

    override var contentType: String
        get() = super.contentType
        set(value) {
            super.contentType = value
        }

    /**
     * The no-argument form builds a level-0 segment with an empty URL and range and a
     * default-built config.
     */
    constructor() : this(0, "", "", P2pConfig.Builder().build())

    override fun toString(): String {
        return "DashSegment{, SN=$SN, segId='$segId'}"
    }

}
