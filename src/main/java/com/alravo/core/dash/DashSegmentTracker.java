/*
 * Records the SegmentState of each segment ID in a concurrent map, optionally seeded with COMPLETE
 * for a given set of IDs; the limited flag is read by DashCacheObserver, which trims the map after
 * its inserts.
 */
package com.alravo.core.dash;

import com.alravo.core.segment.SegmentState;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.Intrinsics;

public final class DashSegmentTracker {
    public final boolean limited;
    public final ConcurrentHashMap<String, SegmentState> states;

    public DashSegmentTracker(boolean limited, Set completed) {
        this.limited = limited;
        this.states = new ConcurrentHashMap();
        if (completed != null) {
            for (String segId : (Set<String>) completed) {
                this.states.put(segId, SegmentState.COMPLETE);
            }
        }
    }

    public final boolean matchesState(String segId, SegmentState state) {
        Intrinsics.checkNotNullParameter(segId, "segId");
        Intrinsics.checkNotNullParameter(state, "state");
        // ANY matches any ID that has an entry; every other state needs an exact match, so an
        // unknown ID gives false.
        return state == SegmentState.ANY ? this.states.containsKey(segId) : this.states.get(segId) == state;
    }

    public final boolean matches(String segId, SegmentState state) {
        return matchesState(segId, state);
    }
}
