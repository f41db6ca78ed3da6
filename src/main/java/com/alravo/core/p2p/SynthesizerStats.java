/*
 * Immutable holder of a speed, a time and two counts named http and p2p, with value equality over
 * all four fields.
 */
package com.alravo.core.p2p;

public final class SynthesizerStats {
    public final int speed;
    public final long time;
    public final int http;
    public final int p2p;

    public SynthesizerStats(int speed, long time, int http, int p2p) {
        this.speed = speed;
        this.time = time;
        this.http = http;
        this.p2p = p2p;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SynthesizerStats)) {
            return false;
        } else {
            SynthesizerStats stats = (SynthesizerStats)other;
            return this.speed == stats.speed && this.time == stats.time && this.http == stats.http && this.p2p == stats.p2p;
        }
    }

    @Override
    public final int hashCode() {
        // Folds the four fields in declaration order with multiplier 31, so two stats that are
        // equal under equals always get the same hash.
        return ((Integer.hashCode(this.speed) * 31 + Long.hashCode(this.time)) * 31 + Integer.hashCode(this.http)) * 31 + Integer.hashCode(this.p2p);
    }

    @Override
    public final String toString() {
        // The text labels the type SynthesizerInfo rather than by its class name.
        return "SynthesizerInfo(speed=" + this.speed + ", time=" + this.time + ", http=" + this.http + ", p2p=" + this.p2p + ")";
    }
}
