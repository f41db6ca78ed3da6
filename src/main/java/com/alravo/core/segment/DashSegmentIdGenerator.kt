/*
 * A single-method contract turning a DASH segment URL and optional byte range into an id.
 */
package com.alravo.core.segment

fun interface DashSegmentIdGenerator {
    fun onSegmentId(segmentUrl: String, range: String?): String
}
