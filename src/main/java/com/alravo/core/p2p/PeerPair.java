/*
 * Mutable holder for the two peers chosen for a transfer, one per direction, plus a
 * prefetchTimeout flag; either peer may be null.
 */
package com.alravo.core.p2p;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PeerPair {
    @Nullable
    public DataChannelPeer forwardPeer;
    @Nullable
    public DataChannelPeer reversePeer;

    public PeerPair(@Nullable DataChannelPeer forwardPeer, @Nullable DataChannelPeer reversePeer) {
        this.forwardPeer = forwardPeer;
        this.reversePeer = reversePeer;
    }

    /**
     * True only when neither slot holds a peer; prefetchTimeout is not considered.
     */
    public final boolean isEmpty() {
        return forwardPeer == null && reversePeer == null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PeerPair)) return false;

        // prefetchTimeout takes part in equality and hashing, so two pairs with the same peers but
        // different flags differ. Every field is mutable, so changing one after the pair is added
        // to a hash-based collection leaves it under its old hash.
        return Intrinsics.areEqual(forwardPeer, ((PeerPair) o).forwardPeer) &&
                Intrinsics.areEqual(reversePeer, ((PeerPair) o).reversePeer) &&
                prefetchTimeout == ((PeerPair) o).prefetchTimeout;
    }

    @Override
    public int hashCode() {

        int result = 0;
        result = 31 * result + (forwardPeer != null ? forwardPeer.hashCode() : 0);
        result = 31 * result + (reversePeer != null ? reversePeer.hashCode() : 0);
        result = 31 * result + Boolean.hashCode(prefetchTimeout);
        return result;
    }

    @NotNull
    @Override
    public String toString() {

        return "TargetPeers(forwardPeer=" + forwardPeer +
                ", reversePeer=" + reversePeer +
                ", prefetchTimeout=" + prefetchTimeout +
                ')';
    }

    public boolean prefetchTimeout;
}
