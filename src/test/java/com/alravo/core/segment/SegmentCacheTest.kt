package com.alravo.core.segment

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The engine's memory cache keeps the newest segments, counts their bytes and tells its observer what it drops. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SegmentCacheTest {
    @Test
    fun theOldestSegmentIsDroppedWhenFull() {
        // The cache holds at most two segments.
        val cache = SegmentCache(2)
        val removed = mutableListOf<String>()
        cache.segmentCallback = object : SegmentManager.Observer {
            override fun onSegmentAdded(segId: String, segment: SegmentBase) {}
            override fun onMemorySegmentRemoved(id: Long, segId: String, level: Int) { removed += segId }
            override fun onDiskSegmentRemoved(id: Long, segId: String, level: Int) {}
        }
        for (sn in 1L..3L) {
            // The buffers are 100, 200 and 300 bytes long.
            cache.putSegment("0-$sn", SegmentBase(sn, "0-$sn", 0, "http://127.0.0.1/$sn.ts").apply { buffer = ByteArray(100 * sn.toInt()) })
        }

        // Only the third put overflows the cache, and it drops the oldest entry, 0-1.
        assertEquals(listOf("0-1"), removed)
        assertFalse(cache.containsSegment("0-1"))
        assertTrue(cache.containsSegment("0-3"))
        // Only 0-2 and 0-3 remain, so the size is 200 + 300 = 500 bytes.
        assertEquals(500L, cache.memorySize.get())
    }
}
