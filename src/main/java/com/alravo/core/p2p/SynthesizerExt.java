/*
 * Pairs a segment with its HTTP load time as an immutable value. equals and hashCode both use
 * exactly these two fields, so instances with the same segment and time behave as the same key in
 * hash maps and sets.
 */
package com.alravo.core.p2p;

import com.alravo.core.segment.SegmentBase;

import kotlin.jvm.internal.Intrinsics;

public final class SynthesizerExt {
    public final SegmentBase segment;
    public final long httpLoadTime;

    public SynthesizerExt(SegmentBase segment, long httpLoadTime) {
        // Rejecting a null segment here lets hashCode call segment.hashCode() without a null
        // check.
        Intrinsics.checkNotNullParameter(segment, "segment");
        this.segment = segment;
        this.httpLoadTime = httpLoadTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SynthesizerExt)) return false;
        SynthesizerExt synthesizerExt = (SynthesizerExt) other;
        return Intrinsics.areEqual(this.segment, synthesizerExt.segment) && this.httpLoadTime == synthesizerExt.httpLoadTime;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.httpLoadTime) + (this.segment.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "SynthesizerExtra(segment=" + this.segment + ", httpLoadTime=" + this.httpLoadTime + ")";
    }

    /** The synthesizer's name for the HTTP load time. */
    public long getLoadTimeout() {
        return httpLoadTime;
    }
}
