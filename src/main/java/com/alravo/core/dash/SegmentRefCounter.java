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
        // A count of 1 removes the entry rather than storing 0.
        this.counts.computeIfPresent(segId, (key, num) -> num.intValue() == 1 ? null : Integer.valueOf(num.intValue() - 1));
    }

    /** The schedulers' name for {@link #decrement}. */
    public final void release(String segId) {
        decrement(segId);
    }
}
