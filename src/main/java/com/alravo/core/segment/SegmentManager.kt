/*
 * Declares only an observer told when segments are added, or removed from memory or disk, keyed by
 * id, segment id and level.
 */
package com.alravo.core.segment

interface SegmentManager {

    interface Observer {
        fun onSegmentAdded(segId: String, segment: SegmentBase)
        fun onMemorySegmentRemoved(id: Long, segId: String, level: Int)
        fun onDiskSegmentRemoved(id: Long, segId: String, level: Int)
    }
}
