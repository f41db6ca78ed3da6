/*
 * Value object describing one segment's id, state and optional byte size as stored in a
 * SegmentIndex level map. Equality and hashing cover all three fields.
 */
package com.alravo.core.hls;

import com.alravo.core.segment.SegmentState;

import kotlin.jvm.internal.Intrinsics;

/** State of one segment: its id, state and byte size. */
public final class SegmentEntry {
    /** Null when the segment id isn't known (e.g. pre-seeded entries). */
    public final String segId;

    public final SegmentState state;

    public final Integer size;

    public SegmentEntry(String segId, SegmentState segmentState, Integer size) {
        Intrinsics.checkNotNullParameter(segmentState, "state");
        this.segId = segId;
        this.state = segmentState;
        this.size = size;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SegmentEntry)) {
            return false;
        }
        SegmentEntry segmentEntry = (SegmentEntry) obj;
        // Two null segIds or two null sizes count as equal, and state is compared with ==.
        return Intrinsics.areEqual(this.segId, segmentEntry.segId) && this.state == segmentEntry.state && Intrinsics.areEqual(this.size, segmentEntry.size);
    }

    @Override
    public final int hashCode() {
        String str = this.segId;
        // The hash is (segIdHash * 31 + stateHash) * 31 + sizeHash, with null fields contributing
        // 0, so equal entries always hash alike.
        int hashCode = (this.state.hashCode() + ((str == null ? 0 : str.hashCode()) * 31)) * 31;
        Integer num = this.size;
        return hashCode + (num != null ? num.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "StateObj(segId=" + this.segId + ", state=" + this.state + ", size=" + this.size + ")";
    }
}
