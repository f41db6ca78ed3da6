/*
 * Holds segments in memory in an Android LruCache keyed by segment id. Whenever an entry leaves
 * the cache, it takes that segment's buffer length off the owning SegmentCache's memorySize and
 * tells the SegmentCache's observer, if one is set.
 */
package com.alravo.core.segment;

import android.util.LruCache;

import com.alravo.core.logger.LogConfig;
import com.alravo.core.logger.Logger2;

import kotlin.jvm.internal.Intrinsics;

public final class MemorySegmentCache extends LruCache<String, SegmentBase> {
    public final SegmentCache manager;

    /**
     * sizeOf is not overridden, so cacheSize limits the number of entries, not bytes.
     */
    public MemorySegmentCache(int cacheSize, SegmentCache manager) {
        super(cacheSize);
        this.manager = manager;
    }

    @Override
    public void entryRemoved(boolean evicted, String key, SegmentBase oldValue, SegmentBase newValue) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(oldValue, "oldValue");
        if (LogConfig.isDebug()) {
            Logger2.v("memoryCache removed segId " + key);
        }

        // LruCache calls this on eviction, explicit removal and replacement by put, so memorySize
        // drops in each case.
        manager.memorySize.addAndGet(-oldValue.getBufLength());
        SegmentManager.Observer observer = manager.observer;
        if (observer != null) {
            observer.onMemorySegmentRemoved(oldValue.getSN(), oldValue.getSegId(), oldValue.getLevel());
        }
    }
}
