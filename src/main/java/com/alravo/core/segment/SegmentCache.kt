package com.alravo.core.segment

import java.util.concurrent.atomic.AtomicLong

/**
 * The segments a scheduler keeps in memory for its player and its peers: at most maxSegments,
 * least recently used first out, with their total bytes in memorySize and the observer told of
 * each one added or dropped.
 */
class SegmentCache(maxSegments: Int) : SegmentManager {
    @JvmField
    val memorySize = AtomicLong()

    @JvmField
    var observer: SegmentManager.Observer? = null

    /** The observer under the name the schedulers set it by. */
    var segmentCallback: SegmentManager.Observer?
        get() = observer
        set(value) {
            observer = value
        }

    /**
     * The memory tier gets this cache as its owner, holding at most maxSegments entries.
     */
    private val memory = MemorySegmentCache(maxSegments, this)

    fun containsSegment(segId: String): Boolean = memory.get(segId) != null

    fun getSegment(segId: String): SegmentBase? = memory.get(segId)

    fun contains(segId: String): Boolean = containsSegment(segId)

    /** No disk tier: the cache is memory only. */
    fun getDiskCacheLimit(): Long = 0L

    fun put(segId: String, segment: SegmentBase) = putSegment(segId, segment)

    fun putSegment(segId: String, segment: SegmentBase) {
        // Counts the buffer length at put time. A segment with no buffer adds 0.
        memorySize.addAndGet(segment.bufLength)
        memory.put(segId, segment)
        // The observer is told after the segment is stored, so it can already look it up.
        observer?.onSegmentAdded(segId, segment)
    }
}
