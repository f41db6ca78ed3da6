/*
 * Immutable value holder for one ICE candidate line, its media line index and its media id,
 * compared field by field so equal candidates collapse in sets and maps.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class IceCandidate {
    public final String candidate;
    public final int sdpMLineIndex;

    @NotNull
    public final String mid;

    public IceCandidate(String candidate, int sdpMLineIndex, String mid) {

        // Both strings must be non-null; the checks throw before any field is set, which lets
        // hashCode call their hashCode without null guards.
        Intrinsics.checkNotNullParameter(candidate, "candidate");
        Intrinsics.checkNotNullParameter(mid, "mid");
        this.candidate = candidate;
        this.sdpMLineIndex = sdpMLineIndex;
        this.mid = mid;
    }


    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        } else if (!(o instanceof IceCandidate)) {
            return false;
        } else if (!Intrinsics.areEqual(this.candidate, ((IceCandidate) o).candidate)) {
            return false;
        } else if (this.sdpMLineIndex != ((IceCandidate) o).sdpMLineIndex) {
            return false;
        } else {
            return Intrinsics.areEqual(this.mid, ((IceCandidate) o).mid);
        }
    }


    @Override
    public int hashCode() {

        // Starting from 0 makes the first term just candidate.hashCode(); each later field is
        // mixed in by multiplying the running value by 31.
        int result = 0;
        result = 31 * result + this.candidate.hashCode();
        result = 31 * result + Integer.hashCode(this.sdpMLineIndex);
        result = 31 * result + this.mid.hashCode();
        return result;
    }


    @Override
    public String toString() {

        return "ICECandidate(candidate=" + this.candidate + ", sdpMLineIndex=" + this.sdpMLineIndex + ", mid=" + this.mid + ')';
    }


    /** The name the peer channel reads the media id by. */
    public String getSdpMid() {
        return mid;
    }
}
