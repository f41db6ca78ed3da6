/*
 * Static helpers for peer data transfer. splitIntoChunks cuts a byte array into read-ready buffers
 * of at most 64000 bytes. chooseTargets and randomTargetPeers build a PeerPair that decides which
 * peer fills the forward slot and which fills the reverse slot. handler, pairFor, pairFrom and
 * chunk are aliases for mainHandler, which is bound to the Android main looper, and for those
 * methods.
 */
package com.alravo.core.p2p;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

public abstract class PeerMatcher {

    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static ArrayList<ByteBuffer> splitIntoChunks(byte[] buffer) {

        Intrinsics.checkNotNullParameter(buffer, "buffer");

        int size = buffer.length;
        ArrayList<ByteBuffer> buffers = new ArrayList();
        // For 150000 bytes this gives 2 full chunks and a 22000-byte remainder, so 3 buffers; an
        // empty array yields an empty list.
        int numSmallBuffers = size / 64000;
        int remainingBytes = size % 64000;
        int currentPosition = 0;
        int i = 0;

        while (i < numSmallBuffers) {

            ByteBuffer smallBuffer = ByteBuffer.allocate(64000);
            smallBuffer.put(buffer, currentPosition, 64000);
            // flip sets the limit to the bytes written and the position back to 0, so readers see
            // the chunk from its start.
            smallBuffer.flip();
            Intrinsics.checkNotNull(smallBuffer);
            buffers.add(smallBuffer);
            currentPosition += 64000;
            ++i;
        }

        if (remainingBytes > 0) {

            ByteBuffer remainingBuffer = ByteBuffer.allocate(remainingBytes);
            remainingBuffer.put(buffer, currentPosition, remainingBytes);
            remainingBuffer.flip();
            Intrinsics.checkNotNull(remainingBuffer);
            buffers.add(remainingBuffer);
        }

        return buffers;
    }

    public static PeerPair randomTargetPeers(DataChannelPeer target) {
        Intrinsics.checkNotNullParameter(target, "target");
        // Puts the target in the forward or the reverse slot with roughly even odds and leaves the
        // other slot null.
        return Math.random() > 0.5 ? new PeerPair(null, target) : new PeerPair(target, null);
    }

    public static PeerPair chooseTargets(List<DataChannelPeer> completeGroup, ArrayList<DataChannelPeer> forwardGroup, ArrayList<DataChannelPeer> reverseGroup) {

        Intrinsics.checkNotNullParameter(completeGroup, "completeGroup");
        Intrinsics.checkNotNullParameter(forwardGroup, "forwardGroup");
        Intrinsics.checkNotNullParameter(reverseGroup, "reverseGroup");
        PeerPair pair;
        // With exactly one complete peer, that peer takes one slot and the heavier of the first
        // forward and first reverse peer takes the other; on equal weights the reverse side wins.
        if (completeGroup.size() == 1) {

            if (!forwardGroup.isEmpty() && !reverseGroup.isEmpty()) {
                pair = (forwardGroup.get(0)).weight > (reverseGroup.get(0)).weight ? new PeerPair(forwardGroup.get(0), completeGroup.get(0)) : new PeerPair(completeGroup.get(0), reverseGroup.get(0));
            } else if (!forwardGroup.isEmpty()) {
                pair = new PeerPair(forwardGroup.get(0), completeGroup.get(0));
            } else if (!reverseGroup.isEmpty()) {
                pair = new PeerPair(completeGroup.get(0), reverseGroup.get(0));
            } else {
                pair = randomTargetPeers(completeGroup.get(0));
            }
        } else {
            // With zero or several complete peers, the complete group is not used; each slot takes
            // the first peer of its group, or null when that group is empty.
            pair = new PeerPair((DataChannelPeer) CollectionsKt.firstOrNull(forwardGroup), (DataChannelPeer) CollectionsKt.firstOrNull(reverseGroup));
        }

        return pair;
    }

    /** The names the peer selectors and the peers use. */
    public static final Handler handler = mainHandler;

    public static PeerPair pairFor(DataChannelPeer target) {
        return randomTargetPeers(target);
    }

    public static PeerPair pairFrom(List<DataChannelPeer> completeGroup, ArrayList<DataChannelPeer> forwardGroup, ArrayList<DataChannelPeer> reverseGroup) {
        return chooseTargets(completeGroup, forwardGroup, reverseGroup);
    }

    public static ArrayList<ByteBuffer> chunk(byte[] buffer) {
        return splitIntoChunks(buffer);
    }
}
