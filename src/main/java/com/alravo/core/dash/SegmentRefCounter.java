package com.alravo.core.dash;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

/**
 * Counts are keyed by segment ID.
 */
public final class SegmentRefCounter {
    public final ConcurrentHashMap<String, Integer> counts = new ConcurrentHashMap<>();

    /** Decrements the count of segId, removing the entry when the last one is released. */
    public final void decrement(String segId) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        // An unknown ID is ignored, so no entry is created and no count goes below one.
        if (this.counts.containsKey(segId)) {
            Integer num = (Integer) this.counts.get(segId);
            if (num != null) {
                int intValue = num.intValue();
                // A count of 1 removes the entry rather than storing 0.
                if (intValue == 1) {
                    this.counts.remove(segId);
                } else {
                    this.counts.put(segId, Integer.valueOf(intValue - 1));
                }
            }
        }
    }

    /** The schedulers' name for {@link #decrement}. */
    public final void release(String segId) {
        decrement(segId);
    }
}
