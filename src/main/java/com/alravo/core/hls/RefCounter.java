package com.alravo.core.hls;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Per-level reference counts of segments, keyed by sn.
 */
public final class RefCounter {
    /** Level → (sn → count). */
    public final ConcurrentHashMap counts = new ConcurrentHashMap<>();

    /** Decrements the count for [sn] at [level]; the entry is removed when it reaches zero. */
    public final void release(long sn, int level) {
        // Creates an empty map for an unknown level, so releasing there leaves an empty level
        // entry behind.
        Map countsFor = countsFor(level);
        // At one the entry is removed, never stored as zero; an sn with no count is ignored.
        countsFor.computeIfPresent(Long.valueOf(sn), (key, num) -> {
            int intValue = ((Integer) num).intValue();
            return intValue == 1 ? null : Integer.valueOf(intValue - 1);
        });
    }

    /** The sn → count map for [level], created on first use. */
    public final Map countsFor(int level) {
        Map levelCounts = (Map) counts.get(Integer.valueOf(level));
        // Check-then-put is not atomic; two threads may each create a map and one map's entries be
        // lost.
        if (levelCounts == null) {
            levelCounts = new ConcurrentHashMap();
            counts.put(Integer.valueOf(level), levelCounts);
        }
        return levelCounts;
    }
}
