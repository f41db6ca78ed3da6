/*
 * Builds HLS segment ids from the URL and range alone, ignoring stream id and serial number.
 */
package com.alravo.core.segment

class StrictHlsSegmentIdGenerator : HlsSegmentIdGenerator {
    override fun onSegmentId(streamId: String, sn: Long, segmentUrl: String, range: String?): String {
        var filename = segmentUrl
        // remove query
        if (filename.contains("?")) {
            filename = filename.substring(0, filename.indexOf('?'))
        }
        // remove http:// or https://
        if (filename.startsWith("http")) {
            filename = filename.replace("(http|https):\\/\\/".toRegex(), "")
        }
        if (range != null) {
            return "$filename|$range"
        }
        return filename
    }
}
