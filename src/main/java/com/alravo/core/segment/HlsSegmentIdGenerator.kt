/*
 * A single-method contract mapping stream id, serial number, URL and optional range to a segment
 * id.
 */
package com.alravo.core.segment

fun interface HlsSegmentIdGenerator {
    fun onSegmentId(streamId: String, sn: Long, segmentUrl: String, range: String?): String
}
